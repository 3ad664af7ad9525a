package com.sylador.ting.android.framework.smartdevice.util;

import android.app.Activity;
import android.os.Build;
import android.view.ViewTreeObserver;

import config.center.ConfigCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Small view and activity checks of the framework's pages.
 */
public class ToolUtil {

    /** The activity exists and is neither finishing nor destroyed. */
    public static boolean activityIsValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void removeGlobalOnLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (observer != null && observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(listener);
        }
    }

    /** "Android 13"-style system version for the pages' device info. */
    public static String getSimpleSystemVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /** A URL query ("a=1&b=2") as a map; a key without "=" maps to "". Null for an empty query. */
    public static Map<String, String> getQueryMap(String query) {
        if (query == null || query.isEmpty()) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            map.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
        }
        return map;
    }

    public interface ConfigIntCallback {
        void onValue(int value);
    }

    /**
     * Gives the callback the config centre's int (group, key), or defaultValue when it has none;
     * with listenUpdate the callback hears the value again after each config refresh.
     */
    public static void configCenterIntCheck(String group, String key, int defaultValue, boolean listenUpdate, ConfigIntCallback callback) {
        if (callback == null) return;
        callback.onValue(ConfigCenter.getInstance().getIntOrDefault(group, key, defaultValue));
        if (listenUpdate) {
            ConfigCenter.getInstance().addListener(() -> callback.onValue(ConfigCenter.getInstance().getIntOrDefault(group, key, defaultValue)));
        }
    }
}
