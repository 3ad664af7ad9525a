/*
 * Gives screen size and dp-to-pixel conversion from any Context. Size lookups prefer an Activity's
 * own WindowManager and otherwise use the system window service. The size getters return 1 instead
 * of throwing when the context or window manager is null. dpToPx assumes a density of 1.5 when it
 * has no context.
 */
package com.ximalaya.ting.android.tool.risk;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ScreenUtils {

    /**
     * Display.getSize reports the area available to the app for the current rotation, which can
     * exclude system decorations, not the full physical height.
     */
    public static int getScreenHeight(Context context) {
        AppMethodBeat.i(12402);
        if (context == null) {
            AppMethodBeat.o(12402);
            return 1;
        }

        WindowManager windowManager = getWindowManager(context);

        if (windowManager == null) {
            AppMethodBeat.o(12402);
            return 1;
        }

        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);

        int height = point.y;

        AppMethodBeat.o(12402);
        return height;
    }

    public static int getScreenWidth(Context context) {
        AppMethodBeat.i(12400);

        if (context == null) {
            AppMethodBeat.o(12400);
            return 1;
        }

        WindowManager windowManager = getWindowManager(context);

        if (windowManager == null) {
            AppMethodBeat.o(12400);
            return 1;
        }

        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);

        int width = point.x;
        AppMethodBeat.o(12400);
        return width;
    }

    private static WindowManager getWindowManager(Context context) {
        AppMethodBeat.i(12403);
        WindowManager windowManager = null;

        if (context instanceof Activity) {
            Activity activity = (Activity) context;

            if (activity != null) {
                windowManager = ((Activity) context).getWindowManager();
            }
        }

        if (windowManager == null) {
            // Non-activity contexts, such as an application context, fall back to the system
            // WINDOW_SERVICE.
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }

        AppMethodBeat.o(12403);
        return windowManager;
    }

    public static int dpToPx(Context context, float dp) {
        AppMethodBeat.i(12404);

        if (context == null) {
            AppMethodBeat.o(12404);
            // Without a context the value is truncated, not rounded: 10 dp gives 15 px, and 3 dp
            // gives 4.5, cut to 4.
            return (int) (dp * 1.5);
        }

        Resources resources = context.getResources();

        float denstiy = resources.getDisplayMetrics().density;

        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, plus 0.5 is 28.0, giving 28; negative values are still truncated
        // toward zero.
        int result = (int) (dp * denstiy + 0.5f);
        AppMethodBeat.o(12404);
        return result;
    }
}
