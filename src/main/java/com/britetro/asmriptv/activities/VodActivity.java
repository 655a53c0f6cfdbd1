/*
 * Player screen that shows the intent's "name" extra as text and plays the URI from its "link"
 * extra in a VideoView as soon as it is created.
 */
package com.britetro.asmriptv.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import com.britetro.tsmriptz.R;

import dagger.android.AndroidInjection;

/**
 * The in-app player: shows the "name" extra and plays the "link" extra.
 */
public class VodActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        TextView name = findViewById(R.id.vod_name);
        name.setText(getIntent().getStringExtra("name"));
        VideoView video = findViewById(R.id.vod_video);
        video.setVideoURI(Uri.parse(getIntent().getStringExtra("link")));
        // Called right after the URI is set; VideoView begins playing once the source has been
        // prepared.
        video.start();
    }
}
