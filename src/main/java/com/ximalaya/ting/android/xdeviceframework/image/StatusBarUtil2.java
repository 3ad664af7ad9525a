/*
 * Status bar helpers that take a Window and return at once when it is null.
 * setStatusBarTranslucent lets the content run under a transparent bar by setting window flags and
 * decor system UI flags, and records the choice in translucentStatusBar. initWindow,
 * setTransparent and applyStatusBarStyle all call it. The icon helpers all reduce to
 * setStatusBarDarkFont and differ only in whether they invert their argument.
 */
package com.ximalaya.ting.android.xdeviceframework.image;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers: a transparent (translucent) status bar drawn over the content, dark or
 * light icons, hiding it. translucentStatusBar tells views whether to pad for it.
 */
public class StatusBarUtil2 {

    /**
     * Set by each setStatusBarTranslucent call; applyStatusBarStyle reapplies it to another
     * window.
     */
    public static boolean translucentStatusBar = true;
    public static boolean transparentSupported = true;

    public static void initWindow(Window window) {
        setStatusBarTranslucent(window, true);
    }

    public static void applyStatusBarStyle(Window window) {
        setStatusBarTranslucent(window, translucentStatusBar);
    }

    public static void setTransparent(Activity activity) {
        setStatusBarTranslucent(activity.getWindow(), true);
    }

    public static void setStatusBarTranslucent(Window window, boolean translucent) {
        if (window == null) return;
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (translucent) {
            // The translucent flag is cleared and the window draws the bar's background, so the
            // transparent colour shows the content rather than a tinted overlay.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // LAYOUT_FULLSCREEN starts the content at the top, under the bar; LAYOUT_STABLE keeps
            // the insets fixed.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            // Only LAYOUT_FULLSCREEN is cleared; LAYOUT_STABLE, the window flags and the colour
            // stay as they were.
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        decor.setSystemUiVisibility(flags);
        translucentStatusBar = translucent;
    }

    /** Dark icons (for a light background) when dark is true. */
    public static void setStatusBarDarkFont(Window window, boolean dark) {
        if (window == null) return;
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // LIGHT_STATUS_BAR gives dark icons; all other bits are kept.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarMode(Window window, boolean darkFont) {
        setStatusBarDarkFont(window, darkFont);
    }

    public static void setLightStatusBar(Window window, boolean light) {
        setStatusBarDarkFont(window, light);
    }

    public static void setDarkStatusBar(Window window, boolean dark) {
        // Inverted: dark true gives light icons. setStatusBarDarkMode below works the same way.
        setStatusBarDarkFont(window, !dark);
    }

    public static void setStatusBarDarkMode(Window window, boolean darkMode) {
        setStatusBarDarkFont(window, !darkMode);
    }

    public static void setStatusBarHidden(Window window, boolean hidden) {
        if (window == null) return;
        if (hidden) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
