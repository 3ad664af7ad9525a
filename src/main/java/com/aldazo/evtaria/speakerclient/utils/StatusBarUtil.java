package com.aldazo.evtaria.speakerclient.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.aldazo.evtaria.speakerclient.SpeakerApp;

/**
 * Status bar helpers of the app's screens: a transparent status bar over the content (the screens then pad
 * their title by getStatusBarHeight()) and dark or light status bar text. The callers name the same few
 * operations in several ways; each name is kept here.
 */
public class StatusBarUtil {

    /** Height of the system status bar in pixels (0 when the system does not say). */
    public static int getStatusBarHeight() {
        android.content.res.Resources res = SpeakerApp.getAppContext().getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Lays the window under a transparent status bar; true when the system allows it. */
    public static boolean makeTranslucent(Window window) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        return true;
    }

    /** Whether the window's content lies under the status bar (so the screen pads its title). */
    public static boolean isTranslucentStatus(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        return (activity.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
    }

    public static boolean setTranslucent(Activity activity) {
        return activity != null && makeTranslucent(activity.getWindow());
    }

    public static void transparencyBar(Activity activity) {
        setTranslucent(activity);
    }

    /** Makes the status bar transparent and answers whether the content now lies under it. */
    public static boolean handleStatus(Activity activity) {
        return setTranslucent(activity);
    }

    public static boolean isImmersive(Activity activity) {
        return isTranslucentStatus(activity);
    }

    public static boolean supportsTranslucent(Activity activity) {
        return isTranslucentStatus(activity);
    }

    public static boolean isStatusBarTranslucent(Activity activity) {
        return isTranslucentStatus(activity);
    }

    public static boolean isTranslucentStatusBar(Activity activity) {
        return isTranslucentStatus(activity);
    }

    /** Immersive on: content under a transparent status bar; off: the plain system bar. */
    public static void setImmersive(Activity activity, boolean immersive) {
        if (activity == null) {
            return;
        }
        if (immersive) {
            setTranslucent(activity);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public static void setRootViewFitsSystemWindows(Activity activity, boolean fits) {
        if (activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fits);
        }
    }

    /** Whether the status bar text colour can be chosen (API 23 and up). */
    public static boolean canSetTextColor() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** Dark status bar text (for a light title) or light text. */
    public static void setStatusBarStyle(Activity activity, boolean darkText) {
        if (activity == null || !canSetTextColor()) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setDarkText(Activity activity) {
        setStatusBarStyle(activity, true);
    }

    public static void setLightStatusBar(Activity activity) {
        setStatusBarStyle(activity, true);
    }

    public static boolean shouldStyleWindow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static void prepareWindow(Window window) {
        makeTranslucent(window);
    }

    /** Dark status bar text on a window already made translucent. */
    public static void styleWindow(Window window) {
        if (window != null && canSetTextColor()) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static boolean isSupported(Window window) {
        return window != null && shouldStyleWindow();
    }

    /** Whether the status bar needs the compatible (transparent, dark text) mode set by hand. */
    public static boolean needsCompat() {
        return shouldStyleWindow();
    }

    public static void applyStatusBarMode(Window window) {
        makeTranslucent(window);
        styleWindow(window);
    }
}
