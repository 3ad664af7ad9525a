/*
 * Keeps one process-wide table from string keys to ResponseCallBackListener objects, so code can
 * store a listener under a key, pass only the key elsewhere, and later fetch and remove it.
 * getInstance lazily builds the single instance under the class lock, and the three map methods
 * lock the instance, so threads see one consistent map. Empty or null keys never reach the map:
 * lookups return null, and stores or removals are ignored.
 */
package com.sdk.orion.ui.baselibrary.plantform.listener;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class CallbackManager {

    private Map<String, ResponseCallBackListener> mAuthListenerMap;

    private static CallbackManager sInstance;

    private CallbackManager() {
        AppMethodBeat.i(72210);
        mAuthListenerMap = new HashMap<>();
        AppMethodBeat.o(72210);
    }

    public static synchronized CallbackManager getInstance() {
        AppMethodBeat.i(72214);
        if (sInstance == null) {
            sInstance = new CallbackManager();
        }
        CallbackManager callbackManager = sInstance;
        AppMethodBeat.o(72214);
        return callbackManager;
    }

    /**
     * The key is the current time in milliseconds as decimal text, for example 1500 ms gives
     * "1500"; it is not checked against keys already stored.
     */
    public String genCallbackKey() {
        AppMethodBeat.i(72228);
        String valueOf = String.valueOf(System.currentTimeMillis());
        AppMethodBeat.o(72228);
        return valueOf;
    }

    public synchronized ResponseCallBackListener getResponseCallBackListener(String key) {
        AppMethodBeat.i(72216);
        if (TextUtils.isEmpty(key)) {
            AppMethodBeat.o(72216);
            return null;
        } else {
            ResponseCallBackListener callBackListener = mAuthListenerMap.get(key);
            AppMethodBeat.o(72216);
            return callBackListener;
        }
    }

    public synchronized void removeResponseCallBackListener(String key) {
        AppMethodBeat.i(72225);
        if (!TextUtils.isEmpty(key)) {
            mAuthListenerMap.remove(key);
        }
        AppMethodBeat.o(72225);
    }

    /**
     * A null listener is dropped; storing under a key already present replaces the earlier
     * listener.
     */
    public synchronized void setResponseCallBackListener(String key, ResponseCallBackListener responseCallBackListener) {
        AppMethodBeat.i(72220);
        if (!TextUtils.isEmpty(key) && responseCallBackListener != null) {
            mAuthListenerMap.put(key, responseCallBackListener);
        }
        AppMethodBeat.o(72220);
    }

}
