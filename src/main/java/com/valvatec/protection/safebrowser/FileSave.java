/*
 * Pairs a downloaded File with its download date text, which ListFolder looks up in its database
 * and leaves empty when no row matches; the other getters read straight from the File.
 */
package com.valvatec.protection.safebrowser;

import android.util.Log;

import java.io.File;

class FileSave {
    private File mFile;
    private String downloadDate;

    public FileSave(File file, String downloadDate) {
        this.mFile = file;
        this.downloadDate = downloadDate;
    }

    public String getDownloadDate() {
        return downloadDate;
    }

    public File getFile() {
        return mFile;
    }

    public void setFile(File file) {
        this.mFile = file;
    }

    public String getFileName() {
        return mFile.getName();
    }

    public String getFilePath() {
        return mFile.getPath();
    }

    /**
     * Size in bytes, as decimal text.
     */
    public String getFileSize() {
        return String.valueOf(mFile.length());
    }

    /**
     * @return photo URI string
     */
    public String getPhotoUriString() {
        return String.valueOf(mFile.toURI());
    }

    public String getFileExtension() {

        String work = mFile.getAbsolutePath();
        // Takes the text after the last dot of the absolute path: "/d/a.tar.gz" gives "gz"; with
        // no dot lastIndexOf is -1, so the whole path is returned.
        String toReturn = work.substring(work.lastIndexOf(".") + 1, work.length());

        Log.d("ListFolder", "File Extension is: " + toReturn);

        return toReturn;
    }
}
