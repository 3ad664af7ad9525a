/*
 * Groups the callback interfaces the headset code reports through: Bluetooth availability and
 * connection, earbud wear, auth and battery state, scan results, update prompts, binding, detail
 * loading, scene and listen mode results, update info and update progress. The class has no fields
 * or methods of its own and serves only as a namespace for these nested types.
 */
package com.sylador.ting.android.smartdevice.tws.control;

import com.sylador.ting.android.smartdevice.tws.model.HeadsetVersionType;
import com.sylador.ting.android.smartdevice.tws.model.TWSDetailInfo;
import com.sylador.ting.android.smartdevice.tws.model.TWSOtaVersionInfo;

public final class TWSListeners {

    /**
     * 监听蓝牙状态
     */
    public interface OnBluetoothStatusListener {

        void onBluetoothStatusChanged(boolean available);
        void onBluetoothConnected();

        void onBluetoothDisConnect();
    }

    /**
     * 监听耳机状态
     */
    public interface OnHeadsetStateListener {

        void onLeftRightConnected(boolean leftWearing, boolean rightWearing);

        void onAuthSucceed();

        void onDisConnected();

        void onBatteryChange(boolean box, boolean charge, int energy);
    }

    /**
     * 扫描耳机蓝牙设备
     */
    public interface OnScanDeviceListener {

        /**
         * Hands over the raw advertisement record together with the device name and MAC address.
         */
        void onScanSucceed(byte[] scanRecord, String deviceName, String macAddress);

        void onScanFailed(int code);
    }

    /**
     * 是否需要更新TWS
     */
    public interface OnCheckTwsOTAListener {
        /**
         * The force flag and the new version name come from the caller's version check.
         */
        void onNeedShow(HeadsetVersionType versionType, boolean force, String newVersionName);
    }

    public interface OnBindDeviceListener {
        void onBindSucceed();

        void onBindFailed();
    }

    /**
     * Unlike OnBindDeviceListener, this separates a finished bind from an unbound device, and its
     * failure carries a message.
     */
    public interface OnCheckBindStateListener {
        void onBindFinish();
        void onUnBindDevice();
        void onFailed(String errorMsg);
    }

    public interface OnTwsDetailListener {
        /**
         * TWS 详情加载成功
         *
         * @param twsDetailInfo TWS 详情内容
         */
        void onSuccess(TWSDetailInfo twsDetailInfo);

        /**
         * TWS 详情加载失败
         */
        void onError();
    }

    public interface OnSetSceneModeListener {
        void onSuccess();
        void onError(String errorMsg);
    }

    public interface OnSetListenModeListener {
        void onSuccess();
        void onError(String errorMsg);
    }

    public interface OnGetOtaInfoListener {
        void onSucceed(TWSOtaVersionInfo otaVersionInfo);
        void onFailed(String errorMsg);
    }

    /**
     * Progress reports a sent firmware id out of a count, and onStart gives the firmware size and
     * the largest size per update.
     */
    public interface OTAListener {

        void onStart(int firmwareSize, int maxUpdateSize);

        void onProgress(int sendFirmwareId, int count);

        void onFailed();

        void onSucceed();

        void onFirmwareVersion(String firmwareVersion);

    }
}
