/*
 * Immutable, serializable snapshot of a speaker's state as integer codes mapped from JSON keys,
 * with boolean helpers that each read one code.
 */
package com.aldazo.evtaria.speakerclient.m.account;

import com.google.gson.annotations.SerializedName;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IJsonBean;

import java.io.Serializable;

public class SpeakerStatus implements Serializable, IJsonBean {
    @SerializedName("networkStatus")
    public final int mNetworkStatus;
    @SerializedName("volueStatus")
    public final int mVolumeStatus;
    @SerializedName("bluetoothStatus")
    public final int mBluetoothStatus;
    @SerializedName("micStatus")
    public final int mMicStatus;
    @SerializedName("onlineStatus")
    public final int mOnlineStatus;
    @SerializedName("tip")
    public final String tip;

    /**
     * Parameter order differs from field order: tip and online status come first, then network,
     * volume, bluetooth and mic.
     */
    public SpeakerStatus(String tip, int mOnlineStatus, int mNetworkStatus, int mVolumeStatus, int mBluetoothStatus, int mMicStatus) {
        this.tip = tip;
        this.mOnlineStatus = mOnlineStatus;
        this.mNetworkStatus = mNetworkStatus;
        this.mVolumeStatus = mVolumeStatus;
        this.mBluetoothStatus = mBluetoothStatus;
        this.mMicStatus = mMicStatus;
    }

    public boolean isBluetoothOpen() {
        // Any non-zero value counts as on, unlike the helpers below, which need exactly 1.
        return mBluetoothStatus != 0;
    }

    public boolean isMicOpen() {
        return mMicStatus == 1;
    }

    public boolean isNetworOk() {
        return mNetworkStatus == 1;
    }

    public boolean isOnLine() {
        return mOnlineStatus == 1;
    }

    public boolean isVolumeOpen() {
        // Inverted sense: 0 means open, so a volueStatus of 1 makes this false.
        return mVolumeStatus == 0;
    }
}
