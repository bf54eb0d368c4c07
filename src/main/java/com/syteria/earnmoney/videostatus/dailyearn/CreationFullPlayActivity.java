/*
 * Plays one saved video full screen. It builds a VideoView in code, adds a MediaController for
 * play and seek controls, loads the path from the static AdConfig.savedVideoPath and starts
 * playing at once.
 */
package com.syteria.earnmoney.videostatus.dailyearn;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

import com.syteria.earnmoney.videostatus.PlaceCom.AdConfig;

/**
 * Plays the saved video whose path MediaAdapter put in AdConfig.savedVideoPath.
 */
public class CreationFullPlayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        // The static field is read at creation, so it must be set before this activity starts.
        videoView.setVideoPath(AdConfig.savedVideoPath);
        videoView.start();
    }
}
