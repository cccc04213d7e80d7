/*
 * Shows four buttons for downloaded images, videos, APKs and other files, each labelled with how
 * many entries its directory from Settings holds. Tapping a button starts ListFolder with a
 * "fileType" extra naming the category, and ListFolder picks its directory from that value. The
 * counts are written in onCreate and again in onResume, so they reflect deletes or moves made in
 * ListFolder when the user comes back.
 */
package com.valvatec.protection.safebrowser;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valvatec.protection.safebrowser.GridViewFragmentsSpalsh.Settings;

public class DownloadedFiles extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    TextView lbl_apk, lbl_videos, lbl_images, lbl_others;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.downloaded_files);

        // init toolbar
        toolbar = findViewById(R.id.toolbar_);
        toolbar.setTitle(getString(R.string.toolbar_title));
        setSupportActionBar(toolbar);
        // The up arrow shown here is handled by the navigation listener below, which just closes
        // this activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // init imagebuttons
        ImageButton btn_images = findViewById(R.id.btn_images);
        // All four buttons share this activity as their listener; onClick tells them apart by view
        // id.
        btn_images.setOnClickListener(this);
        ImageButton btn_videos = findViewById(R.id.btn_videos);
        btn_videos.setOnClickListener(this);
        ImageButton btn_others = findViewById(R.id.btn_others);
        btn_others.setOnClickListener(this);
        ImageButton btn_apk = findViewById(R.id.btn_apk);
        btn_apk.setOnClickListener(this);

        // init labels
        lbl_images = findViewById(R.id.lbl_images);
        lbl_videos = findViewById(R.id.lbl_videos);
        lbl_apk = findViewById(R.id.lbl_apk);
        lbl_others = findViewById(R.id.lbl_others);

        // setting to text numbers of files for every button
        lbl_images.setText(getString(R.string.images) + " ("  + String.valueOf(Settings.getImagesDir().listFiles().length) + ")");
        lbl_videos.setText(getString(R.string.videos) + " (" + String.valueOf(Settings.getVideosDir().listFiles().length ) + ")");
        lbl_apk.setText(getString(R.string.apk) + " (" + String.valueOf(Settings.getApkDir().listFiles().length) + ")");
        lbl_others.setText(getString(R.string.others) + " (" + String.valueOf(Settings.getOtherFiles().listFiles().length) + ")");
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        // The extra values "images", "videos", "apk" and "others" must match the cases ListFolder
        // switches on, where an unmatched value falls back to the APK directory. Ids not listed
        // here leave intent null and start nothing.
        switch (view.getId()) {
            case R.id.btn_images:
                intent = new Intent(DownloadedFiles.this, ListFolder.class);
                intent.putExtra("fileType", "images");
                startActivity(intent);
                break;
            case R.id.btn_videos:
                intent = new Intent(DownloadedFiles.this, ListFolder.class);
                intent.putExtra("fileType", "videos");
                startActivity(intent);
                break;
            case R.id.btn_apk:
                intent = new Intent(DownloadedFiles.this, ListFolder.class);
                intent.putExtra("fileType", "apk");
                startActivity(intent);
                break;
            case R.id.btn_others:
                intent = new Intent(DownloadedFiles.this, ListFolder.class);
                intent.putExtra("fileType", "others");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so on first start the counts are computed
        // twice; on return from ListFolder this pass picks up files that were deleted or moved
        // out.
        super.onResume();

        // Update the number of elements inside every button
        lbl_images = findViewById(R.id.lbl_images);
        lbl_videos = findViewById(R.id.lbl_videos);
        lbl_apk = findViewById(R.id.lbl_apk);
        lbl_others = findViewById(R.id.lbl_others);

        lbl_images.setText(getString(R.string.images) + " ("  + String.valueOf(Settings.getImagesDir().listFiles().length) + ")");
        lbl_videos.setText(getString(R.string.videos) + " (" + String.valueOf(Settings.getVideosDir().listFiles().length ) + ")");
        lbl_apk.setText(getString(R.string.apk) + " (" + String.valueOf(Settings.getApkDir().listFiles().length) + ")");
        lbl_others.setText(getString(R.string.others) + " (" + String.valueOf(Settings.getOtherFiles().listFiles().length) + ")");
    }
}
