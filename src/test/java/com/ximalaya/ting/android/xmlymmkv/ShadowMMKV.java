/*
 * Replaces MMKV's native methods with in-memory maps under Robolectric. getMMKVWithID gives each
 * ID one handle from a counter, and each handle owns a concurrent key-value map created on first
 * use, so MMKV objects opened with the same ID share data. Encode methods store the value, or
 * remove the key when the value is null. Decode methods return the stored value when it has the
 * asked type; otherwise they return the given default, or null for sets and bytes. reset empties
 * all three maps but leaves the counter running, so handles stay unique across tests.
 */
package com.ximalaya.ting.android.xmlymmkv;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Test shadow of MMKV (its native library cannot load on the test JVM): the JNI calls keep each MMKV
 * file as an in-memory map, so the MMKV Java API works. Registered for all tests in
 * robolectric.properties.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    /**
     * Maps each ID to its handle; the same ID keeps the same handle until reset.
     */
    private static final Map<String, Long> HANDLES = new ConcurrentHashMap<>();
    /**
     * Maps each handle to that file's key-value map.
     */
    private static final Map<Long, Map<String, Object>> FILES = new ConcurrentHashMap<>();
    /**
     * Maps each handle back to its ID, which mmapID reads.
     */
    private static final Map<Long, String> IDS = new ConcurrentHashMap<>();
    /**
     * The next handle to give out. It starts at 1 and is never reset, so 0 is not returned as a
     * handle.
     */
    private static final AtomicLong NEXT = new AtomicLong(1);

    /**
     * The MMKV object this shadow stands behind. Its nativeHandle field is read by the methods
     * that get no handle argument.
     */
    @RealObject
    private MMKV real;

    /**
     * Robolectric calls this between tests, so values stored in one test are not seen by the next.
     */
    @Resetter
    public static void reset() {
        HANDLES.clear();
        FILES.clear();
        IDS.clear();
    }

    /**
     * computeIfAbsent creates the map on first use. A read with an unknown handle therefore finds
     * an empty store instead of failing.
     */
    private static Map<String, Object> file(long handle) {
        return FILES.computeIfAbsent(handle, h -> new ConcurrentHashMap<>());
    }

    private long handle() {
        return ReflectionHelpers.getField(real, "nativeHandle");
    }

    /**
     * Skips loading the native library and only records rootDir in MMKV's static field, where the
     * Java side reads it.
     */
    @Implementation
    protected static String doInitialize(String rootDir, String cacheDir, MMKV.LibLoader loader, MMKVLogLevel level) {
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
        return rootDir;
    }

    @Implementation
    protected static long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath) {
        // computeIfAbsent makes the lookup and the new handle one atomic step per ID, so two
        // threads opening the same ID get the same handle. The mode, key and path are ignored. For
        // example, opening "a" and then "b" gives handles 1 and 2, and opening "a" again gives 1.
        return HANDLES.computeIfAbsent(mmapID, id -> {
            long h = NEXT.getAndIncrement();
            IDS.put(h, id);
            return h;
        });
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        // The default instance is simply the ID mmkv.default.
        return getMMKVWithID("mmkv.default", mode, cryptKey, null);
    }

    /**
     * Always reports the process mode as valid.
     */
    @Implementation
    protected static boolean checkProcessMode(long handle) {
        return true;
    }

    /**
     * A null value removes the key, because a ConcurrentHashMap cannot hold null values. Every
     * write reports success.
     */
    private static boolean put(long handle, String key, Object value) {
        if (value == null) file(handle).remove(key);
        else file(handle).put(key, value);
        return true;
    }

    @Implementation protected boolean encodeBool(long h, String k, boolean v) { return put(h, k, v); }
    /**
     * Each decoder checks the stored type: a key written with encodeString and read with
     * decodeBool returns the default.
     */
    @Implementation protected boolean decodeBool(long h, String k, boolean d) { Object v = file(h).get(k); return v instanceof Boolean ? (Boolean) v : d; }
    @Implementation protected boolean encodeInt(long h, String k, int v) { return put(h, k, v); }
    /**
     * The numeric decoders accept any Number and narrow it. For example, 4294967301 stored with
     * encodeLong reads back as 5 from decodeInt.
     */
    @Implementation protected int decodeInt(long h, String k, int d) { Object v = file(h).get(k); return v instanceof Number ? ((Number) v).intValue() : d; }
    @Implementation protected boolean encodeLong(long h, String k, long v) { return put(h, k, v); }
    @Implementation protected long decodeLong(long h, String k, long d) { Object v = file(h).get(k); return v instanceof Number ? ((Number) v).longValue() : d; }
    @Implementation protected boolean encodeFloat(long h, String k, float v) { return put(h, k, v); }
    @Implementation protected float decodeFloat(long h, String k, float d) { Object v = file(h).get(k); return v instanceof Number ? ((Number) v).floatValue() : d; }
    @Implementation protected boolean encodeDouble(long h, String k, double v) { return put(h, k, v); }
    @Implementation protected double decodeDouble(long h, String k, double d) { Object v = file(h).get(k); return v instanceof Number ? ((Number) v).doubleValue() : d; }
    @Implementation protected boolean encodeString(long h, String k, String v) { return put(h, k, v); }
    @Implementation protected String decodeString(long h, String k, String d) { Object v = file(h).get(k); return v instanceof String ? (String) v : d; }
    /**
     * The array is copied into a HashSet, so order is lost and duplicates collapse. For example,
     * {"a","a","b"} reads back as two strings.
     */
    @Implementation protected boolean encodeSet(long h, String k, String[] v) { return put(h, k, v == null ? null : new HashSet<>(Arrays.asList(v))); }
    @Implementation protected String[] decodeStringSet(long h, String k) { Object v = file(h).get(k); return v instanceof HashSet ? ((HashSet<?>) v).toArray(new String[0]) : null; }
    /**
     * Byte arrays are cloned on write and on read, so a caller cannot change stored data through
     * an array it holds.
     */
    @Implementation protected boolean encodeBytes(long h, String k, byte[] v) { return put(h, k, v == null ? null : v.clone()); }
    @Implementation protected byte[] decodeBytes(long h, String k) { Object v = file(h).get(k); return v instanceof byte[] ? ((byte[]) v).clone() : null; }
    @Implementation protected boolean containsKey(long h, String k) { return file(h).containsKey(k); }
    @Implementation protected long count(long h) { return file(h).size(); }
    @Implementation protected void removeValueForKey(long h, String k) { file(h).remove(k); }
    /**
     * These methods get no handle argument, so the handle comes from the real object's
     * nativeHandle field.
     */
    @Implementation protected String[] allKeys() { return file(handle()).keySet().toArray(new String[0]); }
    @Implementation protected void removeValuesForKeys(String[] keys) { for (String k : keys) file(handle()).remove(k); }
    @Implementation protected void clearAll() { file(handle()).clear(); }
    @Implementation protected String mmapID() { return IDS.get(handle()); }
    /**
     * In-memory data has nothing to write or free, so these do nothing; data lasts until reset.
     */
    @Implementation protected void sync(boolean sync) { }
    @Implementation protected void close() { }
    @Implementation protected void trim() { }
    @Implementation protected void clearMemoryCache() { }
}
