package com.aldazo.evtaria.speakerclient.utils;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DelayedInitTask implements Runnable {
    @Override
    public void run() {
        AppMethodBeat.i(127244);
        AppInitializer.initRiskControl(SpeakerApp.getAppContext());
        // The login service, encryption and phone-grade SDKs start in AppInitializer.initBackgroundServices;
        // no other third-party or vendor-push init exists in the app.
        AppMethodBeat.o(127244);
    }
}
