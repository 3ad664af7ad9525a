/*
 * Carries one headset's capability profile: a Bluetooth version byte, a color from
 * TWSConstants.HeadsetColor, a device code format string and a set of on/off support flags. Each
 * field has a plain getter and setter with no checks or side effects, so the setters can be called
 * in any order and repeated calls simply overwrite. Every flag starts false and the object fields
 * start null, so callers see no capability until a setter records it.
 */
package com.sylador.ting.android.smartdevice.tws.model;

import com.sylador.ting.android.smartdevice.tws.control.TWSConstants;

public class HeadsetAbility {
    
    /**
     * Stored as one signed byte, so it can hold only -128 to 127; it stays 0 until
     * setBluetoothVersion is called.
     */
    private byte bluetoothVersion;

    /**
     * Public as well as wrapped by a getter and setter, so code can change it without going
     * through setHeadsetColor; it is null until assigned.
     */
    public TWSConstants.HeadsetColor mHeadsetColor;
    private boolean isSupportHFP;    // 是否支持通话
    private boolean isSupportExternalPlay;   // 是否支持第三方播放
    private boolean isSupportWakeWords;     // 是否支持唤醒词
    /**
     * The explicit false here and on isEncrypt and isConfigNet is the same as the default the
     * other flags get, so a new instance reports every flag as false.
     */
    private boolean isSupportOTA = false;        // 是否支持OTA
    private boolean isEncrypt = false;
    private boolean isSupportAEC;    // 是否支持AEC
    private boolean isSupportVAD;    // 是否支持VAD
    private boolean isConfigNet = false;    //是否支持配网
    private boolean isSupportLowNoise;      //是否支持低时延
    /**
     * Public like mHeadsetColor, so direct writes bypass setDeviceCodeFormat; null until assigned.
     */
    public String deviceCodeFormat;

    public byte getBluetoothVersion() {
        return bluetoothVersion;
    }

    public String getDeviceCodeFormat() {
        return deviceCodeFormat;
    }

    public TWSConstants.HeadsetColor getHeadsetColor() {
        return mHeadsetColor;
    }

    public boolean isConfigNet() {
        return isConfigNet;
    }

    public boolean isEncrypt() {
        return isEncrypt;
    }

    public boolean isSupportAEC() {
        return isSupportAEC;
    }

    public boolean isSupportExternalPlay() {
        return isSupportExternalPlay;
    }

    public boolean isSupportHFP() {
        return isSupportHFP;
    }

    public boolean isSupportLowNoise() {
        return isSupportLowNoise;
    }

    public boolean isSupportOTA() {
        return isSupportOTA;
    }

    public boolean isSupportVAD() {
        return isSupportVAD;
    }

    public boolean isSupportWakeWords() {
        return isSupportWakeWords;
    }

    public void setBluetoothVersion(byte bluetoothVersion) {
        this.bluetoothVersion = bluetoothVersion;
    }

    public void setConfigNet(boolean configNet) {
        isConfigNet = configNet;
    }

    public void setDeviceCodeFormat(String deviceCodeFormat) {
        this.deviceCodeFormat = deviceCodeFormat;
    }

    public void setEncrypt(boolean encrypt) {
        isEncrypt = encrypt;
    }

    public void setHeadsetColor(TWSConstants.HeadsetColor headsetColor) {
        mHeadsetColor = headsetColor;
    }

    public void setSupportAEC(boolean supportAEC) {
        isSupportAEC = supportAEC;
    }

    public void setSupportExternalPlay(boolean supportExternalPlay) {
        isSupportExternalPlay = supportExternalPlay;
    }

    public void setSupportHFP(boolean supportHFP) {
        isSupportHFP = supportHFP;
    }

    public void setSupportLowNoise(boolean supportLowNoise) {
        isSupportLowNoise = supportLowNoise;
    }

    public void setSupportOTA(boolean supportOTA) {
        isSupportOTA = supportOTA;
    }

    public void setSupportVAD(boolean supportVAD) {
        isSupportVAD = supportVAD;
    }

    public void setSupportWakeWords(boolean supportWakeWords) {
        isSupportWakeWords = supportWakeWords;
    }
}
