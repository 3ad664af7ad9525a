/*
 * One step in a chain of smart-config processors: it reads Wi-Fi settings from the shared
 * ContentValues cache, uploads user info to the cloud, then starts the connectors enabled by build
 * flags and hands control to the next processor. Results go back to earlier steps through the
 * cache keys connectSucceed and errorCode and through the supplied action. Both connectors are
 * stopped when either one reports, when the step is terminated, or when the next processor calls
 * back into this one.
 */
package com.aldazo.evtaria.speakerclient.m.smartconfig.processor;

import android.content.ContentValues;
import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.aldazo.evtaria.speakerclient.BuildConfig;
import com.aldazo.evtaria.speakerclient.log.LogUtil;
import com.aldazo.evtaria.speakerclient.m.smartconfig.cloud.RequestKeyUtils;
import com.aldazo.evtaria.speakerclient.m.smartconfig.cloud.UploadUserInfoImpl;
import com.aldazo.evtaria.speakerclient.m.smartconfig.connect.BluetoothConnect;
import com.aldazo.evtaria.speakerclient.m.smartconfig.connect.EasySetupConnect;
import com.aldazo.evtaria.speakerclient.m.smartconfig.connect.ISmartConfigConnect;
import com.aldazo.evtaria.speakerclient.m.smartconfig.data.WifiConfig;

public class ConnectProcessor extends SmartConfigProcessor {
    private static final String TAG = "ConnectProcessor";

    private Context mContext;
    private ISmartConfigConnect mEasySetupConnect;
    private ISmartConfigConnect mBluetoothConnect;

    private PervCallback mPervCallback;

    /**
     * A report from either connector, success or failure, stops both; the Boolean itself is
     * ignored here.
     */
    private final IAction.IAction1<Boolean> mConnectCallback = isConnectSucceed -> {
        stopConnect();
    };

    public ConnectProcessor(Context context) {
        mContext = context;
        init();
    }

    /**
     * Both connectors are created even when a build flag disables one, so stopConnect can call
     * both without checks.
     */
    private void init() {
        mEasySetupConnect = new EasySetupConnect();
        mBluetoothConnect = new BluetoothConnect(mContext);

        mPervCallback = new PervCallback();
    }

    @Override
    public void onTerminate() {
        LogUtil.d(TAG, "onTerminate");
        stopConnect();
    }

    @Override
    public void handle(@NonNull ContentValues dataCache, IAction.IAction0 action, int errorCode) {
        LogUtil.d(TAG, "start ConnectProcessor");
        try {
            // Missing ssid, ip or port throws here; it is logged below, failure is recorded and
            // control returns to the previous step.
            WifiConfig wifiConfig = parseData(dataCache);
            LogUtil.i(TAG, "parseData -> smartConfigInfo = " + wifiConfig);
            // A one-element array lets the anonymous callback change the count. Trace: failures
            // seen at counts 0 and 1 each sleep and retry, raising it to 1 and then 2; the third
            // failure sees 2 and gives up, so at most three uploads are made.
            int[] retryCount = {0};
            // The request key is derived from the parsed config and sent with the config's token.
            final String extra = RequestKeyUtils.generateRequestKey(wifiConfig);
            final UploadUserInfoImpl uploadUserInfo = new UploadUserInfoImpl(extra, wifiConfig.getToken());
            uploadUserInfo.uploadUserInfo(new UploadUserInfoImpl.Response() {
                @Override
                public void onSuccess() {
                    LogUtil.i(TAG, "onSuccess: upload user info succeed");
                    startConnect(wifiConfig, dataCache, action, errorCode);
                }

                @Override
                public void onError() {
                    LogUtil.e(TAG, "startConnect failed!");
                    if (retryCount[0] < 2) {
                        try {
                            // Blocks the calling thread for one second before retrying; the
                            // finally still counts the attempt if the retry call throws.
                            SystemClock.sleep(1000);
                            uploadUserInfo.uploadUserInfo(this, 0);
                        } finally {
                            retryCount[0] += 1;
                        }
                    } else {
                        // Retries are used up, so failure is recorded with error code 1580 and
                        // control returns to the previous step.
                        dataCache.put("connectSucceed", false);
                        dataCache.put("errorCode", 1580);
                        action.call();
                    }
                }
            }, 0);
        } catch (IllegalArgumentException e) {
            LogUtil.e(TAG, Log.getStackTraceString(e));
            // This path writes only the failure flag and no errorCode.
            dataCache.put("connectSucceed", false);
            action.call();
        }
    }

    private WifiConfig parseData(ContentValues contentValues) throws IllegalArgumentException {
        WifiConfig wifiConfig = WifiConfig.createWifiInfo(contentValues);
        // An empty SSID, or an ip or port of 0, counts as unset.
        if (TextUtils.isEmpty(wifiConfig.getSsid()) || wifiConfig.getIp() == 0
                || wifiConfig.getPort() == 0) {
            throw new IllegalArgumentException("you must set WifiConfig");
        }
        return wifiConfig;
    }

    private void startConnect(WifiConfig wifiConfig, @NonNull ContentValues contentValues, IAction.IAction0 action, int errorCode) {
        // Each connector runs only if its build flag is on; with both on they run side by side and
        // share mConnectCallback.
        if (BuildConfig.EasySetupAccept) {
            mEasySetupConnect.startConnect(wifiConfig, mConnectCallback);
        }
        if (BuildConfig.BluetoothAccept) {
            mBluetoothConnect.startConnect(wifiConfig, mConnectCallback);
        }

        // Stored so that when the next processor calls back, PervCallback stops the connectors
        // first and then forwards to this step's caller.
        mPervCallback.setPerv(action);
        callNextProcessor(contentValues, mPervCallback, errorCode);
    }

    private void stopConnect() {
        LogUtil.d(TAG, "stopConnect");
        mEasySetupConnect.stopConnect();
        mBluetoothConnect.stopConnect();
    }

    /**
     * Callback passed to the next processor; one instance is reused across handle calls, so it
     * keeps only the latest action.
     */
    private class PervCallback implements IAction.IAction0 {
        private IAction.IAction0 mPerv;

        private void setPerv(IAction.IAction0 action) {
            mPerv = action;
        }

        @Override
        public void call() {
            stopConnect();
            callPrevCallBack(mPerv);
        }
    }
}
