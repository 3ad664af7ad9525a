/*
 * Runs the connection, server binding and firmware-upgrade flow for a pair of wireless earbuds as
 * one process-wide instance. activeTWS installs mOnManagerListener on the TWSController singleton,
 * and its callbacks (serial numbers, key requests, bind checks, battery, firmware version, OTA
 * progress) turn into TWSConnectRequest server calls and updates to the fields kept here.
 * Authorization moves from AUTH_INIT to AUTH_PROGRESS when a scan or key request starts, and to
 * AUTH_COMPLETE in authSucceed once the server reports the pair registered or a new registration
 * succeeds. resetVariate returns the shared state to its initial values and stops the periodic
 * battery upload. Screens register one headset-state listener per Activity plus single-slot
 * listeners for bind checks, OTA info, OTA progress, listen mode and scene mode;
 * setInSmartDevicePage decides whether an unbound headset stays connected for binding or is
 * dropped.
 */
package com.sylador.ting.android.smartdevice.tws;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;
import com.sylador.ting.android.framework.smartdevice.data.bean.Slots;
import com.sylador.ting.android.framework.smartdevice.listener.ILoginStatusChangeListener;
import com.sylador.ting.android.smartdevice.tws.blelibrary.BleLog;
import com.sylador.ting.android.smartdevice.tws.control.OnManagerListener;
import com.sylador.ting.android.smartdevice.tws.control.TWSController;
import com.sylador.ting.android.smartdevice.tws.control.TWSListeners;
import com.sylador.ting.android.smartdevice.tws.model.HeadsetVersionType;
import com.sylador.ting.android.smartdevice.tws.model.RandomKeyInfo;
import com.sylador.ting.android.smartdevice.tws.model.TWSDetailInfo;
import com.sylador.ting.android.smartdevice.tws.model.TWSOtaVersionInfo;
import com.sylador.ting.android.smartdevice.tws.model.TWSRegisteredInfo;
import com.sylador.ting.android.smartdevice.tws.util.TWSVersionUtils;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * TWS 总控制
 */
public class TWSManger {
    private static final String TAG = "TWSManger";
    /**
     * One state listener per Activity; adding again for the same Activity replaces the old one,
     * and every entry receives disconnect, battery, left/right connection and auth-success events.
     */
    private final Map<Activity, TWSListeners.OnHeadsetStateListener> mMap = new HashMap<>();
    /**
     * Built when the server bind check starts, or lazily when a firmware version arrives first;
     * resetVariate sets it to null, so most readers check for null before use.
     */
    private TWSOTAHelper mOTAHelper;
    private String mLeftSn;
    private String mRightSn;
    /**
     * Set when the server returns a non-empty random key or auth succeeds; cleared only by
     * resetVariate.
     */
    private boolean isGetKeySucceed;
    /**
     * 是否等待绑定耳机：1.手动解绑
     * 2.服务端没有查询到该耳机
     */
    private boolean isWaitBindHeadset;
    /**
     * True only after authSucceed; together with isWaitBindHeadset it picks the branch taken in
     * checkHeadsetBindState, startScanHeadsetAuto and bindHeadset.
     */
    private boolean isBindSucceed;
    /**
     * 绑定信息，服务端返回
     */
    private String mCurrentTwsId;
    /**
     * Filled from the registration info in authSucceed, replaced after a successful server scene
     * update, and cleared in resetVariate.
     */
    private String mCurrentSceneData;
    private String mDefaultSceneData;
    private boolean mLeftConnected;
    private boolean mRightConnected;
    /**
     * When false, a bind check that finds no registration or fails disconnects the headset instead
     * of keeping it for the user to bind.
     */
    private boolean inSmartDevicePage;
    private TWSListeners.OTAListener mOTAListener;
    private TWSListeners.OnGetOtaInfoListener mGetOtaInfoListener;
    private TWSListeners.OnCheckBindStateListener mCheckBindStateListener;
    /**
     * Cleared after each listen-mode result so a later, unrequested result is not forwarded.
     */
    private TWSListeners.OnSetListenModeListener mOnSetListenModeListener;
    /**
     * Unlike the listen-mode listener, kept after a result until removeSceneModeListener clears
     * it.
     */
    private TWSListeners.OnSetSceneModeListener mOnSetSceneModeListener;

    public static final int AUTH_INIT = 0;     //初始状态，未授权
    public static final int AUTH_PROGRESS = 1; //授权中
    public static final int AUTH_COMPLETE = 2; //授权完成
    /**
     * Read by startScanHeadsetAuto and the isAuth* queries; only AUTH_INIT lets a new scan start.
     */
    private int mAuthState = AUTH_INIT;        //授权状态，有以上几种状态描述。
    private int mLeftPower = 0;
    private int mRightPower = 0;
    /**
     * Copied from the OTA helper in startHeadsetOTA and passed to OTAListener.onStart together
     * with the controller's current pass number.
     */
    private int mNeedOtaTimes = 0;//升级次数
    /**
     * Set to 3 on auth success and to 0 when the server bind check fails or finds nothing; only
     * exposed through the getter and setter.
     */
    private int mNeedRetryScanTimes = 0;//需要重试扫描的次数
    /**
     * Holds the server or scan error code of the last failure reported to the bind-check listener,
     * or 0 for an empty key response; getBindFailureCode returns it as text.
     */
    private int mBindFailureCode = 0;//绑定失败的code码
    /**
     * Only used as a flag: isActiveTWS reports whether activeTWS has run.
     */
    @Nullable
    private Context mContext;

    private TimerTask mPowerTimerTask;
    private Timer mPowerTimer;
    /**
     * Period in milliseconds: 200 * 1000 = 200 seconds between automatic battery uploads.
     */
    private static final long UPLOAD_POWER_PERIOD = 200 * 1000;

    /**
     * 回调绑定逻辑，由主界面连接完成后回调到此
     */
    private final OnManagerListener mOnManagerListener = new OnManagerListener() {

        // A fresh OTA helper is built on every bind check from the serial numbers last stored by
        // onGetHeadsetSn, so those must have arrived first for the server query to carry them.
        @Override
        public void checkBindStateByServer(boolean isDoubleConnected, boolean isConnectedLeft) {
            BleLog.i(TAG, String.format("checkBindStateByServer isDoubleConnected=%s,isConnectedLeft=%s", isDoubleConnected, isConnectedLeft));
            mAuthState = AUTH_PROGRESS;
            mOTAHelper = new TWSOTAHelper();
            mOTAHelper.setFirmwareSn(mLeftSn, mRightSn);
            mOTAHelper.setConnectedLeft(isConnectedLeft);
            getBindStateByServer(mLeftSn, mRightSn);
        }

        @Override
        public void disConnectBle() {
            BleLog.w(TAG, "回调 disConnectBle");
            // Every screen hears the disconnect before the reset, and the reset itself uploads one
            // last disconnected battery record while the serial numbers are still known.
            for (Map.Entry<Activity, TWSListeners.OnHeadsetStateListener> entry : mMap.entrySet()) {
                entry.getValue().onDisConnected();
            }
            resetVariate();
        }

        // Each change restarts the upload timer with zero delay, so the new level is uploaded at
        // once and then every 200 seconds.
        @Override
        public void onChangePower(boolean isLeft, boolean isConnected, int powerNum) {
            BleLog.i(TAG, String.format("onChangePower() %s,isConnected=%s,powerNum=%s", isLeft ? "左耳" : "右耳", isConnected, powerNum));
            if (isLeft) {
                mLeftConnected = isConnected;
                mLeftPower = powerNum;
            } else {
                mRightConnected = isConnected;
                mRightPower = powerNum;
            }
            for (Map.Entry<Activity, TWSListeners.OnHeadsetStateListener> entry : mMap.entrySet()) {
                entry.getValue().onBatteryChange(isLeft, isConnected, powerNum);
            }
            startAutoUploadPower();
        }

        // Same bookkeeping as onChangePower, except the upload timer restarts only on a right-ear
        // report.
        @Override
        public void onGetPowerInfo(boolean isLeft, boolean isConnected, int powerNum) {
            BleLog.i(TAG, String.format("onGetPowerInfo() %s,isConnected=%s,powerNum=%s", isLeft ? "左耳" : "右耳", isConnected, powerNum));
            if (isLeft) {
                mLeftConnected = isConnected;
                mLeftPower = powerNum;
            } else {
                mRightConnected = isConnected;
                mRightPower = powerNum;
                startAutoUploadPower();
            }
            for (Map.Entry<Activity, TWSListeners.OnHeadsetStateListener> entry : mMap.entrySet()) {
                entry.getValue().onBatteryChange(isLeft, isConnected, powerNum);
            }
        }

        @Override
        public void onFirmwareVersion(String leftVersion, String rightVersion) {
            BleLog.i(TAG, String.format("onFirmwareVersion leftVersion=%s,rightVersion=%s", leftVersion, rightVersion));
            uploadHeadsetVersion(leftVersion, rightVersion);
            if (mOTAHelper == null) {
                mOTAHelper = new TWSOTAHelper();
                mOTAHelper.setFirmwareSn(mLeftSn, mRightSn);
                mOTAHelper.setConnectedLeft(TWSController.getInstance().isConnectedLeft());
            }
            mOTAHelper.setFirmwareVersion(leftVersion, rightVersion);
            String localVersion = mOTAHelper.getLocalVersion();
            String currentSn = mOTAHelper.getSn();
            BleLog.i(TAG, String.format("onFirmwareVersion lowVersion=%s,currentSn=%s", localVersion, currentSn));
            getOtaVersionByServer(localVersion, currentSn);
            if (mOTAListener != null) {
                mOTAListener.onFirmwareVersion(localVersion);
            }
        }

        @Override
        public void onLeftRightConnected(boolean isDoubleConnected, boolean isConnectedLeft) {
            BleLog.i(TAG, String.format("onLeftRightConnected isDoubleConnected=%s,isConnectedLeft=%s", isDoubleConnected, isConnectedLeft));
            if (mOTAHelper != null) {
                mOTAHelper.setConnectedLeft(isConnectedLeft);
            }
            for (Map.Entry<Activity, TWSListeners.OnHeadsetStateListener> entry : mMap.entrySet()) {
                entry.getValue().onLeftRightConnected(isDoubleConnected, isConnectedLeft);
            }
        }

        @Override
        public void onAutoContinuePlay() {
            BleLog.i(TAG, "onAutoContinuePlay");
        }

        @Override
        public void onOTAStart(int times) {
            if (mOTAListener != null) {
                mOTAListener.onStart(mNeedOtaTimes, times);
            }
        }

        @Override
        public void onOTAProgress(int progress, int total) {
            if (mOTAListener != null) {
                mOTAListener.onProgress(progress, total);
            }
        }

        @Override
        public void onOTASucceed() {
            BleLog.i(TAG, "onOTASucceed  OTA升级成功了，等待设备回连...");
            if (mOTAListener != null) {
                mOTAListener.onSucceed();
            }
        }

        @Override
        public void onOTAFailed() {
            BleLog.i(TAG, "onOTAFailed  OTA升级失败！");
            if (mOTAListener != null) {
                mOTAListener.onFailed();
            }
        }

        @Override
        public void onSetListeningResult(boolean isSucceed) {
            if (isSucceed) {
                BleLog.i(TAG, "入耳即听设置成功！");
                if (mOnSetListenModeListener != null) {
                    mOnSetListenModeListener.onSuccess();
                    mOnSetListenModeListener = null;
                }
            } else {
                BleLog.i(TAG, "入耳即听设置失败！");
                if (mOnSetListenModeListener != null) {
                    mOnSetListenModeListener.onError("耳机功能设置异常");
                    mOnSetListenModeListener = null;
                }
            }
        }

        @Override
        public void onSetSceneModeResult(boolean isSucceed) {
            if (isSucceed) {
                BleLog.i(TAG, "音效场景模式设置成功！");
                if (mOnSetSceneModeListener != null) {
                    mOnSetSceneModeListener.onSuccess();
                }
            } else {
                BleLog.i(TAG, "音效场景模式设置失败！");
                if (mOnSetSceneModeListener != null) {
                    mOnSetSceneModeListener.onError("耳机功能设置异常");
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            BleLog.e(TAG, "onScanFailed");
            // State is reset before the listener hears the failure; the scan error code is stored
            // only when a bind-check listener is waiting.
            resetVariate();
            if (mCheckBindStateListener != null) {
                mBindFailureCode = errorCode;
                mCheckBindStateListener.onFailed("未扫描到当前设备");
            }
        }

        @Override
        public void onGetHeadsetSn(String leftSn, String rightSn) {
            BleLog.i(TAG, String.format("onGetHeadsetSn-leftSn=%s,rightSn=%s", leftSn, rightSn));
            // These serials feed the server bind check, battery uploads, bind registration and
            // getTraceSn until resetVariate clears them.
            mLeftSn = leftSn;
            mRightSn = rightSn;
        }

        @Override
        public void requestRandomByServer() {
            // 向服务器请求鉴权码
            BleLog.i(TAG, "requestRandomByServer");
            // Marks auth as in progress before the key request so screens see the flow as running
            // while the server answers.
            mAuthState = AUTH_PROGRESS;
            getRandomKeyByServer();
        }
    };

    private TWSManger() {
    }

    private void startAutoUploadPower() {
        // Cancelling any previous timer first keeps a single upload schedule; the new Timer runs
        // the first upload immediately on its own background thread.
        stopAutoUploadPower();
        BleLog.w(TAG, "startAutoUploadPower");
        mPowerTimer = new Timer();
        mPowerTimerTask = new UploadPowerTimerTask();
        mPowerTimer.schedule(mPowerTimerTask, 0, UPLOAD_POWER_PERIOD);
    }

    private void stopAutoUploadPower() {
        if (mPowerTimerTask != null) {
            BleLog.w(TAG, "取消上一个自动上报TimerTask");
            mPowerTimerTask.cancel();
            mPowerTimerTask = null;
        }
        if (mPowerTimer != null) {
            BleLog.w(TAG, "取消上一个自动上报Timer");
            mPowerTimer.cancel();
            mPowerTimer = null;
        }
    }

    /**
     * Timer body: each run uploads whatever battery levels and connection flags the fields hold at
     * that moment.
     */
    private class UploadPowerTimerTask extends TimerTask {

        @Override
        public void run() {
            BleLog.w(TAG, "周期，自动上报电量");
            uploadHeadsetPower();
        }
    }

    /**
     * Any login, logout or account switch drops an active BLE connection and resets state, so a
     * headset is never left bound under a different account.
     */
    private final ILoginStatusChangeListener mLoginStatusListener = new ILoginStatusChangeListener() {
        @Override
        public void onLogin(LoginInfoModelNew loginInfoModelNew) {
            BleLog.i(TAG, "用户重新登录登录，断开ble连接");
            if (TWSController.getInstance().isConnectedBle()) {
                disConnected();
            }
        }

        @Override
        public void onLogout(LoginInfoModelNew loginInfoModelNew) {
            BleLog.i(TAG, "用户退出登录，断开ble连接");
            if (TWSController.getInstance().isConnectedBle()) {
                disConnected();
            }
        }

        @Override
        public void onUserChange(LoginInfoModelNew loginInfoModelNew, LoginInfoModelNew loginInfoModelNew1) {
            BleLog.i(TAG, "用户切换登录，断开ble连接");
            if (TWSController.getInstance().isConnectedBle()) {
                disConnected();
            }
        }
    };

    /**
     * 上传耳机电量
     */
    public void uploadHeadsetPower() {
        BleLog.w(TAG, String.format("uploadHeadsetPower-开始上报电量 左耳电量=%s,左耳状态=%s;右耳电量=%s,右耳状态=%s",
                mLeftPower, mLeftConnected, mRightPower, mRightConnected));
        // Builds one entry per ear whose serial is non-empty, with connection encoded as 0 for
        // connected and -1 otherwise; e.g. left serial "A" at 80 and connected with no right
        // serial gives one entry ("A", "80", 0). No request is sent when neither serial is known.
        List<Slots.TWSBatteryBatch.SnCapacity> snCapacityList = new ArrayList<>();
        if (!TextUtils.isEmpty(mLeftSn)) {
            snCapacityList.add(new Slots.TWSBatteryBatch.SnCapacity(mLeftSn, String.valueOf(mLeftPower), mLeftConnected ? 0 : -1));
        }
        if (!TextUtils.isEmpty(mRightSn)) {
            snCapacityList.add(new Slots.TWSBatteryBatch.SnCapacity(mRightSn, String.valueOf(mRightPower), mRightConnected ? 0 : -1));
        }
        if (snCapacityList.size() > 0) {
            TWSConnectRequest.uploadTwsBatteryBatch(snCapacityList, new IDataCallBack<Boolean>() {
                @Override
                public void onError(int code, String message) {
                    BleLog.e(TAG, "电量上报失败");
                }

                @Override
                public void onSuccess(Boolean aBoolean) {
                    if (aBoolean) {
                        BleLog.i(TAG, "电量上报成功");
                    } else {
                        BleLog.e(TAG, "电量上报失败");
                    }
                }
            });
        }
    }

    /**
     * 上传耳机版本
     */
    private void uploadHeadsetVersion(String leftVersion, String rightVersion) {
        BleLog.i(TAG, String.format("uploadHeadsetVersion() leftVersion=%s,rightVersion=%s", leftVersion, rightVersion));
        // The update is keyed by mCurrentTwsId, the binding id returned by the server.
        Slots.TWSUpdateInfo twsUpdateInfo = new Slots.TWSUpdateInfo(mCurrentTwsId);
        twsUpdateInfo.setLeftVersion(leftVersion);
        twsUpdateInfo.setRightVersion(rightVersion);
        TWSConnectRequest.updateTwsInfo(twsUpdateInfo, new IDataCallBack<Boolean>() {
            @Override
            public void onSuccess(@androidx.annotation.Nullable Boolean success) {
                if (success) {
                    BleLog.i(TAG, "版本号上传成功");
                } else {
                    BleLog.i(TAG, "版本号上传失败");
                }
            }

            @Override
            public void onError(int code, String message) {
                BleLog.i(TAG, "版本号上传失败：" + message);
            }
        });
    }

    private void getRandomKeyByServer() {
        // Uses the controller's PID to request a random key; an empty key or a server error
        // reports failure, resets state and drops the BLE link, otherwise the key goes to the
        // headset.
        String protectId = TWSController.getInstance().getPID();
        BleLog.i(TAG, "网络请求——getRandomKeyByServer(）" + " protectId=" + protectId);
        TWSConnectRequest.getTwsKey(protectId, new IDataCallBack<RandomKeyInfo>() {
            @Override
            public void onSuccess(RandomKeyInfo randomKeyInfo) {
                mAuthState = AUTH_PROGRESS;
                BleLog.i(TAG, "onSuccess() RandomKeyInfo=" + randomKeyInfo.toString());
                if (randomKeyInfo.isEmpty()) {
                    if (mCheckBindStateListener != null) {
                        mBindFailureCode = 0;
                        mCheckBindStateListener.onFailed("获取服务器鉴权信息失败");
                    }
                    resetVariate();
                    TWSController.getInstance().disConnectBle();
                    return;
                }
                isGetKeySucceed = true;
                TWSController.getInstance().sendRandomToHeadset(randomKeyInfo);
            }

            @Override
            public void onError(int code, String message) {
                BleLog.e(TAG, "onError() message=" + message);
                if (mCheckBindStateListener != null) {
                    mBindFailureCode = code;
                    mCheckBindStateListener.onFailed(message);
                }
                resetVariate();
                TWSController.getInstance().disConnectBle();
            }
        });
    }

    private void authSucceed(TWSRegisteredInfo registeredInfo) {
        BleLog.i(TAG, "authSucceed（） 耳机已绑定，鉴权流程成功！");
        // Flags are set before authComplete and the version and power requests are sent to the
        // controller, so the flow is already marked complete when those requests go out.
        mNeedRetryScanTimes = 3;
        isBindSucceed = true;
        isGetKeySucceed = true;
        isWaitBindHeadset = false;
        mAuthState = AUTH_COMPLETE;
        mCurrentTwsId = registeredInfo.getId();
        TWSController.getInstance().authComplete();
        TWSController.getInstance().getHeadsetVersion();
        TWSController.getInstance().getHeadsetPower();
        // Listen mode is on only for the exact string "1"; any other value, including null, turns
        // it off.
        boolean isOpenListenMode = "1".equals(registeredInfo.getListen_mode());
        TWSController.getInstance().setListeningMode(isOpenListenMode);
        mCurrentSceneData = registeredInfo.getScene_data();
        mDefaultSceneData = registeredInfo.getScene_default_data();
        for (Map.Entry<Activity, TWSListeners.OnHeadsetStateListener> entry : mMap.entrySet()) {
            entry.getValue().onAuthSucceed();
        }
        //绑定状态判断
        if (mCheckBindStateListener != null) {
            mCheckBindStateListener.onBindFinish();
        }
    }

    /**
     * 扫描授权链接成功后，根据服务器结构判断是否已绑定
     */
    private void getBindStateByServer(String leftSn, String rightSn) {
        BleLog.i(TAG, String.format("网络请求——getBindStateByServer(）" + " leftSn=%s,rightSn=%s", leftSn, rightSn));
        TWSConnectRequest.getTwsRegisteredState(leftSn, rightSn, new IDataCallBack<TWSRegisteredInfo>() {

            @Override
            public void onSuccess(@Nullable TWSRegisteredInfo registeredInfo) {
                // A null or empty registration means the pair is not bound: on the device page the
                // connection is kept and the screen is told to offer binding, elsewhere everything
                // is reset and disconnected.
                if (registeredInfo == null || registeredInfo.isEmpty()) {
                    mNeedRetryScanTimes = 0;
                    if (inSmartDevicePage) {
                        isBindSucceed = false;
                        isWaitBindHeadset = true;
                        if (mCheckBindStateListener != null) {
                            mCheckBindStateListener.onUnBindDevice();
                        }
                    } else {
                        resetVariate();
                        TWSController.getInstance().disConnectBle();
                    }
                } else {
                    authSucceed(registeredInfo);
                }
            }

            @Override
            public void onError(int code, String message) {
                // On failure both bind flags are false while auth stays in progress, so a later
                // checkHeadsetBindState on the device page takes its waiting branch; off the page
                // the connection is dropped.
                isBindSucceed = false;
                isWaitBindHeadset = false;
                mNeedRetryScanTimes = 0;
                if (mCheckBindStateListener != null) {
                    mBindFailureCode = code;
                    mCheckBindStateListener.onFailed(message);
                }
                if (!inSmartDevicePage) {
                    resetVariate();
                    TWSController.getInstance().disConnectBle();
                }
            }
        });
    }

    /**
     * 获取服务端的ota信息
     */
    private void getOtaVersionByServer(String localVersion, String currentSn) {
        BleLog.i(TAG, String.format("获取服务端OTA数据——getOtaVersionByServer(）" + " nowVersion=%s,currentSn=%s", localVersion, currentSn));
        TWSConnectRequest.getTwsOTAInfoByServer(localVersion, currentSn, new IDataCallBack<TWSOtaVersionInfo>() {
            @Override
            public void onSuccess(@Nullable TWSOtaVersionInfo twsOtaVersionInfo) {
                // A null result is ignored, and a response that arrives after resetVariate has
                // cleared the helper is dropped.
                if (twsOtaVersionInfo != null) {
                    if (mOTAHelper == null) {
                        return;
                    }
                    mOTAHelper.setTWSOtaVersionInfo(twsOtaVersionInfo);
                    if (mGetOtaInfoListener != null) {
                        mGetOtaInfoListener.onSucceed(mOTAHelper.getTWSOtaVersionInfo());
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                if (mGetOtaInfoListener != null) {
                    mGetOtaInfoListener.onFailed(message);
                }
            }
        });
    }

    private void resetVariate() {
        BleLog.e(TAG, "resetVariate()");
        //重置耳机电量连接状态并上传一次
        if (!TextUtils.isEmpty(mLeftSn) || !TextUtils.isEmpty(mRightSn)) {
            mLeftConnected = false;
            mRightConnected = false;
            uploadHeadsetPower();
        }
        isGetKeySucceed = false;
        isWaitBindHeadset = false;
        isBindSucceed = false;
        mLeftConnected = false;
        mRightConnected = false;
        mLeftSn = null;
        mRightSn = null;
        mOTAHelper = null;
        mCurrentTwsId = null;
        mCurrentSceneData = null;
        mDefaultSceneData = null;
        mLeftPower = 0;
        mRightPower = 0;
        mNeedOtaTimes = 0;
        mBindFailureCode = 0;
        // mNeedRetryScanTimes, inSmartDevicePage and the registered listeners are left untouched
        // by the reset.
        mAuthState = AUTH_INIT;
        stopAutoUploadPower();
    }

    public void activeTWS(Context context, TWSListeners.OnBluetoothStatusListener onBluetoothStatusListener) {
        BleLog.i(TAG, "activeTWS");
        // Must run before any scan so controller events reach mOnManagerListener; the context only
        // marks this instance as active.
        mContext = context;
        TWSController.getInstance().setOnBluetoothStatusListener(onBluetoothStatusListener);
        TWSController.getInstance().setOnManagerListener(mOnManagerListener);
    }

    public boolean isActiveTWS() {
        return mContext != null;
    }

    public void addHeadsetStateListener(Activity activity, TWSListeners.OnHeadsetStateListener onHeadsetStateListener) {
        BleLog.i(TAG, "addHeadsetStateListener activity=" + activity.getLocalClassName());
        mMap.put(activity, onHeadsetStateListener);
        // A screen that registers before auth completes is told at once that the headset is
        // disconnected, so it starts from that state.
        if (!isAuthCompleted()) {
            onHeadsetStateListener.onDisConnected();
        }
    }

    public void setInSmartDevicePage(boolean inSmartDevicePage) {
        BleLog.i(TAG, "setInSmartDevicePage inPage=" + inSmartDevicePage);
        this.inSmartDevicePage = inSmartDevicePage;
        // Entering the page re-installs the manager listener; leaving it before auth completes
        // resets and disconnects, and a completed auth keeps the connection.
        if (inSmartDevicePage) {
            TWSController.getInstance().setOnManagerListener(mOnManagerListener);
        } else if (!isAuthCompleted()) {
            //未鉴权完成，主动断开连接
            resetVariate();
            TWSController.getInstance().disConnectBle();
        }
    }

    public void removeHeadsetStateListener(Activity activity) {
        BleLog.i(TAG, "removeHeadsetStateListener activity=" + activity.getLocalClassName());
        mMap.remove(activity);
    }

    /**
     * Clears the single-slot listeners whatever Activity set them, along with this Activity's
     * state listener.
     */
    public void removeListeners(Activity activity) {
        removeHeadsetStateListener(activity);
        mCheckBindStateListener = null;
        mGetOtaInfoListener = null;
        mOTAListener = null;
    }

    public void removeSceneModeListener() {
        mOnSetSceneModeListener = null;
    }

    public void setCheckBindStateListener(TWSListeners.OnCheckBindStateListener checkBindStateListener) {
        this.mCheckBindStateListener = checkBindStateListener;
    }

    public void disConnected() {
        resetVariate();
        TWSController.getInstance().disConnectBle();
    }

    public int getConnectedLeftRight() {
        // Returns 1 when the controller reports the left ear as the connected side, otherwise 2.
        return TWSController.getInstance().isConnectedLeft() ? 1 : 2;
    }

    public String getBindFailureCode() {
        // Concatenation turns the stored code into text, e.g. 0 becomes "0".
        return mBindFailureCode + "";
    }

    public boolean isConnectedBle() {
        return TWSController.getInstance().isConnectedBle();
    }

    public boolean isGetKeySucceed() {
        return isGetKeySucceed;
    }

    public boolean isAuthProgress() {
        return mAuthState == AUTH_PROGRESS;
    }

    public boolean isAuthInit() {
        return mAuthState == AUTH_INIT;
    }

    public boolean isAuthCompleted() {
        return mAuthState == AUTH_COMPLETE;
    }

    public boolean isWaitBindHeadset() {
        return isWaitBindHeadset;
    }

    public boolean isCurrentTws(String twsId) {
        BleLog.i(TAG, "isCurrentTws-twsId=" + twsId + ",mCurrentTwsId=" + mCurrentTwsId);
        // An empty id asks whether any headset is bound: true when a binding id is held; otherwise
        // the ids must match exactly.
        if (TextUtils.isEmpty(twsId)) {
            return mCurrentTwsId != null;
        }
        return twsId.equals(mCurrentTwsId);
    }

    public boolean isDoubleConnected() {
        return TWSController.getInstance().isDoubleConnected();
    }

    public String getLeftSn() {
        return mLeftSn;
    }

    public String getRightSn() {
        return mRightSn;
    }

    public String getTraceSn() {
        String sn = "";
        // Joins both serials with a comma, e.g. "L1" and "R1" give "L1,R1"; a single known serial
        // is returned alone and no serial gives "".
        if (!TextUtils.isEmpty(mLeftSn) && !TextUtils.isEmpty(mRightSn)) {
            sn = mLeftSn + "," + mRightSn;
        } else if (!TextUtils.isEmpty(mLeftSn)) {
            sn = mLeftSn;
        } else if (!TextUtils.isEmpty(mRightSn)) {
            sn = mRightSn;
        }
        return sn;
    }

    public String getCurrentVersion() {
        if (mOTAHelper != null) {
            return mOTAHelper.getLocalVersion();
        }
        // With no OTA helper the placeholder text is returned instead of a version.
        return "未连接";
    }

    public int getNeedRetryScanTimes() {
        return mNeedRetryScanTimes;
    }

    public void setNeedRetryScanTimes(int needRetryScanTimes) {
        mNeedRetryScanTimes = needRetryScanTimes;
    }

    /**
     * 扫描并连接耳机，自动鉴权
     */
    public void startScanHeadsetAuto(String macAddress) {
        BleLog.d(TAG, "startScanHeadsetAuto mac=" + macAddress);
        BleLog.d(TAG, "startScanHeadset mAuthState=" + mAuthState);
        // Only AUTH_INIT starts a scan; while in progress or complete nothing happens unless the
        // headset is waiting to be bound, in which case the listener is told again.
        if (mAuthState == AUTH_INIT) {
            mAuthState = AUTH_PROGRESS;
            TWSController.getInstance().startScanConnectHeadset(macAddress);
        } else if (!isBindSucceed && isWaitBindHeadset) {
            //当前耳机即没有绑定也没操作绑定，如手动断开连接
            if (mCheckBindStateListener != null) {
                mCheckBindStateListener.onUnBindDevice();
            }
        }
    }

    /**
     * 绑定当前耳机
     */
    public void bindHeadset(TWSListeners.OnBindDeviceListener bindDeviceListener) {
        BleLog.i(TAG, "bindHeadset");
        // Registration is allowed only while waiting to bind; an already bound headset reports
        // success without a request.
        if (!isWaitBindHeadset) {
            BleLog.i(TAG, "非等待绑定状态，绑定失败！");
            bindDeviceListener.onBindFailed();
            return;
        } else if (isBindSucceed) {
            BleLog.i(TAG, "当前设备已绑定成功，无需再次请求绑定");
            bindDeviceListener.onBindSucceed();
            return;
        }
        String leftVersion = TWSController.getInstance().getLeftVersion();
        String rightVersion = TWSController.getInstance().getRightVersion();
        // Registration carries both serials, the controller's MAC and current left and right
        // versions; success runs authSucceed before the listener hears onBindSucceed.
        Slots.TWSRegister twsRegister = new Slots.TWSRegister(mLeftSn, mRightSn);
        twsRegister.setName("小雅AI真无线耳机");
        twsRegister.setMac(TWSController.getInstance().getHeadsetMac());
        twsRegister.setLeftVersion(leftVersion);
        twsRegister.setRightVersion(rightVersion);
        TWSConnectRequest.registerTws(twsRegister, new IDataCallBack<TWSRegisteredInfo>() {
            @Override
            public void onSuccess(@Nullable TWSRegisteredInfo registeredInfo) {
                if (registeredInfo == null || registeredInfo.isEmpty()) {
                    isBindSucceed = false;
                    bindDeviceListener.onBindFailed();
                } else {
                    authSucceed(registeredInfo);
                    bindDeviceListener.onBindSucceed();
                }
            }

            @Override
            public void onError(int code, String message) {
                isBindSucceed = false;
                bindDeviceListener.onBindFailed();
            }
        });
    }

    /**
     * 检查耳机绑定状态
     */
    public void checkHeadsetBindState(String macAddress, TWSListeners.OnCheckBindStateListener bindDeviceListener) {
        BleLog.i(TAG, String.format("checkHeadsetBindState-检测耳机绑定状态 isGetKeySucceed=%s,isBindSucceed=%s,waitBindHeadset=%s",
                isGetKeySucceed, isBindSucceed, isWaitBindHeadset));
        // Four cases: not started stores the listener and scans; bound answers onBindFinish at
        // once; waiting answers onUnBindDevice; otherwise the listener is stored to hear the
        // outcome of the running flow.
        if (isAuthInit()) {
            mCheckBindStateListener = bindDeviceListener;
            startScanHeadsetAuto(macAddress);
        } else if (isBindSucceed) {
            bindDeviceListener.onBindFinish();
        } else if (isWaitBindHeadset) {
            bindDeviceListener.onUnBindDevice();
        } else {
            BleLog.i(TAG, "正在鉴权流程中，等待即可");
            mCheckBindStateListener = bindDeviceListener;
        }
    }

    public String getCurrentTwsId() {
        return mCurrentTwsId;
    }

    /**
     * 检查是否需要耳机OTA升级
     *
     * @param twsId : 耳机id
     */
    public void checkOTAVersionState(String twsId, TWSListeners.OnCheckTwsOTAListener twsOTAListener) {
        // Uses the controller's auth state rather than mAuthState; when any condition below fails
        // the listener is never called.
        if (!TWSController.getInstance().isAuthCompleted()) {
            return;
        }
        if (!TextUtils.isEmpty(twsId) && twsId.equals(mCurrentTwsId)
                && TWSController.getInstance().isDoubleConnected() && mOTAHelper != null && mOTAHelper.isNeedOta()) {
            HeadsetVersionType headsetVersionType = mOTAHelper.getHeadsetVersionType();
            boolean haveEnoughPower = false;
            // Only the DOUBLE_LOW and HIGH_LOW cases compute a power result. Any other type
            // reaches onNeedShow with haveEnoughPower still false.
            switch (headsetVersionType) {
                case DOUBLE_LOW: {
                    haveEnoughPower = haveDoubleEnoughPower();
                    break;
                }
                case HIGH_LOW:
                    haveEnoughPower = haveLowVersionEnoughPower();
                    //记录左耳是否为低版本
                    headsetVersionType.setLeftLowVersion(mOTAHelper.isLeftLowVersion());
                    break;
                default:
                    break;
            }
            twsOTAListener.onNeedShow(headsetVersionType, haveEnoughPower, mOTAHelper.getOtaUpgradeDesc());
        }
    }

    /**
     * 解绑耳机，仅当twsId为当前耳机时生效
     */
    public void unBindHeadset(String twsId) {
        BleLog.i(TAG, String.format("unBindHeadset() twsId=%s,mCurrentTwsId=%s", twsId, mCurrentTwsId));
        // Unbinding keeps the BLE link but moves to waiting-to-bind with auth in progress, so
        // checkHeadsetBindState reports unbound and bindHeadset is accepted again.
        if (!TextUtils.isEmpty(twsId) && twsId.equals(mCurrentTwsId)) {
            mCurrentTwsId = null;
            isBindSucceed = false;
            isWaitBindHeadset = true;
            mAuthState = AUTH_PROGRESS;
            TWSController.getInstance().unBindHeadset();
            BleLog.w(TAG, "unBindHeadset() 已解绑当前设备");
        } else {
            BleLog.w(TAG, "unBindHeadset() 解绑的非当前");
        }
    }

    public void getTwsDetail(String twsId, TWSListeners.OnTwsDetailListener detailListener) {
        BleLog.i(TAG, "getTwsDetail-twsId=" + twsId + ",mCurrentTwsId=" + mCurrentTwsId);
        // An empty id falls back to the current binding; the update flag is added only when the
        // requested id still matches mCurrentTwsId when the answer arrives.
        if (TextUtils.isEmpty(twsId)) {
            twsId = mCurrentTwsId;
        }
        final String requestId = twsId;
        TWSConnectRequest.getTwsHeadsetDetail(twsId, new IDataCallBack<TWSDetailInfo>() {
            @Override
            public void onSuccess(@Nullable TWSDetailInfo twsDetailInfo) {
                if (twsDetailInfo == null) {
                    detailListener.onError();
                } else {
                    if (mOTAHelper != null && !TextUtils.isEmpty(requestId) && requestId.equals(mCurrentTwsId)) {
                        twsDetailInfo.setHasNewUpdate(mOTAHelper.isNeedOta());
                    }
                    detailListener.onSuccess(twsDetailInfo);
                }
            }

            @Override
            public void onError(int code, String message) {
                detailListener.onError();
            }
        });
    }

    /**
     * ota信息请求判断
     */
    public void getTwsOtaInfo(boolean isRequestServer, TWSListeners.OnGetOtaInfoListener getOtaInfoListener) {
        BleLog.i(TAG, "getTwsOtaInfo()");
        // The listener stays stored, so later server answers, including those triggered by
        // onFirmwareVersion, also reach it; with isRequestServer false and no cached info nothing
        // is called.
        mGetOtaInfoListener = getOtaInfoListener;
        if (isAuthCompleted()) {
            if (isRequestServer) {
                getOtaVersionByServer(mOTAHelper.getLocalVersion(), mOTAHelper.getSn());
            } else {
                if (mOTAHelper != null && mOTAHelper.getTWSOtaVersionInfo() != null) {
                    if (mGetOtaInfoListener != null) {
                        mGetOtaInfoListener.onSucceed(mOTAHelper.getTWSOtaVersionInfo());
                    }
                }
            }
        } else {
            if (mGetOtaInfoListener != null) {
                mGetOtaInfoListener.onFailed("未授权成功！");
            }
        }
    }

    public TWSOtaVersionInfo getTwsOtaInfo() {
        if (mOTAHelper != null) {
            return mOTAHelper.getTWSOtaVersionInfo();
        }
        return null;
    }

    /**
     * 设置耳机入耳即听模式
     *
     * @param isOpen：是否打开
     */
    public void setListenerMode(boolean isOpen, TWSListeners.OnSetListenModeListener setListenModeListener) {
        // The server is updated first; only on server success is the headset commanded, and the
        // final result then comes back through onSetListeningResult.
        if (isAuthCompleted() && mCurrentTwsId != null) {
            mOnSetListenModeListener = setListenModeListener;
            Slots.TWSUpdateInfo twsUpdateInfo = new Slots.TWSUpdateInfo(mCurrentTwsId);
            twsUpdateInfo.setListenMode(isOpen ? "1" : "0");
            TWSConnectRequest.updateTwsInfo(twsUpdateInfo, new IDataCallBack<Boolean>() {
                @Override
                public void onSuccess(Boolean success) {
                    if (success) {
                        TWSController.getInstance().setListeningMode(isOpen);
                    } else {
                        if (mOnSetListenModeListener != null) {
                            mOnSetListenModeListener.onError("服务端设置失败");
                            mOnSetListenModeListener = null;
                        }
                    }
                }

                @Override
                public void onError(int code, String message) {
                    if (mOnSetListenModeListener != null) {
                        mOnSetListenModeListener.onError(message);
                        mOnSetListenModeListener = null;
                    }
                }
            });
        } else if (setListenModeListener != null) {
            setListenModeListener.onError("当前耳机未鉴权完成");
            mOnSetListenModeListener = null;
        }
    }

    /**
     * 设置音效场景模式
     *
     * @param sceneMode：场景模式，0：退出场景模式，其它：设置该场景模式
     */
    public void setSceneMode(String sceneMode, String sceneModeData, TWSListeners.OnSetSceneModeListener setSceneModeListener) {
        // Empty scene data is rejected before any state check.
        if (TextUtils.isEmpty(sceneModeData)) {
            setSceneModeListener.onError("数据值为空");
            return;
        }
        if (isAuthCompleted() && mCurrentTwsId != null) {
            mOnSetSceneModeListener = setSceneModeListener;
            Slots.TWSUpdateInfo twsUpdateInfo = new Slots.TWSUpdateInfo(mCurrentTwsId);
            // Mode "0" sends only status "0" to leave scene mode; any other mode sends the mode
            // with status "1". The new data is stored only after the server accepts it.
            if ("0".equals(sceneMode)) {
                twsUpdateInfo.setSceneStatus("0");
            } else {
                twsUpdateInfo.setSceneMode(sceneMode);
                twsUpdateInfo.setSceneStatus("1");
            }
            TWSConnectRequest.updateTwsInfo(twsUpdateInfo, new IDataCallBack<Boolean>() {
                @Override
                public void onSuccess(Boolean success) {
                    if (success) {
                        mCurrentSceneData = sceneModeData;
                        if (mOnSetSceneModeListener != null) {
                            mOnSetSceneModeListener.onSuccess();
                        }
                    } else if (mOnSetSceneModeListener != null) {
                        mOnSetSceneModeListener.onError("服务端设置失败");
                    }
                }

                @Override
                public void onError(int code, String message) {
                    if (mOnSetSceneModeListener != null) {
                        mOnSetSceneModeListener.onError(message);
                    }
                }
            });
        } else if (setSceneModeListener != null) {
            setSceneModeListener.onError("当前耳机未鉴权完成");
        }
    }

    /**
     * 判断低版本耳机电量是否足够升级
     */
    public boolean haveLowVersionEnoughPower() {
        String leftVersion = TWSController.getInstance().getLeftVersion();
        String rightVersion = TWSController.getInstance().getRightVersion();
        boolean haveEnoughPower = false;
        // When either version is unknown the answer is false. A positive compareVersion result
        // checks the right ear, zero or negative checks the left, against 50; e.g. a positive
        // result with right power 45 gives false.
        if (leftVersion != null && rightVersion != null) {
            int condition = TWSVersionUtils.compareVersion(leftVersion, rightVersion);
            if (condition > 0) {
                haveEnoughPower = mRightPower >= 50;
            } else {
                haveEnoughPower = mLeftPower >= 50;
            }
        }
        return haveEnoughPower;
    }

    /**
     * 判断左右耳电量是否都足够升级
     */
    public boolean haveDoubleEnoughPower() {
        // Both ears need at least 50; e.g. 50 and 49 gives false.
        return mLeftPower >= 50 && mRightPower >= 50;
    }

    public boolean isForcedUpgrade() {
        // Forced only when an upgrade exists, the version type is HIGH_LOW and
        // haveLowVersionEnoughPower passes; without an OTA helper it is false.
        boolean haveNewVersion = false;
        boolean isForceUpgrade = false;
        if (mOTAHelper != null) {
            haveNewVersion = mOTAHelper.isNeedOta();
            isForceUpgrade = mOTAHelper.getHeadsetVersionType() == HeadsetVersionType.HIGH_LOW;
        }
        return haveNewVersion && isForceUpgrade && haveLowVersionEnoughPower();
    }

    /**
     * 启动耳机OTA升级
     *
     * @param firmwareFilePath：固件文件路径
     */
    public void startHeadsetOTA(String firmwareFilePath, TWSListeners.OTAListener otaListener) {
        // The listener is stored even with no OTA helper, in which case nothing starts and no
        // callback fires; an empty file path or server version fails at once.
        mOTAListener = otaListener;
        if (mOTAHelper != null) {
            String serverVersion = mOTAHelper.getServerVersion();
            mNeedOtaTimes = mOTAHelper.getNeedOTATimes();
            if (TextUtils.isEmpty(firmwareFilePath) || TextUtils.isEmpty(serverVersion)) {
                BleLog.e(TAG, "startHeadsetOTA——serverVersion=" + serverVersion + ",otaFilePath=" + firmwareFilePath + ",mNeedOtaTimes=" + mNeedOtaTimes);
                mOTAListener.onFailed();
            } else {
                TWSController.getInstance().startOTA(firmwareFilePath, serverVersion, mNeedOtaTimes);
            }
        }
    }

    /**
     * 停止当前OTA升级
     */
    public void stopHeadsetOTA() {
        BleLog.w(TAG, "stopHeadsetOTA()");
        TWSController.getInstance().stopOTA();
    }

    /**
     * The instance is created when getInstance first touches Holder, and JVM class initialization
     * runs that only once.
     */
    private static class Holder {
        private static final TWSManger INSTANCE = new TWSManger();
    }

    public static TWSManger getInstance() {
        return Holder.INSTANCE;
    }
}
