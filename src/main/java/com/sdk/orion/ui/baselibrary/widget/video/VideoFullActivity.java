/*
 * Shows a full-screen VideoView inside a clickable FrameLayout. start() passes the URL through the
 * intent, and onCreate reads it back and begins playback at once with a MediaController attached.
 * A click on the frame finishes the activity.
 */
package com.sdk.orion.ui.baselibrary.widget.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/** Plays a video (the voiceprint tutorial) full screen; a tap outside the controls closes it. */
public class VideoFullActivity extends AppCompatActivity {

    private static final String PARAM_VIDEO = "param_video";

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the platform expects an Activity context here.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, VideoFullActivity.class);
        intent.putExtra(PARAM_VIDEO, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setOnClickListener(v -> finish());
        VideoView video = new VideoView(this);
        root.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        String url = getIntent().getStringExtra(PARAM_VIDEO);
        // Without a URL, no media controller is attached and nothing plays. The empty frame still
        // closes on a tap.
        if (url != null) {
            video.setMediaController(new MediaController(this));
            video.setVideoURI(Uri.parse(url));
            video.start();
        }
    }
}
