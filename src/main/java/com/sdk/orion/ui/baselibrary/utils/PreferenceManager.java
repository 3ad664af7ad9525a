/*
 * Static wrapper around one private SharedPreferences file, opened from BaseApp's application
 * context when the class first loads, so that context must already exist. Getters return the
 * stored value or the given default, and setters and remove commit through apply().
 */
package com.sdk.orion.ui.baselibrary.utils;

import com.cmcm.xiaobao.phone.commons.log.LogUtil;
import android.content.Context;
import android.content.SharedPreferences;

import com.sdk.orion.ui.baselibrary.BaseApp;

public class PreferenceManager {

    private static SharedPreferences SHARED_PREFS = BaseApp.getAppContext().getSharedPreferences("SpeakerSharedPreference", Context.MODE_PRIVATE);

    /**
     * 返回SharedPreferences存放的内容
     *
     * @param key key键信息
     * @return SharedPreferences存放的内容
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        // Reading a key stored under a different type throws ClassCastException rather than
        // returning the default.
        return SHARED_PREFS.getBoolean(key, defaultValue);
    }

    public static float getFloat(String key, float defaultValue) {
        return SHARED_PREFS.getFloat(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return SHARED_PREFS.getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return SHARED_PREFS.getLong(key, defaultValue);
    }

    /**
     * 返回SharedPreferences存放的内容
     *
     * @param key key键信息
     * @return SharedPreferences存放的内容
     */
    public static String getString(String key, String defaultValue) {
        return SHARED_PREFS.getString(key, defaultValue);
    }

    /**
     * 查询是否含有某个key
     *
     * @param key key键信息
     * @return 是否包含某个key
     */
    public static boolean isHas(String key) {
        return SHARED_PREFS.contains(key);
    }

    /**
     * 移除Key Vlaue内容
     *
     * @param key String
     */
    public static void remove(String key) {
        // apply() updates memory at once and writes to disk in the background, so a following get
        // sees the change before the write finishes.
        SHARED_PREFS.edit().remove(key).apply();
    }

    public static void setBoolean(String key, boolean value) {
        SHARED_PREFS.edit().putBoolean(key, value).apply();
    }

    public static void setFloat(String key, float value) {
        SHARED_PREFS.edit().putFloat(key, value).apply();
    }

    public static void setInt(String key, int value) {
        SHARED_PREFS.edit().putInt(key, value).apply();
    }

    public static void setLong(String key, long value) {
        SHARED_PREFS.edit().putLong(key, value).apply();
    }

    /**
     * 储存一个Key Vlaue对
     *
     * @param key   String
     * @param value String
     */
    public static void setString(String key, String value) {
        SHARED_PREFS.edit().putString(key, value).apply();
        // Reads the value back and logs it with an empty tag. A null value removes the key, so it
        // logs as an empty string.
        LogUtil.d("", SHARED_PREFS.getString(key, ""));
    }

}
