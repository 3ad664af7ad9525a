/*
 * Each call reopens the SDK's private preference file through the context OrionClient holds, so
 * all reads and writes share one store with no setup here beyond that context. Writes use apply(),
 * which updates the in-memory values at once and writes them to disk in the background.
 */
package com.sdk.orion.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sdk.orion.orion.OrionClient;

/**
 * Static reads and writes on the SDK's own preference file (unset: "", 0, false or the given default).
 * The SDK's context (OrionClient) must be set before first use.
 */
public class SPUtil {

    /**
     * Looked up on every call rather than cached here; Android hands back the same instance for
     * the same file name.
     */
    private static SharedPreferences prefs() {
        return OrionClient.getOrionContext().getSharedPreferences("orion_sdk_sp", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static void saveString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void saveBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public static void saveLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
