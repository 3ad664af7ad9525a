/*
 * Wraps the "appmarketpreferences" SharedPreferences file for AppPrefs, getting its context from
 * SpeakerApp. The constructor fetches the file once for editor(). Each getter looks it up again
 * through getPrefs().
 */
package com.aldazo.evtaria.speakerclient.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.aldazo.evtaria.speakerclient.SpeakerApp;

public class SharedPrefStore {

    /**
     * Filled on first use by getPrefs() and then reused.
     */
    private Context context;

    /**
     * Set once in the constructor and used only by editor(), so writes always go through the
     * instance fetched at construction.
     */
    private SharedPreferences prefs = null;

    public SharedPrefStore() {
        this.prefs = getPrefs();
    }

    private SharedPreferences getPrefs() {
        // SpeakerApp's context must already exist when the first store is built.
        if (context == null) {
            context = SpeakerApp.getAppContext();
        }

        // MODE_MULTI_PROCESS from API 11 on, MODE_PRIVATE before
        if (Build.VERSION.SDK_INT >= 11) {
            return context.getSharedPreferences("appmarketpreferences", 0x0004);
        }
        return context.getSharedPreferences("appmarketpreferences", 0x0000);
    }

    public SharedPreferences.Editor editor() {
        return prefs.edit();
    }

    public int getInt(String key, int value) {
        // Each read calls getPrefs() again rather than reading the cached field.
        return getPrefs().getInt(key, value);
    }

    public String getString(String key, String value) {
        return getPrefs().getString(key, value);
    }

    public long getLong(String key, long value) {
        return getPrefs().getLong(key, value);
    }

    public boolean getBoolean(String key, boolean value) {
        return getPrefs().getBoolean(key, value);
    }

    public float getFloat(String key, float value) {
        return getPrefs().getFloat(key, value);
    }

}
