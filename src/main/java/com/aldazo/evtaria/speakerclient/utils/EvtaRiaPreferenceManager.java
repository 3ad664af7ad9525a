/*
 * Stores and reads app settings in one private SharedPreferences file, reached through a lazily
 * created singleton. Typed private getters and setters wrap the file. Every write uses apply().
 * The public surface is the debug-selected-id pair plus raw-key contains and remove. The
 * application instance must exist before the first getInstance call, because the constructor opens
 * the file through it.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;

import com.aldazo.evtaria.speakerclient.SpeakerApp;

/**
 * SharedPerference类,用于保存和获取设置参数
 */
public class EvtaRiaPreferenceManager {

    private static EvtaRiaPreferenceManager sInstance;

    /**
     * The class lock makes concurrent first calls create just one instance, so every caller shares
     * one preferences handle.
     */
    public static synchronized EvtaRiaPreferenceManager getInstance() {
        if (sInstance == null) {
            sInstance = new EvtaRiaPreferenceManager();
        }
        return sInstance;
    }

    private static final String XIAO_YA_PREFREENCE = "xiao_ya_preference";
    private static final String KEY_DEBUG_SELECTED_ID = "key_debug_selected_id";

    private SharedPreferences mPreference;

    private EvtaRiaPreferenceManager() {
        // This dereferences SpeakerApp.mAppInstance, so calling getInstance before that field is
        // set throws a NullPointerException.
        mPreference = SpeakerApp.mAppInstance.getSharedPreferences(XIAO_YA_PREFREENCE, Context.MODE_PRIVATE);
    }

    /**
     * 根据key获取preference中String值
     */
    private String getString(String key, String defaultValue) {
        return mPreference.getString(key, defaultValue);
    }


    /**
     * 保存String到preference中
     */
    private void setString(String key, String value) {
        // apply() updates the in-memory map at once and writes to disk later, so the read-back
        // below already returns the new value, which is then logged with an empty tag.
        mPreference.edit().putString(key, value).apply();
        String aTemp = mPreference.getString(key, "");
        AppLogger.debug("", aTemp);
    }

    /**
     * 根据key获取preference中boolean值
     */
    private boolean getBoolean(String key, boolean defaultValue) {
        return mPreference.getBoolean(key, defaultValue);
    }

    /**
     * 保存boolean到本地文件
     */
    private void setBoolean(String key, boolean value) {
        mPreference.edit().putBoolean(key, value).apply();
    }

    /**
     * 保存Int到本地文件
     */
    private void setInt(String key, int value) {
        mPreference.edit().putInt(key, value).apply();
    }

    /**
     * 根据key获取preference中Int值
     */
    private int getInt(String key, int defaultValue) {
        // Reading a key stored under another type makes SharedPreferences throw ClassCastException
        // rather than return the default.
        return mPreference.getInt(key, defaultValue);
    }

    /**
     * 保存float到本地文件
     */
    private void setFloat(String key, float value) {
        mPreference.edit().putFloat(key, value).apply();
    }

    /**
     * 根据key获取preference中float值
     */
    private float getFloat(String key, float defaultValue) {
        return mPreference.getFloat(key, defaultValue);
    }

    /**
     * 保存long到本地文件
     */
    private void setLong(String key, long value) {
        mPreference.edit().putLong(key, value).apply();
    }

    /**
     * 根据key获取preference中long值
     */
    private long getLong(String key, long defaultValue) {
        return mPreference.getLong(key, defaultValue);
    }

    /**
     * 判断preference中是否含有某个key值
     */
    public boolean isHas(String key) {
        // Takes a raw key, so callers can test keys beyond the debug id, such as
        // KEY_DEBUG_SELECTED_ID.
        return mPreference.contains(key);
    }

    /**
     * 移除preference中某个key值
     */
    public void remove(String key) {
        mPreference.edit().remove(key).apply();
    }

    public int getDebugSelectedId() {
        // Returns 0 when nothing has been saved yet, so 0 cannot be told apart from an explicit
        // save of 0 without isHas.
        return getInt(KEY_DEBUG_SELECTED_ID, 0);
    }

    public void setDebugSelectedId(int id) {
        setInt(KEY_DEBUG_SELECTED_ID, id);
    }


}
