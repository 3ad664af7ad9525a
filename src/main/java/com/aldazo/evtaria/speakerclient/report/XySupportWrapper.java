/*
 * Routes report rows to support clients kept per environment key, behind one lazily created static
 * instance. init must run before any report: it creates the instance with the first context it is
 * given and registers a KSupportClientWrap, together with its helper, under the helper's env key.
 * The report overloads turn a map into a key=value&key=value string and hand it to reportData.
 * reportData drops rows whose table name or data is too short, passes the rest to the client for
 * that key, and also logs them when DebugHelper.DEBUG is set.
 */
package com.aldazo.evtaria.speakerclient.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.cmcm.support.ISupportCallback;
import com.cmcm.support.ISupportContext;
import com.cmcm.support.KSupportClientWrap;
import com.cmcm.support.KSupportEnv;
import com.cmcm.support.KSupportPublicBean;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.debug.DebugHelper;

import java.util.HashMap;
import java.util.Map;

public class XySupportWrapper {

    private static final String TAG = XySupportWrapper.class.getSimpleName();
    /**
     * When true, a report made before init throws, and rows that reportData rejects are logged as
     * errors.
     */
    private static boolean DEBUG = true;

    @SuppressLint("StaticFieldLeak")
    private static XySupportWrapper mSupportWrapper = null;
    private static ISupportCallback mCallback = null;

    private Context mContext = null;
    private Map<String, InfocSupportHelper> mSupportHelper = null;
    private Map<String, KSupportClientWrap> mSupportClients = null;

    /**
     * Passed to every client registered by init; forwards each log line to mCallback, and only
     * when mCallback is set.
     */
    private static ISupportCallback mStaticCallback = new ISupportCallback() {
        @Override
        public void onPrintLog(final String s) {
            if (mCallback != null) {
                mCallback.onPrintLog(s);
            }
        }
    };

    public static synchronized void init(InfocSupportHelper support, Context context) {
        // Only the first call's context is kept; later calls reuse the instance and just register
        // another helper.
        if (mSupportWrapper == null) {
            mSupportWrapper = new XySupportWrapper(context);
        }
        Log.d(TAG, "initPage envKey:" + support.getEnvKey());
        mSupportWrapper.init(support);
    }

    public static void report(String tableName, Map<String, String> params) {
        // Uses the "host" env key and force false, so a client must have been registered under
        // "host".
        report("host", tableName, params, false);
    }

    public static void report(String envKey, String tableName, Map<String, String> params, boolean force) {
        report(envKey, tableName, mapToStr(params), force);
    }

    public static void report(String envKey, String tableName, String params, boolean force) {
        if (mSupportWrapper != null) {
            mSupportWrapper.reportData(envKey, tableName, params, force);

        } else {
            if (DEBUG) {
                throw new RuntimeException("Uninitialized SupportWrapper");
            }
        }
    }

    private static String mapToStr(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        // Drops the trailing '&': entries a=1 and b=2 become "a=1&b=2", in the map's iteration
        // order; an empty map gives "".
        if (sb.length() > 1) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    private XySupportWrapper(Context context) {
        if (context == null) {
            throw new RuntimeException("Invalid Context for SupportWrapper");
        }
        mSupportClients = new HashMap<>();
        mSupportHelper = new HashMap<>();
        mContext = context;
    }

    private void init(final InfocSupportHelper helper) {
        KSupportClientWrap wrap = new KSupportClientWrap();
        // The anonymous context reads public data and environment from the helper on each call,
        // supplies the stored context, and reports debug mode from DebugHelper.DEBUG.
        wrap.init(new ISupportContext() {

            @Override
            public String getPublicData() {
                return helper.getPublicData();
            }

            @Override
            public Context getApplicationContext() {
                return mContext;
            }

            @Override
            public Boolean isDebugMode() {
                return DebugHelper.DEBUG;
            }

            @Override
            public KSupportEnv.Environment getEnv() {
                return helper.getEnv();
            }

            @Override
            public KSupportPublicBean getPublicBean() {
                return null;
            }
        }, mStaticCallback);

        // A second init with the same env key replaces the earlier helper and client in both maps.
        mSupportHelper.put(helper.getEnvKey(), helper);
        mSupportClients.put(helper.getEnvKey(), wrap);
    }

    private void reportData(String envKey, String tableName, String params, boolean force) {
        // Table names shorter than 5 characters and data shorter than 4 are dropped, e.g. "a=1"
        // has 3 characters and is rejected, so a row built from an empty map never reaches a
        // client.
        if (tableName == null || tableName.length() < 5) {
            if (DEBUG) {
                Log.e(TAG, "Invalid tableName");
            }
            return;
        }

        if (params == null || params.length() < 4) {
            if (DEBUG) {
                Log.e(TAG, "Invalid data");
            }
            return;
        }
        // envKey must have been registered by init before a row for it is reported.
        KSupportClientWrap wrap = mSupportClients.get(envKey);
        wrap.report(params, tableName, force);
        if (DebugHelper.DEBUG) {
            InfocLog.log(SpeakerApp.mAppInstance.getApplicationContext(), tableName, params);
        }
    }
}
