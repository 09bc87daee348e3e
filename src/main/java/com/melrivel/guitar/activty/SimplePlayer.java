/*
 * Plays one URL passed in the Intent, with the standard media controls and the name extra as
 * title; the tests reach it by tapping a collected file on the 我的 tab.
 */
package com.melrivel.guitar.activty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.melrivel.guitar.R;
import com.melrivel.guitar.base.BaseActivity;

/**
 * Plays one video by its URL, under a top bar with its name; the player's file list stays empty.
 */
public class SimplePlayer extends BaseActivity {

    public static void start(Activity activity, String name, String url) {
        activity.startActivity(new Intent(activity, SimplePlayer.class).putExtra("name", name).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_video_player, getIntent().getStringExtra("name"));
        VideoView video = findViewById(R.id.video);
        video.setMediaController(new MediaController(this));
        // The url extra is used as given, so callers must pass a full URL, such as the one
        // OssManager builds for a collected file's key.
        video.setVideoPath(getIntent().getStringExtra("url"));
        // start is requested at once; VideoView begins playback when the source has been prepared.
        video.start();
    }
}
