/*
 * Robolectric tests of the folder screen reached from DownloadedFiles, covering listing order and
 * stored download dates, tap to open through FileProvider, the long-press Open, Delete and Move
 * menu, and thumbnails. Each test writes files into the Settings folders first. It then opens a
 * folder by clicking its button on the home screen and building ListFolder from the intent that
 * click started. Download dates live in the appdb database, table download_dates, which the tests
 * write and read directly.
 */
package com.valvatec.protection.safebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvatec.protection.safebrowser.GridViewFragmentsSpalsh.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ListFolderTest {

    /**
     * Reflection on a private field ties this setup to FileProvider's internals: if the field is
     * renamed, getDeclaredField throws and every test fails before it starts.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // FileProvider caches its roots statically, and each test has its own storage folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void folderListsFilesInReverseOrderWithStoredDates() throws Exception {
        File dir = Settings.getImagesDir();
        write(new File(dir, "one.txt"));
        write(new File(dir, "two.txt"));
        Activity home = Robolectric.buildActivity(DownloadedFiles.class).setup().get();
        SQLiteDatabase db = home.openOrCreateDatabase("appdb", Activity.MODE_PRIVATE, null);
        // CREATE TABLE IF NOT EXISTS leaves an existing table alone. Only two.txt gets a row, so
        // one list row shows its date and the other an empty string.
        db.execSQL("CREATE TABLE IF NOT EXISTS download_dates (filename TEXT, download_date TEXT)");
        db.execSQL("INSERT INTO download_dates VALUES (?, ?)", new Object[]{"two.txt", "2026-12-01"});
        db.close();

        ListView list = listOf(openFolder(home, R.id.btn_images));
        // Order is compared with listFiles itself, not with names: row 0 shows files[1] and row 1
        // shows files[0], so the list reverses the listFiles order.
        File[] files = dir.listFiles();
        assertEquals(2, list.getCount());
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            String name = files[1 - i].getName();
            assertEquals(name, text(row, R.id.listViewItemTextView));
            assertEquals(name.equals("two.txt") ? "2026-12-01" : "", text(row, R.id.listViewItemDate));
        }
    }

    @Test
    public void tapOpensViewerThroughFileProviderOrShowsSnackbar() throws Exception {
        File photo = new File(Settings.getImagesDir(), "photo.png");
        writePng(photo);
        ListFolder folder = openFolder(R.id.btn_images);
        ListView list = listOf(folder);

        list.performItemClick(list.getChildAt(0), 0, 0);
        idle();
        // With no activity that handles image/png, the tap starts nothing and shows a snackbar
        // instead.
        assertNull(shadowOf(folder).getNextStartedActivity());
        assertSnackbar(folder, R.string.there_is_no_app_that_can_handle);

        registerViewer(folder, "image/png");
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent view = shadowOf(folder).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/png", view.getType());
        Uri uri = view.getData();
        assertEquals("content", uri.getScheme());
        // The FileProvider authority equals the package name.
        assertEquals("com.valvatec.protection.safebrowser", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/photo.png"));
        int grants = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        // Masking keeps other flags out of the comparison while requiring both the read and the
        // write grant.
        assertEquals(grants, view.getFlags() & grants);
    }

    @Test
    public void longPressOffersOpenDeleteMoveAndOpensOrDeletes() throws Exception {
        File file = new File(Settings.getOtherFiles(), "notes.txt");
        write(file);
        ListFolder folder = openFolder(R.id.btn_others);
        // There is no CREATE here: this insert relies on the app having created download_dates
        // while the screens were set up, and it throws otherwise.
        SQLiteDatabase db = folder.openOrCreateDatabase("appdb", Activity.MODE_PRIVATE, null);
        db.execSQL("INSERT INTO download_dates VALUES (?, ?)", new Object[]{"notes.txt", "2026-12-02"});
        db.close();
        ListView list = listOf(folder);

        ListView options = longPress(list);
        assertEquals(3, options.getCount());
        // The expected label text comes from the default string resources.
        assertEquals("Open", options.getItemAtPosition(0));
        assertEquals("Delete", options.getItemAtPosition(1));
        assertEquals("Move to Downloads", options.getItemAtPosition(2));

        registerViewer(folder, "text/plain");
        // A null view is enough, because the options list's click handling uses the position
        // alone.
        options.performItemClick(null, 0, 0);
        Intent open = shadowOf(folder).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content", open.getData().getScheme());
        assertTrue(open.getData().getPath().endsWith("/notes.txt"));
        // Open must set at least the read grant; unlike the tap test, the write grant is not
        // checked here.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // A second long press builds a fresh dialog, and position 1 is Delete.
        longPress(list).performItemClick(null, 1, 0);
        idle();
        assertFalse(file.exists());
        assertEquals(0, list.getCount());
        assertSnackbar(folder, R.string.file_is_deleted);
        db = folder.openOrCreateDatabase("appdb", Activity.MODE_PRIVATE, null);
        Cursor rows = db.rawQuery("SELECT * FROM download_dates WHERE filename=?", new String[]{"notes.txt"});
        // Delete also removes the file's download_dates row, which is looked up by name.
        assertEquals(0, rows.getCount());
        rows.close();
        db.close();
    }

    @Test
    public void moveToDownloadsCopiesAfterConfirmAndRemovesSource() throws Exception {
        File file = new File(Settings.getApkDir(), "app.apk");
        write(file);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The public Downloads folder may not exist under the test's storage root, so it is made
        // before the move.
        downloads.mkdirs();
        ListFolder folder = openFolder(R.id.btn_apk);
        ListView list = listOf(folder);

        longPress(list).performItemClick(null, 2, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        long deadline = System.currentTimeMillis() + 10000;
        // Sleeping between idles lets work on other threads advance while main-looper tasks still
        // run; the loop ends once the list is empty or after ten seconds.
        while (list.getCount() > 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            idle();
        }

        assertFalse(file.exists());
        // The bytes are the ones write() put in, so this checks a full copy under the same name.
        assertEquals("content of app.apk", new String(java.nio.file.Files.readAllBytes(
                new File(downloads, "app.apk").toPath())));
        assertEquals(0, list.getCount());
        assertSnackbar(folder, R.string.file_is_successfully_moved);
    }

    @Test
    public void thumbnailIsBitmapForImagesPlayForVideosNopreviewElsewhere() throws Exception {
        writePng(new File(Settings.getVideosDir(), "frame.png"));
        write(new File(Settings.getVideosDir(), "clip.mp4"));
        // clip.mp4 goes into two folders with the same name and content, so any difference in
        // thumbnails comes from the folder alone.
        write(new File(Settings.getOtherFiles(), "clip.mp4"));
        DownloadedFiles home = Robolectric.buildActivity(DownloadedFiles.class).setup().get();

        ListView videos = listOf(openFolder(home, R.id.btn_videos));
        for (int i = 0; i < videos.getCount(); i++) {
            View row = videos.getChildAt(i);
            ImageView image = (ImageView) row.findViewById(R.id.listViewItemImageView);
            if (text(row, R.id.listViewItemTextView).equals("frame.png")) {
                // frame.png in Videos holds real PNG data and gets a decoded bitmap, while the mp4
                // beside it gets the play icon.
                assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
            } else {
                assertEquals(R.drawable.play, shadowOf(image.getDrawable()).getCreatedFromResId());
            }
        }
        ImageView other = (ImageView) listOf(openFolder(home, R.id.btn_others)).getChildAt(0)
                .findViewById(R.id.listViewItemImageView);
        assertEquals(R.drawable.nopreview, shadowOf(other.getDrawable()).getCreatedFromResId());
    }

    private static ListFolder openFolder(int button) {
        return openFolder(Robolectric.buildActivity(DownloadedFiles.class).setup().get(), button);
    }

    private static ListFolder openFolder(Activity home, int button) {
        home.findViewById(button).performClick();
        // The home screen's click started ListFolder, and the same intent is reused so its extras
        // reach the folder screen.
        Intent intent = shadowOf(home).getNextStartedActivity();
        ListFolder folder = Robolectric.buildActivity(ListFolder.class, intent).setup().get();
        idle();
        return folder;
    }

    private static ListView listOf(ListFolder folder) {
        return (ListView) folder.findViewById(R.id.listAllFiles);
    }

    private static ListView longPress(ListView list) {
        // The listener is called directly for row 0 instead of simulating a touch, and the
        // dialog's options list is then found by id.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        idle();
        return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.optionsListView);
    }

    private static void registerViewer(Activity activity, String mimeType) throws Exception {
        // This component exists only in the shadow package manager, so nothing outside it is
        // started.
        ComponentName viewer = new ComponentName("org.example.viewer", "org.example.viewer.View");
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        packageManager.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType(mimeType);
        // The filter matches ACTION_VIEW with this MIME type, so ListFolder's view intent resolves
        // to the registered component.
        packageManager.addIntentFilterForActivity(viewer, filter);
    }

    private static void assertSnackbar(Activity activity, int message) {
        // The text view id comes from the design support library's Snackbar layout.
        TextView snackbar = (TextView) activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(activity.getString(message), snackbar.getText().toString());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // This runs the tasks that are due now without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void write(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is "content of " plus the file name, which the move test reads back.
            out.write(("content of " + file.getName()).getBytes());
        }
    }

    private static void writePng(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 4x4 PNG makes bitmap decoding succeed, whereas the text that write() puts in
            // would not decode as an image.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
