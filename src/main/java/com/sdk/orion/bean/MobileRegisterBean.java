/*
 * Stores four string ids, a device id and an id for the mobile side and for the controlled speaker
 * side, with plain accessors. The class implements Serializable without declaring
 * serialVersionUID, so the JVM derives one from the class shape. Adding, removing or renaming a
 * field changes that value and makes copies serialized earlier unreadable.
 */
package com.sdk.orion.bean;

import java.io.Serializable;

public class MobileRegisterBean implements Serializable {

    private String controlSpeakerDeviceId;
    private String controlSpeakerId;
    private String mobileDeviceId;
    private String mobileId;

    public String getControlSpeakerDeviceId() {
        return controlSpeakerDeviceId;
    }

    public String getControlSpeakerId() {
        return controlSpeakerId;
    }

    public String getMobileDeviceId() {
        return mobileDeviceId;
    }

    public String getMobileId() {
        return mobileId;
    }

    public void setControlSpeakerDeviceId(String controlSpeakerDeviceId) {
        this.controlSpeakerDeviceId = controlSpeakerDeviceId;
    }

    public void setControlSpeakerId(String controlSpeakerId) {
        this.controlSpeakerId = controlSpeakerId;
    }

    public void setMobileDeviceId(String mobileDeviceId) {
        this.mobileDeviceId = mobileDeviceId;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }
}
