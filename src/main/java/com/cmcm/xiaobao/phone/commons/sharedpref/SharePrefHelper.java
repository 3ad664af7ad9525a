/*
 * Reads and edits the SharedPreferences file named appmarketpreferences. It uses the Context
 * passed in or, failing that, the application context from SmartHomeSDK. The getters fetch the
 * preferences anew on every call, while edit uses the instance stored in a static field by the
 * latest constructor.
 */
package com.cmcm.xiaobao.phone.commons.sharedpref;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSDK;

/**
 * 用于App数据存储与数据交换
 */
public class SharePrefHelper {
    private Context mContext;
    public static final String APP_MARKET_PREFERENCE = "appmarketpreferences";
    /**
     * Static, so each new helper overwrites the instance that edit uses for all helpers.
     */
    private static SharedPreferences appmarket = null;

    public SharePrefHelper() {
        appmarket = getPref();
    }
    public SharePrefHelper(Context context) {
        mContext = context;
        appmarket = getPref();
    }

    public SharedPreferences.Editor edit() {
        return appmarket.edit();
    }

    public int getInt(final String key, int defValue) {
        SharedPreferences pref = getPref();
        return pref.getInt(key, defValue);
    }

    public String getString(final String key, String defValue) {
        SharedPreferences pref = getPref();
        return pref.getString(key, defValue);
    }

    public long getLong(final String key, long defValue) {
        SharedPreferences pref = getPref();
        return pref.getLong(key, defValue);
    }

    public boolean getBoolean(final String key, boolean defValue) {
        SharedPreferences pref = getPref();
        return pref.getBoolean(key, defValue);
    }

    public float getFloat(final String key, float defValue) {
        SharedPreferences pref = getPref();
        return pref.getFloat(key, defValue);
    }

    /**
     * 获取SharedPreferences操作类<br>
     *
     * @return SharedPreferences操作类
     */
    private SharedPreferences getPref() {
        if (mContext == null) {
            // The looked-up context is kept, so later calls reuse it.
            mContext = SmartHomeSDK.getInstance().getAppContext();
        }
        SharedPreferences pref = null;
        // From API 11 on, MODE_MULTI_PROCESS is requested so the file is reloaded when another
        // process has changed it; older devices use MODE_PRIVATE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            pref = mContext.getSharedPreferences(APP_MARKET_PREFERENCE,
                    Context.MODE_MULTI_PROCESS);
        } else {
            pref = mContext.getSharedPreferences(APP_MARKET_PREFERENCE,
                    Context.MODE_PRIVATE);
        }

        return pref;
    }
}
