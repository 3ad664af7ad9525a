/*
 * Static wrappers over one private SharedPreferences file, opened from BaseApp's context on every
 * call. Writes use apply, so a later read sees them at once while the disk write happens in the
 * background.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sdk.orion.ui.baselibrary.BaseApp;

/**
 * The SDK screens' small settings (guide shown, command count...), in the "orion_sdk_ui"
 * preferences.
 */
public class SpUtils {

    private static SharedPreferences prefs() {
        return BaseApp.getAppContext().getSharedPreferences("orion_sdk_ui", Context.MODE_PRIVATE);
    }

    public static void saveBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as false.
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void saveInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        // A missing key reads as 0; a key saved with another type throws ClassCastException when
        // read here.
        return prefs().getInt(key, 0);
    }

    public static void saveString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key reads as an empty string, never null.
        return prefs().getString(key, "");
    }
}
