/*
 * Converts dp values to pixels using the display density of the context.
 */
package com.cmcm.xiaobao.phone.smarthome.widget.density;

import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DensityUtil {

    public static int dpToPx(Context context, float dpValue) {
        AppMethodBeat.i(27799);
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result: 10dp at density 2.75 gives 27.5 + 0.5,
        // so 28.
        int px = (int) (dpValue * scale + 0.5f);
        AppMethodBeat.o(27799);
        return px;
    }
}
