/*
 * Persists small integer settings for the log uploader in the MmkvUtil store named xm_log_mmkv,
 * shared through a lazily created singleton. The first getInstance call must pass a Context.
 * putInt and getInt ignore a null or empty key, and getInt then returns the supplied default.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import android.content.Context;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmlymmkv.storage.MmkvUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 用于存放一些配置信息
 */

public class LogMmkvStore {

    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile LogMmkvStore instance;

    private MmkvUtil mmkv;

    private LogMmkvStore(Context context) {
        super();
        AppMethodBeat.i(51778);
        MmkvUtil.attachContext(context);
        mmkv = MmkvUtil.getInstanceWithoutKey("xm_log_mmkv");
        AppMethodBeat.o(51778);
    }

    public static LogMmkvStore getInstance(Context context) {
        AppMethodBeat.i(51776);
        if (instance == null) {
            synchronized (LogMmkvStore.class) {
                if (instance == null) {
                    // The application context is kept rather than the caller's, and once the
                    // instance exists later calls ignore their context argument.
                    instance = new LogMmkvStore(context.getApplicationContext());
                }
            }
        }
        AppMethodBeat.o(51776);
        return instance;
    }

    public void putInt(String key, int value) {
        AppMethodBeat.i(51784);
        if (!TextUtils.isEmpty(key)) {
            mmkv.putInt(key, value);
        }
        AppMethodBeat.o(51784);
    }

    public int getInt(String key, int defaultValue) {
        AppMethodBeat.i(51781);
        if (!TextUtils.isEmpty(key)) {
            int value = mmkv.getIntOr(key, defaultValue);
            AppMethodBeat.o(51781);
            return value;
        }
        AppMethodBeat.o(51781);
        return defaultValue;
    }

}
