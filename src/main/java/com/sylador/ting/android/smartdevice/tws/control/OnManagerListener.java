/*
 * Callback contract through which connection and wear state, case and earbud power, listening and
 * scene-mode results, firmware versions, serial numbers, server binding and over-the-air update
 * progress are reported to one listener. It keeps no state of its own.
 */
package com.sylador.ting.android.smartdevice.tws.control;

public interface OnManagerListener {

    void onScanFailed(int errorCode);

    void onLeftRightConnected(boolean left, boolean right);

    void onGetPowerInfo(boolean leftInCase, boolean rightInCase, int casePower);

    void onChangePower(boolean left, boolean right, int power);

    void onSetListeningResult(boolean success);

    void onSetSceneModeResult(boolean success);

    void onFirmwareVersion(String left, String right);

    void onGetHeadsetSn(String left, String right);

    void onAutoContinuePlay();

    void requestRandomByServer();

    void checkBindStateByServer(boolean bindSuccess, boolean hasBind);


    void onOTAStart(int flag);

    void onOTAProgress(int sendFirmwareId, int count);

    void onOTAFailed();

    void onOTASucceed();

    void disConnectBle();
}
