/*
 * Keeps named sets of keys in two MmkvStore files. In the local file, a process stores its sets
 * under pid-suffixed names, and the global file holds the merged sets. Sets are written as Gson
 * JSON arrays and read back with org.json into new HashSets. One lazily created instance is shared
 * per process through a static field.
 */
package com.ximalaya.ting.android.xmlymmkv.broadcast.trigger;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.ximalaya.ting.android.xmlymmkv.MmkvStore;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashSet;

import org.json.JSONArray;

/**
 * 该类负责维护Key集合的操作
 */
public class TriggerStore {
    private static volatile TriggerStore instance;
    private MmkvStore localStore; // XmMMKV 进程临时Key
    private MmkvStore globalStore; // XmMMKV 全局Key

    private TriggerStore(Context context) {
        AppMethodBeat.i(43764);
        // Both listeners receive this object before the constructor finishes, and their callbacks
        // do nothing.
        globalStore = new MmkvStore(context, "xmly_trigger_file_global", new GlobalTriggerListener(this));
        localStore = new MmkvStore(context, "xmly_trigger_file_local", new LocalTriggerListener(this));
        AppMethodBeat.o(43764);
    }

    public static TriggerStore getInstance(Context context) {
        AppMethodBeat.i(43761);
        // Double-checked locking: the volatile field makes a fully built instance visible to other
        // threads. Only the first caller's context is ever used.
        if (instance != null) {
            AppMethodBeat.o(43761);
            return instance;
        }

        synchronized (TriggerStore.class) {
            if (instance == null) {
                instance = new TriggerStore(context);
            }
        }
        AppMethodBeat.o(43761);
        return instance;
    }

    /**
     * 保存临时Key
     *
     * @param key        临时Key
     * @param keyHashSet 存储的是XmMMKV key集合
     */
    public void putLocalKeys(String key, HashSet<String> keyHashSet) {
        AppMethodBeat.i(43768);
        // A fresh Gson turns the set into a JSON array string. For example, {a,b} becomes
        // ["a","b"] or ["b","a"], since HashSet order is unspecified.
        localStore.putString(key, new Gson().toJson(keyHashSet));
        AppMethodBeat.o(43768);
    }

    /**
     * @param key 临时Key
     * @return 临时Key对应的XmMMKV key集合
     */
    public HashSet<String> getLocalKeys(String key) {
        AppMethodBeat.i(43777);
        HashSet<String> keyHashSet = new HashSet<>();
        // A missing entry defaults to "[]", which gives an empty set.
        String keyString = localStore.getString(key, "[]");
        Log.i("XmMMKV_TriggerMMKV", "key: " + key + " keyString: " + keyString);
        // On a parse error, the message is logged and the set keeps whatever was added before the
        // failure, possibly nothing.
        try {
            JSONArray jsonArray = new JSONArray(keyString);
            for (int i = 0; i < jsonArray.length(); i++) {
                keyHashSet.add(jsonArray.getString(i));
            }
        } catch (Exception e) {
            Log.e("XmMMKV_TriggerMMKV", "Method: getTriggerLocalKeys. Exception Message: " + e.getMessage());
        }
        AppMethodBeat.o(43777);
        return keyHashSet;
    }

    /**
     * 保存全局Key
     *
     * @param key        全局Key
     * @param keyHashSet 存储的是XmMMKV key集合
     */
    public void putGlobalKeys(String key, HashSet<String> keyHashSet) {
        AppMethodBeat.i(43766);
        globalStore.putString(key, new Gson().toJson(keyHashSet));
        AppMethodBeat.o(43766);
    }

    /**
     * @param key 全局Key
     * @return 全局Key对应的XmMMKV key集合
     */
    public HashSet<String> getGlobalKeys(String key) {
        AppMethodBeat.i(43773);
        HashSet<String> keyHashSet = new HashSet<>();
        // Decodes the same way as getLocalKeys, but without the trace log of the raw string.
        String keyString = globalStore.getString(key, "[]");
        try {
            JSONArray jsonArray = new JSONArray(keyString);
            for (int i = 0; i < jsonArray.length(); i++) {
                keyHashSet.add(jsonArray.getString(i));
            }
        } catch (Exception e) {
            Log.e("XmMMKV_TriggerMMKV", "Method: getTriggerKeys. Exception Message: " + e.getMessage());
        }
        AppMethodBeat.o(43773);
        return keyHashSet;
    }

    /**
     * @return 临时Key集合
     */
    public String[] getAllLocalKeys() {
        AppMethodBeat.i(43789);
        // Returns the entry names in the local file; syncKeys sorts them into save, delete and
        // update by prefix.
        String[] allKeys = localStore.getAllKeys();
        AppMethodBeat.o(43789);
        return allKeys;
    }

    /**
     * 删除默认的全局Key
     */
    public void clearDefaultKeys() {
        AppMethodBeat.i(43785);
        String keySave = "key_save";
        String keyDelete = "key_delete";
        // After removal, getGlobalKeys returns an empty set for these names until putGlobalKeys
        // writes them again.
        globalStore.remove(keySave);
        globalStore.remove(keyDelete);
        globalStore.remove("key_update");
        AppMethodBeat.o(43785);
    }
}
