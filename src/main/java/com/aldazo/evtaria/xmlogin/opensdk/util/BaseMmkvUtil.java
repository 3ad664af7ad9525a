/*
 * Wraps one MmkvUtil store, chosen by an id, in typed get and save methods for ints, booleans,
 * floats, doubles, longs, strings, string lists and maps, plus containsKey, removeKey and clear.
 * The constructor attaches a context and obtains the store. Every later method reads or writes
 * that same instance, so an object is usable only once construction has succeeded. Each method
 * wraps its single delegated call in an AppMethodBeat.i and AppMethodBeat.o pair that share one
 * number. Subclasses can reach the context through mAppContext.
 */
package com.aldazo.evtaria.xmlogin.opensdk.util;

import android.content.Context;

import com.ximalaya.ting.android.xmlymmkv.storage.MmkvUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseMmkvUtil {
    /**
     * Set once in the constructor. Every accessor dereferences it without a null check.
     */
    private MmkvUtil mmkvUtil;
    /**
     * Holds the application context when the given context returns one, and otherwise the given
     * context itself.
     */
    protected Context mAppContext;

    public BaseMmkvUtil(Context context, String mmapId) {
        AppMethodBeat.i(29039);

        // A null context is rejected before any store is touched. AppMethodBeat.o is called before
        // the throw, so the pair opened above is still closed on this path.
        if (context == null) {
            IllegalArgumentException exception = new IllegalArgumentException("context can not be null!!");
            AppMethodBeat.o(29039);
            throw exception;
        } else {
            // Null and empty ids both fall back to the same fixed id. For example, new
            // BaseMmkvUtil(ctx, null) and new BaseMmkvUtil(ctx, "") request the same store.
            if (mmapId == null || mmapId.length() == 0) {
                mmapId = "ting_data_mmkv";
            }

            this.mAppContext = context.getApplicationContext();
            // If getApplicationContext returns null, the given context is kept, so attachContext
            // is never handed null.
            if (this.mAppContext == null) {
                this.mAppContext = context;
            }

            // Runs on every construction, ahead of the getInstanceWithoutKey lookup.
            MmkvUtil.attachContext(this.mAppContext);
            this.mmkvUtil = MmkvUtil.getInstanceWithoutKey(mmapId);
            AppMethodBeat.o(29039);
        }
    }

    /**
     * The getters come in overloaded pairs. The one-argument form calls the plain MmkvUtil getter,
     * and the two-argument form calls its ...Or variant with the caller's default.
     */
    public int getInt(String key, int defaultValue) {
        AppMethodBeat.i(29044);
        int aInt = this.mmkvUtil.getIntOr(key, defaultValue);
        AppMethodBeat.o(29044);
        return aInt;
    }

    /**
     * Each save method hands the value straight to the matching MmkvUtil put call and returns
     * nothing, so failures are not reported here.
     */
    public void saveInt(String key, int value) {
        AppMethodBeat.i(29042);
        this.mmkvUtil.putInt(key, value);
        AppMethodBeat.o(29042);
    }

    public boolean getBoolean(String key) {
        AppMethodBeat.i(29075);
        boolean aBoolean = this.mmkvUtil.getBoolean(key);
        AppMethodBeat.o(29075);
        return aBoolean;
    }

    public void saveBoolean(String key, boolean value) {
        AppMethodBeat.i(29053);
        this.mmkvUtil.putBoolean(key, value);
        AppMethodBeat.o(29053);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        AppMethodBeat.i(29056);
        boolean aBoolean = this.mmkvUtil.getBooleanOr(key, defaultValue);
        AppMethodBeat.o(29056);
        return aBoolean;
    }

    public int getInt(String key) {
        AppMethodBeat.i(29049);
        int aInt = this.mmkvUtil.getInt(key);
        AppMethodBeat.o(29049);
        return aInt;
    }

    public String getString(String key) {
        AppMethodBeat.i(29090);
        String string = this.mmkvUtil.getString(key);
        AppMethodBeat.o(29090);
        return string;
    }

    public void saveString(String key, String value) {
        AppMethodBeat.i(29080);
        this.mmkvUtil.putString(key, value);
        AppMethodBeat.o(29080);
    }

    /**
     * The float and double accessors call separate MmkvUtil methods, so a key should be read with
     * the same type it was saved with.
     */
    public float getFloat(String key) {
        AppMethodBeat.i(29095);
        float aFloat = this.mmkvUtil.getFloat(key);
        AppMethodBeat.o(29095);
        return aFloat;
    }

    public void saveFloat(String key, float value) {
        AppMethodBeat.i(29092);
        this.mmkvUtil.putFloat(key, value);
        AppMethodBeat.o(29092);
    }

    public String getString(String key, String defaultValue) {
        AppMethodBeat.i(29085);
        String string = this.mmkvUtil.getStringOr(key, defaultValue);
        AppMethodBeat.o(29085);
        return string;
    }

    public float getFloat(String key, float defaultValue) {
        AppMethodBeat.i(29094);
        float aFloat = this.mmkvUtil.getFloatOr(key, defaultValue);
        AppMethodBeat.o(29094);
        return aFloat;
    }

    public double getDouble(String key) {
        AppMethodBeat.i(29102);
        double aDouble = this.mmkvUtil.getDouble(key);
        AppMethodBeat.o(29102);
        return aDouble;
    }

    public void saveDouble(String key, double value) {
        AppMethodBeat.i(29097);
        this.mmkvUtil.putDouble(key, value);
        AppMethodBeat.o(29097);
    }

    public double getDouble(String key, double defaultValue) {
        AppMethodBeat.i(29100);
        double aDouble = this.mmkvUtil.getDoubleOr(key, defaultValue);
        AppMethodBeat.o(29100);
        return aDouble;
    }

    public long getLong(String key) {
        AppMethodBeat.i(29109);
        long aLong = this.mmkvUtil.getLong(key);
        AppMethodBeat.o(29109);
        return aLong;
    }

    public void saveLong(String key, long value) {
        AppMethodBeat.i(29105);
        this.mmkvUtil.putLong(key, value);
        AppMethodBeat.o(29105);
    }

    public long getLong(String key, long defaultValue) {
        AppMethodBeat.i(29108);
        long aLong = this.mmkvUtil.getLongOr(key, defaultValue);
        AppMethodBeat.o(29108);
        return aLong;
    }

    /**
     * Each list type has its own MmkvUtil put and get pair. saveArrayList goes with getArrayList,
     * and saveCopyOnWriteList goes with getCopyOnWriteList.
     */
    public ArrayList<String> getArrayList(String key) {
        AppMethodBeat.i(29113);
        ArrayList<String> arrayList = this.mmkvUtil.getArrayList(key);
        AppMethodBeat.o(29113);
        return arrayList;
    }

    public void saveArrayList(String key, ArrayList<String> arrayList) {
        AppMethodBeat.i(29110);
        this.mmkvUtil.putArrayList(key, arrayList);
        AppMethodBeat.o(29110);
    }

    public CopyOnWriteArrayList<String> getCopyOnWriteList(String key) {
        AppMethodBeat.i(29117);
        CopyOnWriteArrayList<String> copyOnWriteList = this.mmkvUtil.getCopyOnWriteList(key);
        AppMethodBeat.o(29117);
        return copyOnWriteList;
    }

    public void saveCopyOnWriteList(String key, CopyOnWriteArrayList<String> arrayList) {
        AppMethodBeat.i(29115);
        this.mmkvUtil.putCopyOnWriteList(key, arrayList);
        AppMethodBeat.o(29115);
    }

    /**
     * Returns a raw Map, while saveHashMap accepts only Map<String, String> and stores it through
     * putMap.
     */
    public Map getHashMap(String key) {
        AppMethodBeat.i(29122);
        Map map = this.mmkvUtil.getHashMap(key);
        AppMethodBeat.o(29122);
        return map;
    }

    /**
     * Returns a raw ConcurrentHashMap read with getConcurrentMap, the counterpart of
     * putConcurrentMap in saveConcurrentHashMap.
     */
    public ConcurrentHashMap getConcurrentHashMap(String key) {
        AppMethodBeat.i(29126);
        ConcurrentHashMap concurrentMap = this.mmkvUtil.getConcurrentMap(key);
        AppMethodBeat.o(29126);
        return concurrentMap;
    }

    public void saveConcurrentHashMap(String key, ConcurrentHashMap hashMap) {
        AppMethodBeat.i(29123);
        this.mmkvUtil.putConcurrentMap(key, hashMap);
        AppMethodBeat.o(29123);
    }

    public void saveHashMap(String key, Map<String, String> hashMap) {
        AppMethodBeat.i(29119);
        this.mmkvUtil.putMap(key, hashMap);
        AppMethodBeat.o(29119);
    }

    /**
     * Delegates to contains, which lets a caller tell a stored key apart from a default returned
     * by one of the ...Or getters.
     */
    public boolean containsKey(String key) {
        AppMethodBeat.i(29128);
        boolean contains = this.mmkvUtil.contains(key);
        AppMethodBeat.o(29128);
        return contains;
    }

    /**
     * Calls clear on the whole store instance rather than removing keys one at a time. removeKey
     * is the single-key alternative.
     */
    public void clear() {
        AppMethodBeat.i(29137);
        this.mmkvUtil.clear();
        AppMethodBeat.o(29137);
    }

    public void removeKey(String key) {
        AppMethodBeat.i(29136);
        this.mmkvUtil.remove(key);
        AppMethodBeat.o(29136);
    }
}
