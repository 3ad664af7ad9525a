package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;

/** The app's small text cache under the name the speaker history uses; the store is PreferenceStore. */
public class MyCache {
    private final PreferenceStore store;

    private MyCache(PreferenceStore store) {
        this.store = store;
    }

    public static MyCache get(Context context) {
        return new MyCache(PreferenceStore.getInstance(context));
    }

    public void put(String key, String value) {
        store.putString(key, value);
    }

    /** The text stored under key, or null. */
    public String getAsString(String key) {
        return store.getString(key);
    }
}
