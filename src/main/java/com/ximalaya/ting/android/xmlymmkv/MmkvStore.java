/*
 * Wraps a single MMKV instance opened in multi-process mode, with an optional encryption key.
 * Getters pass their defaults straight to MMKV. Every put, remove and clearAll first changes MMKV
 * and then tells the KVAction, when one was given. A class lock and a flag shared by all stores
 * guard the one-time MMKV initialisation, so only the first store built in a process runs it.
 */
package com.ximalaya.ting.android.xmlymmkv;

import android.content.Context;

import com.tencent.mmkv.MMKV;
import com.ximalaya.ting.android.xmlymmkv.action.KVAction;

/**
 * One MMKV file (multi-process, optionally encrypted): typed reads and writes, each write and
 * removal told to the store's KVAction. The first store initialises MMKV, loading its native
 * libraries through ReLinker.
 */
public class MmkvStore {
    /**
     * The flag is volatile and only set under the class lock, so later constructors see it and
     * skip initialisation.
     */
    private static volatile boolean initialized;
    private final MMKV mmkv;
    private final KVAction action;

    public MmkvStore(Context context, String name, KVAction action) {
        this(context, name, null, action);
    }

    public MmkvStore(Context context, String name, String cryptKey, KVAction action) {
        // This must finish before mmkvWithID below, because opening a file needs MMKV to be
        // initialised.
        synchronized (MmkvStore.class) {
            if (!initialized) {
                MMKV.initialize(context, new MmkvLibLoader(this, context));
                initialized = true;
            }
        }
        // A null cryptKey opens the file without encryption.
        this.mmkv = MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE, cryptKey);
        this.action = action;
    }

    /**
     * This only notifies; the caller has already stored the value with encode.
     */
    private void put(String key, Object value) {
        if (action != null) {
            action.onPut(key, value);
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) { return mmkv.decodeBool(key, defaultValue); }
    public int getInt(String key, int defaultValue) { return mmkv.decodeInt(key, defaultValue); }
    public long getLong(String key, long defaultValue) { return mmkv.decodeLong(key, defaultValue); }
    public float getFloat(String key, float defaultValue) { return mmkv.decodeFloat(key, defaultValue); }
    public double getDouble(String key, double defaultValue) { return mmkv.decodeDouble(key, defaultValue); }
    public String getString(String key, String defaultValue) { return mmkv.decodeString(key, defaultValue); }

    public void putBoolean(String key, boolean value) { mmkv.encode(key, value); put(key, value); }
    public void putInt(String key, int value) { mmkv.encode(key, value); put(key, value); }
    public void putLong(String key, long value) { mmkv.encode(key, value); put(key, value); }
    public void putFloat(String key, float value) { mmkv.encode(key, value); put(key, value); }
    public void putDouble(String key, double value) { mmkv.encode(key, value); put(key, value); }
    public void putString(String key, String value) { mmkv.encode(key, value); put(key, value); }

    public boolean contains(String key) {
        return mmkv.containsKey(key);
    }

    public void remove(String key) {
        mmkv.removeValueForKey(key);
        if (action != null) {
            // The old value is not read before removal, so listeners always get null as the value.
            action.onRemove(key, null);
        }
    }

    public void clearAll() {
        // The keys are read before clearing, since MMKV holds none afterwards. Each one is then
        // reported as a separate removal.
        String[] keys = getAllKeys();
        mmkv.clearAll();
        if (action != null) {
            for (String key : keys) {
                action.onRemove(key, null);
            }
        }
    }

    public String[] getAllKeys() {
        // A null from allKeys becomes an empty array, so callers and clearAll can loop without a
        // null check.
        String[] keys = mmkv.allKeys();
        return keys == null ? new String[0] : keys;
    }
}
