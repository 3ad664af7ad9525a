/*
 * Each get and put creates a new SharePrefHelper. get dispatches on the method's declared value
 * type, while put checks the runtime class of the value. put(null) removes the key, and any other
 * type is stored as its toString text. Writes use apply, so they are queued instead of finished
 * before the method returns.
 */
package com.cmcm.xiaobao.phone.commons.sharedpref.core;

import android.content.SharedPreferences;

import com.cmcm.xiaobao.phone.commons.sharedpref.SharePrefHelper;

/**
 * Reads and writes one key of the app's preferences as the method's value type (String, Boolean,
 * Integer, Long or Float). A missing key answers the @DEFAULT value, else null, false or 0.
 */
@SuppressWarnings("unchecked")
public class SharedPrefCall<T> implements Call<T> {
    private final ServiceMethod method;
    /**
     * Starts as the method's key; setKey redirects only this call object.
     */
    private String key;

    public SharedPrefCall(ServiceMethod method) {
        this.method = method;
        this.key = method.key;
    }

    @Override
    public T get() {
        SharePrefHelper helper = new SharePrefHelper();
        String def = method.defaultValue;
        Object value;
        if (method.valueType == Boolean.class) {
            // Only a default of "true" (ignoring case) gives true; anything else, or none, gives
            // false.
            value = helper.getBoolean(key, def != null && Boolean.parseBoolean(def));
        } else if (method.valueType == Integer.class) {
            // A null or empty default gives 0; non-numeric text throws NumberFormatException on
            // read.
            value = helper.getInt(key, def == null || def.isEmpty() ? 0 : Integer.parseInt(def));
        } else if (method.valueType == Long.class) {
            value = helper.getLong(key, def == null || def.isEmpty() ? 0L : Long.parseLong(def));
        } else if (method.valueType == Float.class) {
            value = helper.getFloat(key, def == null || def.isEmpty() ? 0f : Float.parseFloat(def));
        } else {
            // Every other type is read as a string, so the cast below is unchecked.
            value = helper.getString(key, def);
        }
        return (T) value;
    }

    @Override
    public void put(T value) {
        SharedPreferences.Editor editor = new SharePrefHelper().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Unknown value types are stored as text and come back as strings from get.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    @Override
    public void remove() {
        new SharePrefHelper().edit().remove(key).apply();
    }

    @Override
    public Call<T> setKey(String name) {
        this.key = name;
        return this;
    }
}
