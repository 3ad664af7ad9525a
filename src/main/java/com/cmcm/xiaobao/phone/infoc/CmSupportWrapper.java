/*
 * Keeps one process-wide wrapper that maps an environment key to a support client and its
 * InfocSupportHelper, and routes each report to the client registered under that key. init must
 * run before report: the first init creates the singleton, and each init registers a client for
 * the helper's key. The map form of report flattens the data into a key=value string joined with
 * '&'. reportData then checks the table name and data length, hands the string to the client, and
 * in SDK debug mode also copies it to InfocLog.
 */
package com.cmcm.xiaobao.phone.infoc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.cmcm.support.ISupportCallback;
import com.cmcm.support.ISupportContext;
import com.cmcm.support.KSupportClientWrap;
import com.cmcm.support.KSupportEnv;
import com.cmcm.support.KSupportPublicBean;
import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSDK;

import java.util.HashMap;
import java.util.Map;

public class CmSupportWrapper {
    private static final String TAG = CmSupportWrapper.class.getSimpleName();

    private static final int TYPE_FOUR = 4;
    private static final int TYPE_FIVE = 5;

    private Context mContext = null;

    private static boolean DEBUG = true;

    @SuppressLint("StaticFieldLeak")
    private static CmSupportWrapper mSupportWrapper = null;

    private Map<String, InfocSupportHelper> mSupportHelper = null;
    private Map<String, KSupportClientWrap> mSupportClients = null;

    private static ISupportCallback mCallback = null;
    /**
     * The same callback object is passed to every client created by init, and it forwards log text
     * only when mCallback is non-null.
     */
    private static ISupportCallback mStaticCallback = new ISupportCallback() {
        @Override
        public void onPrintLog(String content) {
            if (mCallback != null) {
                mCallback.onPrintLog(content);
            }
        }
    };

    /**
     * Synchronized so that two first calls cannot create two wrappers. The Context given to later
     * calls is ignored because the singleton already exists. Calling init again with an env key
     * that is already registered replaces the earlier helper and client in both maps.
     */
    public static synchronized void init(InfocSupportHelper helper, Context ctx) {
        if (mSupportWrapper == null) {
            mSupportWrapper = new CmSupportWrapper(ctx);
        }
        Log.d(TAG,"init envKey:"+helper.getEnvKey());
        mSupportWrapper.init(helper);
    }

    public static void report(String tableName, Map<String, String> data) {
        report(HostInfocEnv.HOST_ENV_KEY, tableName, data, false);
    }

    /**
     * @param tableName 表名
     */
    public static void report(String envKey, String tableName, Map<String, String> data, boolean addPublicData) {
        String buffer = mapToStr(data);
        report(envKey, tableName, buffer, addPublicData);
    }

    /**
     * When init has not run, this throws while DEBUG is true; otherwise the report is dropped
     * without any log.
     */
    public static void report(String envKey, String tableName, String data, boolean addPublicData) {
        if (mSupportWrapper != null) {
            mSupportWrapper.reportData(envKey, tableName, data, addPublicData);
        } else {
            if (DEBUG) {
                throw new RuntimeException("Uninitialized CmSupportWrapper");
            }
        }
    }

    /**
     * Appends '&' after every pair and then removes the last character, so {a=1, b=2} becomes
     * "a=1&b=2&" and then "a=1&b=2". An empty map yields "", which reportData rejects as shorter
     * than four characters.
     */
    private static String mapToStr(Map<String, String> data) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            b.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        if (b.length()>1){
            b.deleteCharAt(b.length()-1);
        }
        return b.toString();
    }

    private CmSupportWrapper(Context ctx) {
        if (ctx == null) {
            throw new RuntimeException("Invalid Context for CmSupportWrapper");
        }
        mSupportClients = new HashMap<>();
        mSupportHelper = new HashMap<>();
        mContext = ctx;
    }

    /**
     * The anonymous context calls the helper on every invocation rather than caching, so public
     * data such as uptime is built at the moment the client asks for it.
     */
    private void init(final InfocSupportHelper helper) {
        KSupportClientWrap client = new KSupportClientWrap();
        client.init(new ISupportContext() {
            @Override
            public Context getApplicationContext() {
                return mContext;
            }

            @Override
            public Boolean isDebugMode() {
                return SmartHomeSDK.DEBUG;
            }

            @Override
            public KSupportEnv.Environment getEnv() {
                return helper.getEnv();
            }

            @Override
            public KSupportPublicBean getPublicBean() {
                return null;
            }

            @Override
            public String getPublicData() {
                return helper.getPublicData();
            }
        }, mStaticCallback);

        mSupportHelper.put(helper.getEnvKey(), helper);
        mSupportClients.put(helper.getEnvKey(), client);
    }

    private void reportData(String envKey, String tableName, String data, boolean addPublicData) {
        // Table names shorter than five characters and data shorter than four are dropped, and the
        // drop is logged only when DEBUG is true.
        if (tableName == null || tableName.length() < 5) {
            if (DEBUG) {
                Log.e(TAG, "Invalid tableName");
            }
            return;
        }
        if (data == null || data.length() < 4) {
            if (DEBUG) {
                Log.e(TAG, "Invalid data");
            }
            return;
        }

        // Precondition: envKey must have been registered by init, because get returns null for an
        // unknown key and the report call would then throw.
        KSupportClientWrap client = mSupportClients.get(envKey);
        client.report(data, tableName, addPublicData);
        // The debug copy uses the SDK's application context, not mContext, and only runs when
        // SmartHomeSDK.DEBUG is set.
        if (SmartHomeSDK.DEBUG) {
            InfocLog.log(SmartHomeSDK.getInstance().getAppContext(), tableName, data);
        }
    }
}
