/*
 * Serializable description of one speaker device. Its m-prefixed fields map through
 * @SerializedName to JSON keys without the prefix, such as mSn to sn and mOsVersion to osVersion.
 * SpeakerInfoMgr works with com.sdk.orion.bean.SpeakerInfo rather than this class.
 */
package com.aldazo.evtaria.speakerclient.m.account;

import com.google.gson.annotations.SerializedName;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IJsonBean;

import java.io.Serializable;

public class SpeakerInfo implements Serializable, IJsonBean {
    @SerializedName("speakerId")
    public String mSpeakerId;
    @SerializedName("speakerDeviceId")
    public String mDeviceId;
    @SerializedName("name")
    public String mName;
    @SerializedName("version")
    public String mVersion;
    @SerializedName("model")
    public String mModel;
    @SerializedName("sn")
    public String mSn;
    @SerializedName("ssid")
    public String mSsid;
    @SerializedName("imei")
    public String mImei;
    @SerializedName("osVersion")
    public String mOsVersion;

    /**
     * Arguments follow the field order; the last one, osversion, fills mOsVersion.
     */
    public SpeakerInfo(String mSpeakerId, String mDeviceId, String mName, String mVersion, String mModel, String mSn, String mSsid, String mImei,String osversion) {
        this.mSpeakerId = mSpeakerId;
        this.mDeviceId = mDeviceId;
        this.mName = mName;
        this.mVersion = mVersion;
        this.mModel = mModel;
        this.mSn = mSn;
        this.mSsid = mSsid;
        this.mImei = mImei;
        this.mOsVersion = osversion;
    }
}
