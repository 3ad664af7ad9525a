/*
 * Wraps a SpeakerInfo so it can be passed around and its public field replaced later.
 */
package com.aldazo.evtaria.speakerclient.push;

import com.sdk.orion.bean.SpeakerInfo;

public class SpeakerInfoHolder {

    public SpeakerInfo speakerInfo;

    public SpeakerInfoHolder(SpeakerInfo speakerInfo) {
        this.speakerInfo = speakerInfo;
    }
}
