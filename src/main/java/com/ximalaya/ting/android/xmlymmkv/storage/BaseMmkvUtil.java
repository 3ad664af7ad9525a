/*
 * Typed get and put helpers over one MmkvStore, held in the protected mmkv field, which subclasses
 * must set before use. Every method first checks that field; when it is null, all but clear log an
 * error and then return a fallback or do nothing. Scalars go straight through to the store. Maps
 * and string lists are saved as JSON text with putString and parsed back from getString, so a
 * value written by putMap, putConcurrentMap, putArrayList or putCopyOnWriteList must be read with
 * the matching map or list getter.
 */
package com.ximalaya.ting.android.xmlymmkv.storage;

import com.google.gson.Gson;
import com.ximalaya.ting.android.xmlymmkv.MmkvStore;
import com.ximalaya.ting.android.xmutil.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * MMkv功能的 基类
 * 作用:针对不同类型的数据做处理，便于读取，存储
 */
public abstract class BaseMmkvUtil{

    /**
     * Every call goes to this store. Nothing in this class assigns it, so a subclass must fill it;
     * until then every call takes the null fallback.
     */
    protected MmkvStore mmkv;

    /**
     * Returns defaultValue when the store is missing, and otherwise passes it to the store as the
     * default for the key.
     */
    public boolean getBooleanOr(String key, boolean defaultValue) {
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return defaultValue;
        }
        return mmkv.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return;
        }
        mmkv.putBoolean(key, value);
    }

    /**
     * Same as getBooleanOr with false as the default.
     */
    public boolean getBoolean(String key) {
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return false;
        }
        return mmkv.getBoolean(key, false);
    }

    /**
     * A missing key falls back to "{}", which gives an empty map. Each top-level value is kept in
     * its optString form, so numbers and nested objects come back as text; for example, stored
     * {"a":"1","b":2} yields a->"1" and b->"2".
     */
    public ConcurrentHashMap getConcurrentMap(String key) {
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return new ConcurrentHashMap();
        }
        ConcurrentHashMap map = new ConcurrentHashMap<>();
        String hashMapString = mmkv.getString(key, "{}");
        // A null from the store returns the empty map without parsing.
        if (null == hashMapString) {
            return map;
        }
        try {
            JSONObject jsonObject = new JSONObject(hashMapString);
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String keyName = it.next();
                map.put(keyName, jsonObject.optString(keyName));
            }
        } catch (Exception e) {
            Logger.e("XmMMKV_BaseMMKVUtil", "Method: getConcurrentHashMap. Exception Message:" + e.getMessage());
        }
        return map;
    }

    /**
     * Parses a JSON array text, defaulting to "[]", and adds each element through getString; for
     * example, stored ["x","y"] gives [x, y]. Text that is not a JSON array is logged and yields
     * an empty list, and a failure partway through keeps the elements read so far.
     */
    public CopyOnWriteArrayList<String> getCopyOnWriteList(String key) {
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return new CopyOnWriteArrayList<>();
        }
        CopyOnWriteArrayList<String> list = new CopyOnWriteArrayList<>();
        String arrayString = mmkv.getString(key, "[]");
        if (null == arrayString) {
            return list;
        }
        try {
            JSONArray jsonArray = new JSONArray(arrayString);
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.getString(i));
            }
        } catch (Exception e) {
            Logger.e("XmMMKV_BaseMMKVUtil", "Method: getCopyOnWriteList. Exception Message:" + e.getMessage());
        }
        return list;
    }

    /**
     * Uses -1 as the fallback for a missing store and also as the store default, so callers who
     * need another sentinel should use getDoubleOr.
     */
    public double getDouble(String key){
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return -1D;
        }
        return mmkv.getDouble(key, -1D);
    }

    /**
     * Same -1 fallback rule as getDouble; getFloatOr takes a custom default.
     */
    public float getFloat(String key){
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return -1F;
        }
        return mmkv.getFloat(key, -1F);
    }

    /**
     * Same parsing as getConcurrentMap but into a HashMap; optString already returns a String, so
     * every value is text.
     */
    public Map getHashMap(String key) {
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return new HashMap();
        }
        Map map = new HashMap();
        String hashMapString = mmkv.getString(key, "{}");
        if (null == hashMapString) {
            return map;
        }
        try {
            JSONObject jsonObject = new JSONObject(hashMapString);
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String keyName = it.next();
                map.put(keyName, jsonObject.optString(keyName).toString());
            }
        } catch (Exception e) {
            Logger.e("XmMMKV_BaseMMKVUtil", "Method: getHashMap. Exception Message:" + e.getMessage());
        }
        return map;
    }

    /**
     * Returns 0 when the store is missing but passes -1 as the store default; getIntOr lets the
     * caller choose one value for both cases.
     */
    public int getInt(String key) {
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return 0;
        }
        return mmkv.getInt(key, -1);
    }

    /**
     * -1 serves both as the missing-store result and as the store default.
     */
    public long getLong(String key) {
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return -1L;
        }
        return mmkv.getLong(key, -1L);
    }

    /**
     * The empty string is the fallback for a missing store and also the store default, so an
     * absent key and a stored "" look alike.
     */
    public String getString(String key) {
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return "";
        }
        return mmkv.getString(key, "");
    }

    /**
     * 从mmkv中移除key.
     */
    public void remove(String key) {
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return;
        }
        mmkv.remove(key);
    }

    /**
     * *********** int ***********.
     */

    public int getIntOr(String key, int defaultValue) {
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return defaultValue;
        }
        return mmkv.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return;
        }
        mmkv.putInt(key, value);
    }

    /**
     * *********** long ***********.
     */

    public long getLongOr(String key, long defaultValue) {
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return defaultValue;
        }
        return mmkv.getLong(key, defaultValue);
    }
    public void putLong(String key, long value) {
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return;
        }
        mmkv.putLong(key, value);
    }
    /**
     * *********** float ***********.
     */
    public float getFloatOr(String key, float defaultValue) {
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return defaultValue;
        }
        return mmkv.getFloat(key, defaultValue);
    }
    public void putFloat(String key, float value) {
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return;
        }
        mmkv.putFloat(key, value);
    }
    /**
     * *********** double ***********.
     */
    public double getDoubleOr(String key, double defaultValue) {
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return defaultValue;
        }
        return mmkv.getDouble(key, defaultValue);
    }
    public void putDouble(String key, double value) {
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return;
        }
        mmkv.putDouble(key, value);
    }
    /**
     * *********** String ***********.
     */

    public String getStringOr(String key, String defaultValue) {
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return defaultValue;
        }
        return mmkv.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return;
        }
        mmkv.putString(key, value);
    }

    /**
     * 保存Map对象中的数据到MMKV中
     *
     * 将map的类型由Map->JsonObject->String,再保存到mmkv中
     * 将map的类型由String->JsonObject->Map，从mmkv中读取,
     */
    public void putMap(String key, Map<String, String> map){
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return;
        }
        // JSONObject takes the entries and toString gives compact JSON text, so {a=1} is saved as
        // {"a":"1"}; read it back with getHashMap or getConcurrentMap.
        JSONObject json = new JSONObject(map);
        mmkv.putString(key, json.toString());
    }

    /**
     * Same parsing as getCopyOnWriteList but returns a plain ArrayList. It can read what
     * putArrayList writes with Gson, because Gson writes a list of strings as a JSON array.
     */
    public ArrayList<String> getArrayList(String key) {
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return new ArrayList<>();
        }
        ArrayList<String> list = new ArrayList<>();
        String arrayString = mmkv.getString(key, "[]");
        if (null == arrayString) {
            return list;
        }
        try {
            JSONArray jsonArray = new JSONArray(arrayString);
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.getString(i));
            }
        } catch (Exception e) {
            Logger.e("XmMMKV_BaseMMKVUtil", "Method: getArrayList. Exception Message:" + e.getMessage());
        }
        return list;
    }

    public void putConcurrentMap(String key, ConcurrentHashMap map){
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return;
        }
        // Entries go through JSONObject, so values that are not strings are saved in their JSON
        // form and come back as text from the map getters.
        JSONObject json = new JSONObject(map);
        mmkv.putString(key, json.toString());
    }

    public void putArrayList(String key, ArrayList<String> arrayList) {
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return;
        }
        // Gson writes the list as a JSON array of strings, the same shape JSONArray gives in
        // putCopyOnWriteList, so either list getter can read the result.
        mmkv.putString(key, new Gson().toJson(arrayList));
    }

    public void putCopyOnWriteList(String key, CopyOnWriteArrayList<String> list) {
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return;
        }
        mmkv.putString(key, new JSONArray(list).toString());
    }

    public boolean contains(String key) {
        if (null == mmkv) {
            Logger.e("XmMMKV_BaseMMKVUtil", "The mmkv is null, the operation On mmkv is invalid.\n 内部mmkv初始化失败");
            return false;
        }
        return mmkv.contains(key);
    }

    public void clear() {
        // Unlike the other methods, a missing store is ignored here without logging.
        if (null == mmkv) {
            return;
        }
        mmkv.clearAll();
    }
}
