package com.sdk.orion.ui.baselibrary.utils;

import android.content.Context;

/** The SDK's name for the app's rounded-corner Glide transformation; 4 dp unless a radius is given. */
public class GlideRoundTransform extends com.aldazo.evtaria.speakerclient.utils.GlideRoundTransform {

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        super(context, dp);
    }
}
