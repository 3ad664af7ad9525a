/*
 * Offers static get and put helpers for each primitive type over one SharedPrefStore. The store
 * exists only after init() has been called. Before that, every getter returns its default and
 * every putter does nothing. Each write opens a fresh editor and commits it with apply().
 */
package com.aldazo.evtaria.speakerclient.storage;

public class AppPrefs {

    /**
     * Stays null until init(), and each call to init() replaces it with a new store.
     */
    private static SharedPrefStore prefs;

    public static void init() {
        prefs = new SharedPrefStore();
    }

    public static void putString(String key, String text) {
        // Writes made before init() are dropped without any error.
        if (prefs == null)
            return;
        // apply() commits in the background, so the method returns before the value is on disk.
        prefs.editor().putString(key, text).apply();
    }

    public static String getString(String key, String def) {
        // Before init() this returns the caller's default, even for keys that are already stored.
        if (prefs == null)
            return def;
        return prefs.getString(key, def);
    }

    public static void putInt(String key, int val) {
        if (prefs == null)
            return;
        prefs.editor().putInt(key, val).apply();
    }

    public static int getInt(String key, int def) {
        if (prefs == null)
            return def;
        return prefs.getInt(key, def);
    }

    public static long getLong(String key, long longdef) {
        if (prefs == null)
            return longdef;
        return prefs.getLong(key, longdef);
    }

    public static void putLong(String key, long val) {
        if (prefs == null)
            return;
        prefs.editor().putLong(key, val).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        if (prefs == null)
            return def;
        return prefs.getBoolean(key, def);
    }

    public static void putBoolean(String key,boolean value){
        if (prefs == null)
            return;
        prefs.editor().putBoolean(key, value).apply();
    }

    public static float getFloat(String key, float def) {
        if (prefs == null)
            return def;
        return prefs.getFloat(key, def);
    }

    public static void putFloat(String key, float val) {
        if (prefs == null)
            return;
        prefs.editor().putFloat(key, val).apply();
    }
}
