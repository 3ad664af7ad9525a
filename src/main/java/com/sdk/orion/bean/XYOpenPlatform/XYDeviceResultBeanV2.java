/*
 * Keeps a list of speaker entries that the constructor sets to a new empty ArrayList, so a freshly
 * built instance returns an empty list rather than null. With no setter, entries are added through
 * the list that getSpeakerList returns.
 */
package com.sdk.orion.bean.XYOpenPlatform;

import com.sdk.orion.bean.SpeakerInfo;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class XYDeviceResultBeanV2 {
    private List<SpeakerInfo> speaker_list;

    public XYDeviceResultBeanV2() {
        AppMethodBeat.i(69887);
        speaker_list = new ArrayList<>();
        AppMethodBeat.o(69887);
    }

    public List<SpeakerInfo> getSpeakerList() {
        return speaker_list;
    }
}
