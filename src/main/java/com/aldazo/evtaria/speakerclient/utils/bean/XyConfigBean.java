/*
 * Groups an access token, a device id, OS and ROM versions, a speaker serial, a speaker version
 * and a general version string into one mutable bean.
 */
package com.aldazo.evtaria.speakerclient.utils.bean;

public class XyConfigBean {

    /**
     * The fields are public as well as having getters and setters, so code may write them directly
     * without the setters; each starts as null.
     */
    public String xyAccessToken;
    public String xyDeviceID;
    public String xyOsVersion;
    public String xyRomVersion;
    public String xySpeakerSn;
    public String xySpeakerVersion;
    public String xyVersion;

    /**
     * Each getter and setter reads or writes its same-named field with no conversion.
     */
    public String getXyAccessToken() {
        return xyAccessToken;
    }

    public String getXyDeviceID() {
        return xyDeviceID;
    }

    public String getXyOsVersion() {
        return xyOsVersion;
    }

    public String getXyRomVersion() {
        return xyRomVersion;
    }

    public String getXySpeakerSn() {
        return xySpeakerSn;
    }

    public String getXySpeakerVersion() {
        return xySpeakerVersion;
    }

    public String getXyVersion() {
        return xyVersion;
    }

    public void setXyAccessToken(String xyAccessToken) {
        this.xyAccessToken = xyAccessToken;
    }

    public void setXyDeviceID(String xyDeviceID) {
        this.xyDeviceID = xyDeviceID;
    }

    public void setXyOsVersion(String xyOsVersion) {
        this.xyOsVersion = xyOsVersion;
    }

    public void setXyRomVersion(String xyRomVersion) {
        this.xyRomVersion = xyRomVersion;
    }

    public void setXySpeakerSn(String xySpeakerSn) {
        this.xySpeakerSn = xySpeakerSn;
    }

    public void setXySpeakerVersion(String xySpeakerVersion) {
        this.xySpeakerVersion = xySpeakerVersion;
    }

    public void setXyVersion(String xyVersion) {
        this.xyVersion = xyVersion;
    }
}
