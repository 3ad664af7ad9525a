package com.aldazo.evtaria.speakerclient.widget;

import android.os.Environment;

import java.io.File;

/** The SDK's Constant (tokens, ids) plus the app's own fixed values. */
public class Constant extends com.sdk.orion.utils.Constant {
    /** The audio-content open platform's app key (the release one, as AppInitializer sets). */
    public static final String APP_KEY = "YOUR_APP_KEY";

    /** The app's folder on shared storage (cached greeting rings go to ring/ under it). */
    public static final String Base_Path = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "SpeakerApp" + File.separator;

    public static final int PAY_SUCCESS = 1;
    public static final int PAY_FAIL = 2;
    public static final int PAY_CANCEL = 3;
}
