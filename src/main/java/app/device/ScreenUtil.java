/*
 * Reads the display width and height in pixels from the context's resource DisplayMetrics, and
 * returns 1 for each when the context is null instead of failing.
 */
package app.device;

import android.content.Context;

import com.ximalaya.ting.android.opensdk.util.BaseUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ScreenUtil extends BaseUtil {

    public static int getScreenWidth(Context context) {
        AppMethodBeat.i(76445);
        if (context == null) {
            AppMethodBeat.o(76445);
            // The 1 for a null context becomes part of the "1,1" string that
            // DeviceInfo.getScreenSize encodes and caches.
            return 1;
        }
        int width = context.getResources().getDisplayMetrics().widthPixels;
        AppMethodBeat.o(76445);
        return width;
    }

    public static int getScreenHeight(Context context) {
        AppMethodBeat.i(76446);
        if (context == null) {
            AppMethodBeat.o(76446);
            return 1;
        }
        int height = context.getResources().getDisplayMetrics().heightPixels;
        AppMethodBeat.o(76446);
        return height;
    }

}
