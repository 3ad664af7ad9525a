/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseSharedPreferencesUtil {
    protected final SharedPreferences sp;

    protected BaseSharedPreferencesUtil(Context context, String name) {
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void saveString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public long getLong(String key) {
        return sp.getLong(key, -1L);
    }

    public void saveLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public void saveInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void saveBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public void removeByKey(String key) {
        sp.edit().remove(key).apply();
    }

    protected BaseSharedPreferencesUtil(Context context, String name, int mode) {
        sp = context.getApplicationContext().getSharedPreferences(name, mode);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public float getFloat(String key) {
        return sp.getFloat(key, -1f);
    }

    /** Doubles are kept as their text. */
    public double getDouble(String key) {
        try {
            return Double.parseDouble(sp.getString(key, "-1"));
        } catch (Exception e) {
            return -1;
        }
    }

    /** Maps and lists are kept as JSON text; a missing or unreadable value gives null. */
    public HashMap<String, String> getHashMapByKey(String key) {
        return fromJson(key, new TypeToken<HashMap<String, String>>() {});
    }

    public void saveHashMap(String key, java.util.Map<String, String> map) {
        sp.edit().putString(key, new Gson().toJson(map)).apply();
    }

    public ConcurrentHashMap<String, String> getConcurrentHashMapByKey(String key) {
        return fromJson(key, new TypeToken<ConcurrentHashMap<String, String>>() {});
    }

    public ArrayList<String> getArrayList(String key) {
        return fromJson(key, new TypeToken<ArrayList<String>>() {});
    }

    public CopyOnWriteArrayList<String> getCopyOnWriteList(String key) {
        return fromJson(key, new TypeToken<CopyOnWriteArrayList<String>>() {});
    }

    private <V> V fromJson(String key, TypeToken<V> type) {
        String json = sp.getString(key, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type.getType());
        } catch (Exception e) {
            return null;
        }
    }
}
