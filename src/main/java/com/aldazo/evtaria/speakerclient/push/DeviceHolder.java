/*
 * Holds either the speaker info or a result code; each constructor sets one of them and leaves the
 * other at its default, null or 0.
 */
package com.aldazo.evtaria.speakerclient.push;

import com.sdk.orion.bean.SpeakerInfo;

/**
 * 设备信息holder
 */
public class DeviceHolder {
    public SpeakerInfo speakerInfo;
    public int resultCode;

    public DeviceHolder(SpeakerInfo speakerInfo) {
        this.speakerInfo = speakerInfo;
    }

    public DeviceHolder(int resultCode) {
        this.resultCode = resultCode;
    }
}
