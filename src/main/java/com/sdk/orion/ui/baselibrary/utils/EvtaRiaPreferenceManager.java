/*
 * Keeps one lazily created wrapper around the private "xiao_ya_preference" SharedPreferences file,
 * which is opened from the application context on the first getInstance call. Private typed
 * getters read with a caller-supplied default, and private typed setters write through apply. The
 * public debug-selected-id pair is built on getInt and setInt under one fixed key, while isHas and
 * remove work on any key directly. Every method wraps its body in AppMethodBeat.i and
 * AppMethodBeat.o calls that share one number, so each result is held in a local until o has run.
 */
package com.sdk.orion.ui.baselibrary.utils;

import com.cmcm.xiaobao.phone.commons.log.LogUtil;
import android.app.Activity;
import android.content.SharedPreferences;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class EvtaRiaPreferenceManager {

    /**
     * Created on the first getInstance call and then reused, with the class lock in getInstance
     * guarding its creation.
     */
    private static EvtaRiaPreferenceManager sInstance;

    private SharedPreferences mPreference;

    private static final String KEY_DEBUG_SELECTED_ID = "key_debug_selected_id";

    private static final String XIAO_YA_PREFREENCE = "xiao_ya_preference";

    /**
     * Private, so instances come only from getInstance; BaseApp.getAppContext() must be ready here
     * because the file is opened once and reused for every later call.
     */
    private EvtaRiaPreferenceManager() {
        AppMethodBeat.i(81134);
        mPreference = BaseApp.getAppContext().getSharedPreferences(XIAO_YA_PREFREENCE, Activity.MODE_PRIVATE);
        AppMethodBeat.o(81134);
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        AppMethodBeat.i(81144);
        boolean boolValue = mPreference.getBoolean(key, defaultValue);
        AppMethodBeat.o(81144);
        return boolValue;
    }

    private float getFloat(String key, float defaultValue) {
        AppMethodBeat.i(81154);
        float floatValue = mPreference.getFloat(key, defaultValue);
        AppMethodBeat.o(81154);
        return floatValue;
    }

    /**
     * Synchronized so that two threads racing on the first call cannot each build their own
     * manager.
     */
    public static synchronized EvtaRiaPreferenceManager getInstance() {
        AppMethodBeat.i(81136);
        if (sInstance == null) {
            sInstance = new EvtaRiaPreferenceManager();
        }
        AppMethodBeat.o(81136);
        return sInstance;
    }

    private int getInt(String key, int defaultValue) {
        AppMethodBeat.i(81149);
        int intValue = mPreference.getInt(key, defaultValue);
        AppMethodBeat.o(81149);
        return intValue;
    }

    private long getLong(String key, long defaultValue) {
        AppMethodBeat.i(81156);
        long longValue = mPreference.getLong(key, defaultValue);
        AppMethodBeat.o(81156);
        return longValue;
    }

    private String getString(String key, String defaultValue) {
        AppMethodBeat.i(81138);
        String stringValue = mPreference.getString(key, defaultValue);
        AppMethodBeat.o(81138);
        return stringValue;
    }

    /**
     * Setters use apply, which updates the in-memory values at once and writes to disk in the
     * background, so a get right after a set already sees the new value.
     */
    private void setBoolean(String key, boolean value) {
        AppMethodBeat.i(81145);
        mPreference.edit().putBoolean(key, value).apply();
        AppMethodBeat.o(81145);
    }

    private void setFloat(String key, float value) {
        AppMethodBeat.i(81150);
        mPreference.edit().putFloat(key, value).apply();
        AppMethodBeat.o(81150);
    }

    private void setInt(String key, int value) {
        AppMethodBeat.i(81146);
        mPreference.edit().putInt(key, value).apply();
        AppMethodBeat.o(81146);
    }

    private void setLong(String key, long value) {
        AppMethodBeat.i(81155);
        mPreference.edit().putLong(key, value).apply();
        AppMethodBeat.o(81155);
    }

    private void setString(String key, String value) {
        AppMethodBeat.i(81140);
        mPreference.edit().putString(key, value).apply();
        // Reads back the value just applied and logs it with an empty tag; when the key is absent,
        // the empty default is logged.
        LogUtil.d("", mPreference.getString(key, ""));
        AppMethodBeat.o(81140);
    }

    /**
     * Returns 0 when the key has never been set or has been removed.
     */
    public int getDebugSelectedId() {
        AppMethodBeat.i(81159);
        int debugId = getInt(KEY_DEBUG_SELECTED_ID, 0);
        AppMethodBeat.o(81159);
        return debugId;
    }

    /**
     * True whenever the key exists, whatever type its value was stored as.
     */
    public boolean isHas(String key) {
        AppMethodBeat.i(81157);
        boolean hasKey = mPreference.contains(key);
        AppMethodBeat.o(81157);
        return hasKey;
    }

    /**
     * Removing a key that is not present changes nothing; as with the setters, the change reaches
     * disk asynchronously.
     */
    public void remove(final String key) {
        AppMethodBeat.i(81158);
        mPreference.edit().remove(key).apply();
        AppMethodBeat.o(81158);
    }

    public void setDebugSelectedId(int debugId) {
        AppMethodBeat.i(81160);
        setInt(KEY_DEBUG_SELECTED_ID, debugId);
        AppMethodBeat.o(81160);
    }
}
