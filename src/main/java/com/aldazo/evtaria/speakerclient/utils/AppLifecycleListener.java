/*
 * Starts the speaker status loop of OrionSpeakerStatusManager when the app comes to the foreground
 * and stops it when the app goes to the background, so the loop runs only while the app is
 * visible.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.app.Activity;

import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.ximalaya.ting.android.xdeviceframework.util.AppStatusMonitor;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AppLifecycleListener implements AppStatusMonitor.AppStatusListener {
    @Override
    public void onAppGoToForeground(Activity activity) {
        AppMethodBeat.i(127269);
        OrionSpeakerStatusManager.getInstance().startLoopSpeakerStatus();
        AppMethodBeat.o(127269);
    }

    @Override
    public void onAppGoToBackground(Activity activity) {
        AppMethodBeat.i(127271);
        OrionSpeakerStatusManager.getInstance().stopLoopSpeakerStatus();
        AppMethodBeat.o(127271);
    }

}
