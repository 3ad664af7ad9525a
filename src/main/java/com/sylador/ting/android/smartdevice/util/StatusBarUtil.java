package com.sylador.ting.android.smartdevice.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Immersive status bar for the smart-device screens: the page draws under a transparent bar with
 * dark icons, where the system allows it (API 23 and up).
 */
public class StatusBarUtil {

    /** The window can take a transparent bar with dark icons. */
    public static boolean handleStatus(Window window) {
        return window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean handleStatus(Activity activity) {
        if (activity == null || !handleStatus(activity.getWindow())) {
            return false;
        }
        transparencyBar(activity.getWindow());
        return true;
    }

    /** Dark status bar icons are supported (the framework's light-status-bar flag). */
    public static boolean supportBrand() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static void transparencyBar(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** The system status bar height in pixels (0 where the system does not say). */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
