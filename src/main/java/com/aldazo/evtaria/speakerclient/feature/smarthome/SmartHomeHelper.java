/*
 * Static entry points for the smart-home SDK. bindSmartHome initializes SmartHomeSdk with the app
 * instance, a debug flag and a MijiaAuthLauncher, and logoutSmartHome only asks the SocketManager
 * singleton to reconnect.
 */
package com.aldazo.evtaria.speakerclient.feature.smarthome;

import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSdk;
import com.cmcm.xiaobao.phone.smarthome.net.SocketManager;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.config2.DebugHelper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SmartHomeHelper {
    public static void logoutSmartHome(){
        AppMethodBeat.i(109644);
        // Nothing else is cleared here, so logging out consists of this reconnect alone.
        SocketManager.getInstance().reconnect();
        AppMethodBeat.o(109644);
    }

    public static void bindSmartHome(){
        AppMethodBeat.i(109643);
        // Debug mode is on only when debugging is enabled and environment 1 is selected
        SmartHomeSdk.getInstance().init2(SpeakerApp.mAppInstance, (DebugHelper.debugEnabled &&
                        DebugHelper.getInstance().getEnvironment() ==
                                1), ""
                , "2001", "YOUR_CLIENT_ID"
                , "YOUR_CLIENT_KEY", new MijiaAuthLauncher());
        AppMethodBeat.o(109643);
    }
}
