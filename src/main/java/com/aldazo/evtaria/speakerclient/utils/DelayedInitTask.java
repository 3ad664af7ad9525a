package com.aldazo.evtaria.speakerclient.utils;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DelayedInitTask implements Runnable {
    @Override
    public void run() {
        AppMethodBeat.i(127244);
        AppInitializer.initRiskControl(SpeakerApp.getAppContext());
        AppInitializer.initThirdPartySDK(SpeakerApp.getSpeakerApp());
        AppInitializer.initUPush(SpeakerApp.getSpeakerApp());
        AppMethodBeat.o(127244);
    }
}
