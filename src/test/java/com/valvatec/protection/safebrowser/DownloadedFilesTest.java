/*
 * A launch test for DownloadedFiles. Files placed in the four Settings folders must show as counts
 * in the folder labels, and a file added later must be counted after pause and resume. The
 * toolbar's navigation button must finish the activity. Files are created before setup because the
 * counts are read as the screen comes up.
 */
package com.valvatec.protection.safebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valvatec.protection.safebrowser.GridViewFragmentsSpalsh.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DownloadedFilesTest {

    @Test
    public void launcherShowsFolderCountsRebuiltOnResumeAndBackArrowFinishes() throws Exception {
        // The Settings getters create the folders, so createNewFile only fails if the file already
        // exists.
        assertTrue(new File(Settings.getImagesDir(), "a.png").createNewFile());
        assertTrue(new File(Settings.getImagesDir(), "b.png").createNewFile());
        assertTrue(new File(Settings.getOtherFiles(), "c.txt").createNewFile());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // This confirms the manifest's launcher is DownloadedFiles, so the test starts the app as
        // a real launch would.
        assertEquals(DownloadedFiles.class.getName(), launch.getComponent().getClassName());

        ActivityController<DownloadedFiles> controller =
                Robolectric.buildActivity(DownloadedFiles.class, launch).setup();
        DownloadedFiles activity = controller.get();
        // Each label is the folder name plus its count in brackets, so two images give Images (2).
        assertEquals("Images (2)", label(activity, R.id.lbl_images));
        assertEquals("Videos (0)", label(activity, R.id.lbl_videos));
        assertEquals("Apk (0)", label(activity, R.id.lbl_apk));
        assertEquals("Others (1)", label(activity, R.id.lbl_others));

        assertTrue(new File(Settings.getApkDir(), "d.apk").createNewFile());
        // Counts are rebuilt on resume; without that, the apk added after setup would leave the
        // label at Apk (0).
        controller.pause().resume();
        assertEquals("Apk (1)", label(activity, R.id.lbl_apk));

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar_);
        // The navigation arrow is an ImageButton child of the toolbar, and clicking every
        // ImageButton avoids depending on its child index.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    private static String label(DownloadedFiles activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
