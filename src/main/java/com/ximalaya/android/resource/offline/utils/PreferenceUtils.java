package com.ximalaya.android.resource.offline.utils;

import android.content.Context;

import app.offline.OfflineManager;

/** Values of the offline-resource module in its own SharedPreferences file. */
public final class PreferenceUtils {
    private static final String FILE = "offline_resource";

    private PreferenceUtils() {
    }

    public static long getLong(String key) {
        return OfflineManager.getApplication().getSharedPreferences(FILE, Context.MODE_PRIVATE).getLong(key, 0L);
    }
}
