package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;

/** The app's name for the SDK's density helper, plus the dp2px spelling some callers use. */
public class DensityUtil extends com.sdk.orion.ui.baselibrary.utils.DensityUtil {
    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }
}
