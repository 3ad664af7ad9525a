/*
 * Wraps one private SharedPreferences file with static getters and setters for strings, booleans,
 * ints, floats and longs. Every write uses commit(), so it is saved synchronously before the
 * setter returns; each getter returns the given default when the key is absent.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;

import com.aldazo.evtaria.speakerclient.SpeakerApp;

/**
 * 偏好设置的统一管理
 *
 */
public class PreferenceManager {
    /**
     * Initialized on first use of the class, so SpeakerApp.mAppInstance must be non-null by then or
     * class initialization fails.
     */
    private static SharedPreferences SHARED_PREFS = SpeakerApp.mAppInstance
            .getSharedPreferences("SpeakerSharedPreference", Context.MODE_PRIVATE);
    
    public static String getString(String key, String defValue) {
        return SHARED_PREFS.getString(key, defValue);
    }
    
    public static void setString(String key, String value) {
        SHARED_PREFS.edit().putString(key, value).commit();
        // Reads the value back right after the commit and writes it to the debug log.
        String aTemp = SHARED_PREFS.getString(key, "");
        AppLogger.debug("", aTemp);
    }
    
    public static boolean getBoolean(String key, boolean defValue) {
        return SHARED_PREFS.getBoolean(key, defValue);
    }
    
    public static void setBoolean(String key, boolean value) {
        SHARED_PREFS.edit().putBoolean(key, value).commit();
    }
    
    public static void setInt(String key, int value) {
        SHARED_PREFS.edit().putInt(key, value).commit();
    }
    
    public static int getInt(String key, int defValue) {
        return SHARED_PREFS.getInt(key, defValue);
    }
    
    public static void setFloat(String key, float value) {
        SHARED_PREFS.edit().putFloat(key, value).commit();
    }
    
    public static float getFloat(String key, float defValue) {
        return SHARED_PREFS.getFloat(key, defValue);
    }
    
    public static void setLong(String key, long value) {
        SHARED_PREFS.edit().putLong(key, value).commit();
    }
    
    public static long getLong(String key, long defValue) {
        return SHARED_PREFS.getLong(key, defValue);
    }
    
    public static boolean isHas(String key) {
        // True for any stored type, so a key written with setInt is also reported here.
        return SHARED_PREFS.contains(key);
    }
    
    public static void remove(String key) {
        SHARED_PREFS.edit().remove(key).commit();
    }
}
