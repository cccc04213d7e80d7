/*
 * Lists the files of one download category and lets the user open, delete or move them. onCreate
 * maps the "fileType" extra to a directory from Settings, pairs each file with its date from the
 * download_dates table of the private "appdb" database, reverses that list and binds it to the
 * ListView through ListAdapter. A tap opens the file with ACTION_VIEW; a long press shows an
 * options dialog whose rows open the file, delete it, or copy it into the public Downloads
 * directory. orderedlist is shared by the adapter and every handler, which index it by the pressed
 * position and remove entries from it.
 */
package com.valvatec.protection.safebrowser;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valvatec.protection.safebrowser.GridViewFragmentsSpalsh.Settings;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the files described by the File type String and displays them in ListView
 */
public class ListFolder extends AppCompatActivity {

    Toolbar toolbar;
    ListView list;
    /**
     * Holds the options dialog of the latest long press so the option handlers can dismiss it.
     */
    AlertDialog alertDialog;
    /**
     * Files in listFiles order; used only to build orderedlist.
     */
    List<FileSave> mList;
    /**
     * Backing list of the adapter; removals must go through this same object, followed by
     * notifyDataSetChanged, for the ListView to follow.
     */
    List<FileSave> orderedlist;
    ListAdapter mListAdapter;

    /**
     * All loading happens here, so the list is not rebuilt when the activity resumes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_folder);

        // A missing extra leaves "", which falls to the switch's default and lists the APK
        // directory.
        String fileType = "";
        Bundle extras = getIntent().getExtras();
        if (extras.containsKey("fileType")){
            fileType = extras.getString("fileType");
        }

        File rootFolder;
        switch (fileType) {
            case "images":
                rootFolder = Settings.getImagesDir();
                break;
            case "videos":
                rootFolder = Settings.getVideosDir();
                break;
            case "others":
                rootFolder = Settings.getOtherFiles();
                break;
            case "apk":
                rootFolder = Settings.getApkDir();
                break;
            default:
                rootFolder = Settings.getApkDir();
                break;
        }

        // init toolbar
        toolbar = findViewById(R.id.toolbar_list_all_files);
        toolbar.setTitle(getString(R.string.toolbar_title));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        list = findViewById(R.id.listAllFiles);
        mList = new ArrayList<>();
        orderedlist = new ArrayList<>();

        SQLiteDatabase db = openOrCreateDatabase("appdb", MODE_PRIVATE, null);
        // Creating the table if absent lets the query below and the delete in the options handler
        // run before any row was ever written.
        db.execSQL("CREATE TABLE IF NOT EXISTS download_dates (filename TEXT, download_date TEXT)");

        // All rows are read once and the same cursor is rescanned for every file.
        Cursor result = db.rawQuery("SELECT * FROM download_dates", null);

        // For each file the cursor is walked from the first row; the first row whose filename
        // equals the file's name gives the date, and a file with no row keeps "". With F files and
        // R rows this costs up to F times R comparisons.
        for (File f : rootFolder.listFiles()) {
            String downloadDate = "";

            result.moveToFirst();

            // The do-while reads the current row before moving, so on an empty table getString
            // fails on the first pass; the catch swallows that and moveToNext returns false,
            // ending the loop.
            do {
                try {
                    // Column 0 is filename and column 1 download_date, following the CREATE TABLE
                    // order that SELECT * returns.
                    if (result.getString(0).equals(f.getName())) {
                        downloadDate = result.getString(1);
                        break;
                    }
                } catch (Exception e){}
            } while (result.moveToNext());

            FileSave s = new FileSave(f, downloadDate);
            mList.add(s);
        }

        result.close();
        db.close();

        // reverse the order of the list
        for (int i = mList.size() - 1; i >= 0; i--)
            orderedlist.add(mList.get(i));

        // fileType goes to the adapter so "videos" rows get the play icon.
        mListAdapter = new ListAdapter(ListFolder.this, orderedlist, fileType);
        list.setAdapter(mListAdapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // The row position indexes orderedlist directly because it is the adapter's list.
                FileSave clickedFile = orderedlist.get(position);
                // An extension the map does not know gives a null MIME type.
                String mimeType = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(clickedFile.getFileExtension());
                PackageManager manager = getPackageManager();
                Intent intent = new Intent();

                // The handler check uses only the type and action; the data URI is attached
                // afterwards, once a handler is known to exist.
                intent.setType(mimeType);
                intent.setAction(Intent.ACTION_VIEW);

                List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
                // Only when at least one activity matches is an intent started; otherwise a
                // snackbar says no app can handle the file.
                if (infos.size() > 0) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        intent.setDataAndType(Uri.parse("file://" + clickedFile.getFilePath()), mimeType);
                        startActivity(intent);
                    } else {
                        Uri photoUri = FileProvider.getUriForFile(getApplicationContext(), "com.valvatec.protection.safebrowser",
                                clickedFile.getFile());
                        // Read and write access is granted explicitly to the package
                        // com.android.camera, and the flags added below grant it to whichever app
                        // resolves the intent.
                        getApplicationContext().grantUriPermission("com.android.camera", photoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // setDataAndType replaces the type set earlier with the same value, now
                        // paired with the URI.
                        intent.setDataAndType(photoUri, mimeType);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // The same URI is also sent as EXTRA_OUTPUT.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        startActivity(intent);
                    }
                } else {
                    // The snackbar stays until its dismiss action is tapped.
                    final Snackbar snackbar = Snackbar.make(view, R.string.there_is_no_app_that_can_handle, Snackbar.LENGTH_INDEFINITE);
                    snackbar.show();
                    snackbar.setAction(getString(R.string.dismiss), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            snackbar.dismiss();
                        }
                    });
                }
            }
        });

        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, final View view, final int position, long id) {
                // A fresh dialog is built for every long press; its custom layout holds the
                // options list.
                AlertDialog.Builder altBuilder = new AlertDialog.Builder(ListFolder.this);

                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View alertDialogView = inflater.inflate(R.layout.custom_title, null);

                ListView optionsListView = alertDialogView.findViewById(R.id.optionsListView);
                // The options adapter gets the pressed file; the switch below assumes its rows are
                // open, delete and move, in that order.
                final OptionsListViewAdapter adapter = new OptionsListViewAdapter(ListFolder.this, orderedlist.get(position).getFile());
                optionsListView.setAdapter(adapter);

                optionsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View viewOnSubMenu, int positionOnSubMenu, long id) {
                        // position is captured from the long press, so each option acts on the row
                        // that was pressed.
                        final File selectedFile = orderedlist.get(position).getFile();

                        switch (positionOnSubMenu) {
                            case 0:
                                FileSave clickedFile = orderedlist.get(position);
                                String mimeType = MimeTypeMap.getSingleton()
                                        .getMimeTypeFromExtension(clickedFile.getFileExtension());
                                // Unlike the tap path, data and type are set before querying, so
                                // the handler check matches on the actual URI scheme as well as
                                // the type.
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);

                                // From Android 7.0 a file:// URI may not leave the app, so the
                                // provider's content URI is passed with a read grant.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                    intent.setDataAndType(Uri.parse("file://" + clickedFile.getFilePath()), mimeType);
                                } else {
                                    intent.setDataAndType(FileProvider.getUriForFile(getApplicationContext(), "com.valvatec.protection.safebrowser",
                                            clickedFile.getFile()), mimeType);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                }
                                List<ResolveInfo> infos = getPackageManager()
                                        .queryIntentActivities(intent, 0);

                                // check if exists any installed app in device to open the file
                                if (infos.size() > 0) {
                                    startActivity(intent);
                                } else {
                                    final Snackbar snackbar = Snackbar.make(view, R.string.there_is_no_app_that_can_handle, Snackbar.LENGTH_INDEFINITE);
                                    snackbar.show();
                                    snackbar.setAction(getString(R.string.dismiss), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            snackbar.dismiss();
                                        }
                                    });
                                }

                                // The options dialog closes whether or not an app was found.
                                if (alertDialog.isShowing())
                                    alertDialog.dismiss();
                                break;
                            case 1:
                                Runnable deleteFile = new Runnable() {
                                    @Override
                                    public void run() {
                                        // This runs synchronously on the UI thread. The date's
                                        // removal, dismissing, the snackbar and the row removal
                                        // only follow a successful delete.
                                        if (selectedFile.delete()) {
                                            // delete the date of download of the file from db
                                            final SQLiteDatabase mydatabase = openOrCreateDatabase("appdb", MODE_PRIVATE, null);
                                            // The bound argument keeps the filename from being
                                            // parsed as SQL; every row with that name is removed.
                                            mydatabase.execSQL("DELETE FROM download_dates WHERE filename=?", new Object[]{selectedFile.getName()});
                                            mydatabase.close();

                                            if (alertDialog.isShowing())
                                                alertDialog.dismiss();

                                            Snackbar.make(view, getString(R.string.file_is_deleted), Snackbar.LENGTH_SHORT).show();

                                            // Removing by the captured position and then notifying
                                            // keeps the ListView in step with orderedlist.
                                            orderedlist.remove(position);
                                            mListAdapter.notifyDataSetChanged();
                                        } else {
                                            Snackbar.make(view, getString(R.string.file_is_not_deleted), Snackbar.LENGTH_SHORT).show();
                                        }
                                    }
                                };
                                deleteFile.run();
                                break;
                            case 2:
                                // The options dialog closes before the confirmation dialog opens.
                                if (alertDialog.isShowing())
                                    alertDialog.dismiss();
                                final AlertDialog.Builder altBuilder = new AlertDialog.Builder(ListFolder.this);
                                altBuilder.setMessage(getString(R.string.if_you_move_the_file_in_another));
                                altBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                altBuilder.setPositiveButton(getString(R.string.move_it_anyway), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // The destination is the public Downloads directory.
                                        final File downloadsDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath());
                                        final File fileToMove = orderedlist.get(position).getFile();

                                        final ProgressDialog progressBar = new ProgressDialog(ListFolder.this);
                                        progressBar.setMessage(ListFolder.this.getString(R.string.moving_the_file));
                                        progressBar.setIndeterminate(true);
                                        // Not cancelable, so the spinner stays until the worker
                                        // reports back on the UI thread.
                                        progressBar.setCancelable(false);
                                        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                        progressBar.show();

                                        // The copy runs on a worker thread, streamed in chunks. The
                                        // dialog, the list and the snackbars are updated back on
                                        // the UI thread.
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Same file name in Downloads; FileOutputStream
                                                // truncates an existing file of that name.
                                                final File mFile = new File(downloadsDir, fileToMove.getName());
                                                boolean copied = false;
                                                try {
                                                    // Each pass writes exactly the bytes read: a
                                                    // 20000-byte file goes in chunks of 8192, 8192 and
                                                    // 3616 before read returns -1.
                                                    byte[] fileBytes = new byte[8192];
                                                    BufferedInputStream buf = new BufferedInputStream(
                                                            new FileInputStream(fileToMove));
                                                    try {
                                                        BufferedOutputStream bos = new BufferedOutputStream(
                                                                new FileOutputStream(mFile));
                                                        try {
                                                            for (int read; (read = buf.read(fileBytes)) != -1; )
                                                                bos.write(fileBytes, 0, read);
                                                        } finally {
                                                            // Closing in finally blocks, output before input,
                                                            // releases both streams even when a read or write
                                                            // throws.
                                                            bos.close();
                                                        }
                                                    } finally {
                                                        buf.close();
                                                    }

                                                    // copied is set only from copyFile, which copies
                                                    // into the same destination again; an exception in
                                                    // the stream copy skips this call and leaves copied
                                                    // false.
                                                    copied = copyFile(fileToMove, mFile);
                                                } catch (FileNotFoundException e) {
                                                    Log.d("ListFolder", e.toString());
                                                } catch (IOException e) {
                                                    Log.d("ListFolder", e.toString());
                                                }
                                                // A final copy of the flag so the UI-thread Runnable
                                                // can capture it.
                                                final boolean moved = copied;
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        progressBar.dismiss();
                                                        if (moved) {
                                                            // The row leaves the list only once the copy succeeded.
                                                            orderedlist.remove(position);
                                                            mListAdapter.notifyDataSetChanged();
                                                            Snackbar.make(view, getString(R.string.file_is_successfully_moved), Snackbar.LENGTH_SHORT).show();
                                                            // The source is deleted after the list update, and
                                                            // the media scanner is told about the new path so
                                                            // media apps can see it.
                                                            fileToMove.delete();
                                                            MediaScannerConnection.scanFile(ListFolder.this,
                                                                    new String[]{mFile.getAbsolutePath()}, null, null);
                                                        } else {
                                                            Snackbar.make(view, getString(R.string.error_occurred_while_moving_the_file), Snackbar.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                });
                                            }
                                        }).start();
                                    }
                                });
                                altBuilder.create().show();
                                break;
                        }
                    }
                });
                // Cancel closes the options dialog without acting.
                altBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                altBuilder.setView(alertDialogView);
                // Stored in the field before showing so the option handlers can dismiss it.
                alertDialog = altBuilder.create();
                alertDialog.show();
                // Returning true consumes the long press, so the item click listener does not also
                // fire.
                return true;
            }
        });
    }

    /**
     * Copy from src to dst
     *
     * @return true if the copy succeeded
     */
    private static boolean copyFile(File src, File dst) {
        // Stays false unless the whole transfer and both closes finish without an exception.
        boolean bResult = false;
        try {
            FileChannel inChannel = new FileInputStream(src).getChannel();
            FileChannel outChannel = null;
            try {
                // FileOutputStream creates dst or truncates an existing one.
                outChannel = new FileOutputStream(dst).getChannel();
                // transferTo may copy less than asked (at most 2 GiB a call), so it is called
                // until the source's full size is copied or nothing more comes.
                long size = inChannel.size(), position = 0, count;
                // Example: a 100-byte source copies in one call that returns 100, leaving position
                // at 100 and ending the loop; an empty source skips the loop and still counts as
                // success.
                while (position < size && (count = inChannel.transferTo(position, size - position, outChannel)) > 0)
                    position += count;
            } finally {
                // Both channels are closed in the finally so they are released when the transfer
                // throws.
                if (inChannel != null)
                    inChannel.close();
                if (outChannel != null)
                    outChannel.close();
            }
            bResult = true;
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        }
        // Failures are swallowed, so callers see only false.
        return bResult;
    }
}
