/*
 * Offers static get and set helpers over one SharePrefHelper created by init. Until init runs,
 * every setter does nothing and every getter returns the default passed in. Each write opens a new
 * editor and commits it at once, discarding the boolean result.
 */
package com.cmcm.xiaobao.phone.commons.sharedpref;

public class SpeakerSharePreferences {
    private static SharePrefHelper appmarket = null;

    public static void init() {
        // The no-argument helper takes the application context from SmartHomeSDK; calling init
        // again replaces the helper.
        appmarket = new SharePrefHelper();

    }


    /**
     * commit writes on the calling thread, so each setter blocks until the file is saved.
     */
    public static void putLong(String keyString, long object) {
        if (appmarket != null)
            appmarket.edit().putLong(keyString, object).commit();

    }

    /**
     * A null Boolean throws NullPointerException when unboxed for putBoolean.
     */
    public static void putBoolean(String keyString, Boolean object) {
        if (appmarket != null)
            appmarket.edit().putBoolean(keyString, object).commit();
    }

    /**
     * Same as setInt, except that a null Integer throws NullPointerException on unboxing.
     */
    public static void putInt(String keyString, Integer object) {
        if (appmarket != null)
            appmarket.edit().putInt(keyString, object).commit();
    }

    public static void putString(String keyString, String object) {
        if (appmarket != null)
            appmarket.edit().putString(keyString, object).commit();
    }

    public static String getString(String keyString, String defValue) {
        if (appmarket != null)
            return appmarket.getString(keyString, defValue);
        else return defValue;
    }

    public static int getInt(String keyString, int defValue) {
        if (appmarket != null)
            return appmarket.getInt(keyString, defValue);
        else return defValue;
    }

    public static void setInt(String keyString, int value) {
        if (appmarket != null)
            appmarket.edit().putInt(keyString, value).commit();
    }

    public static long getLong(String keyString, long defValue) {
        if (appmarket != null)
            return appmarket.getLong(keyString, defValue);
        else return defValue;
    }

    public static void setLong(String keyString, long value) {
        if (appmarket != null)
            appmarket.edit().putLong(keyString, value).commit();
    }

    public static boolean getBoolean(String keyString, boolean defValue) {
        if (appmarket != null)
            return appmarket.getBoolean(keyString, defValue);
        else return defValue;
    }

    public static void setBoolean(String keyString, boolean value) {
        if (appmarket != null)
            appmarket.edit().putBoolean(keyString, value).commit();
    }

    public static float getFloat(String keyString, float defValue) {
        if (appmarket != null)
            return appmarket.getFloat(keyString, defValue);
        else return defValue;
    }

    public static void setFloat(String keyString, float value) {
        if (appmarket != null)
            appmarket.edit().putFloat(keyString, value).commit();
    }

    /**
     * Removing a key that is not stored still commits, leaving the stored values unchanged.
     */
    public static void remove(String key) {
        if (appmarket != null)
            appmarket.edit().remove(key).commit();
    }
}
