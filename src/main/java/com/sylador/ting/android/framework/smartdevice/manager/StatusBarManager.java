package com.sylador.ting.android.framework.smartdevice.manager;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Status bar colour, icon tone and visibility for the smart-device screens. */
public class StatusBarManager {
    /** Status bar colour can be set from API 23 (light icons flag). */
    public static final boolean CAN_CHANGE_STATUSBAR_COLOR = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

    public static boolean canChangeColor(Window window) {
        return window != null && CAN_CHANGE_STATUSBAR_COLOR;
    }

    /** Lays the content under a transparent status bar. */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Hides (fullscreen) or shows the status bar. */
    public static boolean hideStatusBar(Window window, boolean hide) {
        if (window == null) {
            return false;
        }
        if (hide) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        return hide;
    }

    /** darkIcons true: dark status bar icons on a light page; false: light icons. */
    public static void setStatusBarColor(Window window, boolean darkIcons) {
        if (!canChangeColor(window)) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
