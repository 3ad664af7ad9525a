/*
 * Hands out one cached MmkvUtil per store name, each bound to the MmkvStore that MmkvRegistry
 * keeps under that name. attachContext must run first: it saves the application context and
 * initializes EncryptUtil, and until it has run, every lookup throws NoInitializeException.
 * getDefault, getInstance and getInstanceWithoutKey all go through getOrCreate, which registers
 * the store on first use and then caches the wrapper in instances2.
 */
package com.ximalaya.ting.android.xmlymmkv.storage;

import android.content.Context;

import com.ximalaya.ting.android.encryptservice.EncryptUtil;
import com.ximalaya.ting.android.xmlymmkv.MmkvStore;
import com.ximalaya.ting.android.xmlymmkv.NoInitializeException;
import com.ximalaya.ting.android.xmlymmkv.base.BaseKVStore;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MmkvUtil extends BaseKVStore {

    //上下ext
    private static Context context;

    /**
     * Maps each name to its wrapper. Once a name is here, later lookups return that wrapper
     * whatever key is asked for.
     */
    protected static Map<String, MmkvUtil> instances2;

    static {
        AppMethodBeat.i(47989);
        instances2 = new ConcurrentHashMap<>();
        AppMethodBeat.o(47989);
    }

    private MmkvUtil(Context context) {
        super(context);
    }

    /**
     * Initialize when application starts. Context can NOT be null, otherwise an exception will be
     * thrown.
     */
    public static void attachContext(Context _context) {
        AppMethodBeat.i(47982);
        if (_context == null) {
            NoInitializeException e = new NoInitializeException(
                    "MMKVUtil hasn't been initialized, the context in method \"initialize\" is null.");
            AppMethodBeat.o(47982);
            throw e;
        }
        // Replaces the saved context only when none is saved or it differs from the new
        // application context. When getApplicationContext returns null, the given context itself
        // is kept.
        if (null == context || !context.equals(_context.getApplicationContext())) {
            context = (null == _context.getApplicationContext() ? _context
                    : _context.getApplicationContext());
        }
        // Runs on every call, including repeat calls with the same context.
        EncryptUtil.getInstance(context).initialize(context);
        AppMethodBeat.o(47982);
    }

    /**
     * 获取默认实例.
     */
    public static MmkvUtil getDefault() {
        AppMethodBeat.i(47986);
        MmkvUtil mmkvUtil = getInstance("mDefault_ting_data2");
        AppMethodBeat.o(47986);
        return mmkvUtil;
    }

    /**
     * creator or provide instance.
     *
     * @param name name
     * @param key key
     * @return KV
     */
    private static MmkvUtil getOrCreate(String name, String key) {
        AppMethodBeat.i(47988);
        if (context == null) {
            NoInitializeException e = new NoInitializeException("MMKVUtil hasn't been " +
                    "initialized, call MMKVUtil.initialize() first!");
            AppMethodBeat.o(47988);
            throw e;
        }
        // The key matters only when this branch registers a new store. For example,
        // getInstance("a") after getInstanceWithoutKey("a") returns the wrapper built without a
        // key.
        if (!instances2.containsKey(name)) {
            if (!MmkvRegistry.instances.containsKey(name) || MmkvRegistry.instances.get(name) == null) {
                MmkvRegistry.register(context, name, key);
            }

            if (null == context) {
                NoInitializeException e = new NoInitializeException("MMKVUtil hasn't been " +
                        "initialized, call MMKVUtil.initialize() first!");
                AppMethodBeat.o(47988);
                throw e;
            }
            MmkvUtil instance = new MmkvUtil(context);
            // Binds the registered store into mmkv, so get and put calls on this wrapper reach it.
            instance.setStore(MmkvRegistry.instances.get(name));
            instances2.put(name, instance);
        }
        MmkvUtil instance = instances2.get(name);
        AppMethodBeat.o(47988);
        return instance;
    }

    /**
     * 使默认的key，“mmkv_key”获取 MMKVUtil.
     */
    public static MmkvUtil getInstance(String mmkvName) {
        AppMethodBeat.i(47987);
        // "mmkv_key" is the key passed to register when the store is first created.
        MmkvUtil mmkvUtil = getOrCreate(mmkvName, "mmkv_key");
        AppMethodBeat.o(47987);
        return mmkvUtil;
    }

    /**
     * 使用单实例模式，获取不带encryptKey的 MMKVUtil.
     */
    public static MmkvUtil getInstanceWithoutKey(String mmkvName) {
        AppMethodBeat.i(47984);
        MmkvUtil mmkvUtil = getOrCreate(mmkvName, null);
        AppMethodBeat.o(47984);
        return mmkvUtil;
    }

    /**
     * Store the given store of MMKVUtil, use it for next operations
     */
    private void setStore(MmkvStore store) {
        this.mmkv = store;
    }

}
