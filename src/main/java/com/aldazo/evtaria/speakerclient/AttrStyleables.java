package com.aldazo.evtaria.speakerclient;

/** Attribute sets of the app's custom views, as R.styleable declares them. */
public final class AttrStyleables {
    private AttrStyleables() {
    }

    /** show_play_button (index 0) of the full-screen video player */
    public static final int[] orion_sdk_FullVideoPlayer = R.styleable.orion_sdk_FullVideoPlayer;
}
