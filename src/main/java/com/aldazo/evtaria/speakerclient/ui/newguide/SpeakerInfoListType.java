/*
 * Captures the generic type List<SpeakerInfo> by subclassing TypeToken, so setSpeakerList can give
 * Gson the element type that a plain List.class would lose.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide;

import com.google.gson.reflect.TypeToken;
import com.sdk.orion.bean.SpeakerInfo;

import java.util.List;

class SpeakerInfoListType extends TypeToken<List<SpeakerInfo>> {
    final BeginnerGuideActionListener owner;
    SpeakerInfoListType(BeginnerGuideActionListener owner) {
        this.owner = owner;
    }
}
