/*
 * Plays one video full screen from a URL passed in the launching intent. start puts the URL under
 * param_video, and onCreate inflates the layout before parseParams hands that URL to the
 * JCVideoPlayerStandard view. parseParams then presses the player's start button, so playback
 * begins without user input. A tap on the root view closes the activity, pausing releases every
 * player, and back presses go to the player first. Pause, back and the click lambda each report an
 * AspectJ join point to the tracing agents, built from static parts that the static block sets
 * once.
 */
package com.aldazo.evtaria.speakerclient.ui.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.firework.FireworkAgent;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class VideoFullActivity extends AppCompatActivity {

    /**
     * These null initializers come before the static block in the text, so they run first and
     * initJoinPoints fills the fields afterwards.
     */
    private static JoinPoint.StaticPart backPressedJoinPoint = null;
    private static JoinPoint.StaticPart pauseJoinPoint = null;
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        AppMethodBeat.i(109671);
        initJoinPoints();
        AppMethodBeat.o(109671);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(109672);
        Factory factory = new Factory("VideoFullActivity.java", VideoFullActivity.class);
        pauseJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onPause", "com.aldazo.evtaria.speakerclient.ui.video.VideoFullActivity", "", "", "", "void"),
                60);
        backPressedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.aldazo.evtaria.speakerclient.ui.video.VideoFullActivity", "", "", "",
                        "void"), 66);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initView$0", "com.aldazo.evtaria.speakerclient.ui.video.VideoFullActivity",
                        "android.view.View", "view", "", "void"), 43);
        AppMethodBeat.o(109672);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(109665);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_full);
        // parseParams looks up the player with findViewById, so it has to run after
        // setContentView.
        parseParams();
        initView();
        AppMethodBeat.o(109665);
    }

    private void initView() {
        AppMethodBeat.i(109666);
        View rootView = findViewById(R.id.activity_video_tutorial);
        rootView.setOnClickListener(v -> {
            AppMethodBeat.i(109670);
            // The click is reported to PluginAgent before finish(), so the tap is traced even
            // though the activity closes.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            PluginAgent.aspectOf().onClickLambda(joinPoint);
            finish();
            AppMethodBeat.o(109670);
        });
        AppMethodBeat.o(109666);
    }

    /**
     * Plays the video at url full screen.
     */
    public static void start(android.content.Context context, String url) {
        Intent intent = new Intent(context, VideoFullActivity.class);
        // The key must match the one parseParams reads.
        intent.putExtra("param_video", url);
        context.startActivity(intent);
    }

    private void parseParams() {
        AppMethodBeat.i(109667);
        Intent intent = getIntent();
        // Without an intent, setUp is never called and the player has no source.
        if (intent == null) {
            AppMethodBeat.o(109667);
            return;
        }

        String param_video = intent.getStringExtra("param_video");
        fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard videoModulePlayerFull = (fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard) findViewById(R.id.video_full);
        videoModulePlayerFull.setUp(param_video, 0, "");
        // Clicking the start button from code starts playback as soon as the activity is created.
        videoModulePlayerFull.startButton.performClick();
        AppMethodBeat.o(109667);
    }

    @Override
    protected void onPause() {
        AppMethodBeat.i(109668);
        JoinPoint joinPoint = Factory.makeJP(pauseJoinPoint, this, this);
        // FireworkAgent sees the pause before super.onPause(), and JCVideoPlayer.releaseAllVideos() runs after
        // it.
        FireworkAgent.getInstance().beforeActivityPause(joinPoint);
        super.onPause();
        fm.jiecao.jcvideoplayer_lib.JCVideoPlayer.releaseAllVideos();
        AppMethodBeat.o(109668);
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(109669);
        JoinPoint joinPoint = Factory.makeJP(backPressedJoinPoint, this, this);
        FireworkAgent.getInstance().beforeBackPressed(joinPoint);
        // When JCVideoPlayer.backPress() returns true, the press is consumed and the activity stays open.
        // FireworkAgent has already been notified in both cases.
        if (fm.jiecao.jcvideoplayer_lib.JCVideoPlayer.backPress()) {
            AppMethodBeat.o(109669);
            return;
        }
        super.onBackPressed();
        AppMethodBeat.o(109669);
    }
}
