/*
 * Starts the SDK's on-start check with a new OnStartCallback, which stores the returned
 * configuration when the check succeeds.
 */
package com.aldazo.evtaria.speakerclient.utils;

import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class OnStartChecker {
    public static void checkOnStart2(){
        AppMethodBeat.i(127028);
        OrionClient.getInstance().checkOnStart(new OnStartCallback());
        AppMethodBeat.o(127028);
    }
}
