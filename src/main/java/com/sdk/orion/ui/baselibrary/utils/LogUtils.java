/*
 * Writes debug messages to logcat under the tag "test", and only while the imported
 * BuildConfig.DEBUG flag is true.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.util.Log;

import com.cmcm.support.BuildConfig;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class LogUtils {

    private static final String TAG = "test";
    public static void d(String text){
        AppMethodBeat.i(80346);
        if (BuildConfig.DEBUG){
            Log.d(TAG, text);
        }
        AppMethodBeat.o(80346);
    }
}
