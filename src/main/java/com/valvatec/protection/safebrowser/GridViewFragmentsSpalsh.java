/*
 * The outer class only groups Settings, whose static getters each return a fixed subfolder of
 * external storage and call mkdirs on every call, so callers can write into the folder at once.
 */
package com.valvatec.protection.safebrowser;

import android.os.Environment;

import java.io.File;

public class GridViewFragmentsSpalsh {

    /**
     * The four download folders under external storage, each made when missing.
     */
    public static class Settings {

        private static File folder(String name) {
            File dir = new File(Environment.getExternalStorageDirectory(), "SafeBrowser/" + name);
            // The result of mkdirs is ignored, because an existing folder returns false and is
            // fine.
            dir.mkdirs();
            return dir;
        }

        public static File getImagesDir() {
            return folder("Images");
        }

        public static File getVideosDir() {
            return folder("Videos");
        }

        public static File getApkDir() {
            return folder("Apk");
        }

        public static File getOtherFiles() {
            return folder("Others");
        }
    }
}
