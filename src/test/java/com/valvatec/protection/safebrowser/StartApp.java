/*
 * Resolves the launcher activity from the package manager's launch intent and builds it through
 * Robolectric's full lifecycle setup. It then prints the toolbar title and the four folder labels
 * to standard output.
 */
package com.valvatec.protection.safebrowser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the README's start command. It starts the app as Android does, on Robolectric:
 * the activity of the manifest's MAIN/LAUNCHER intent, and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the manifest's launcher class is not an
        // Activity, before anything is built.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // Passing the launch intent gives the activity the same intent a home-screen start would
        // give it.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getName());
        // The cast assumes an AppCompatActivity with a support action bar set; without one,
        // getSupportActionBar returns null and getTitle throws.
        System.out.println("Toolbar: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        for (int id : new int[]{R.id.lbl_images, R.id.lbl_videos, R.id.lbl_apk, R.id.lbl_others}) {
            System.out.println("  " + ((TextView) activity.findViewById(id)).getText());
        }
    }
}
