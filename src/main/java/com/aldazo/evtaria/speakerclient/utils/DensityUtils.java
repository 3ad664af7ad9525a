/*
 * Converts dp and sp lengths to whole pixels by scaling with the display metrics of the given
 * context. Each method wraps its work in one paired AppMethodBeat i/o call.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DensityUtils {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(Context context, float dpValue) {
        AppMethodBeat.i(126495);
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        int px = (int) (dpValue * scale + 0.5f);
        AppMethodBeat.o(126495);
        return px;
    }


    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public static int spToPx(Context context, float spValue) {
        AppMethodBeat.i(126498);
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        int px = (int) (spValue * scale + 0.5f);
        AppMethodBeat.o(126498);
        return px;
    }
}
