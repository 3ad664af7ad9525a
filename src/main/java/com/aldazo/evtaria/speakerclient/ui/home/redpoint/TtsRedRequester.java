/*
 * Entry points that start the home query, each handing a fresh bean to one of the two callbacks;
 * results arrive later through the listener, not as a return value.
 */
package com.aldazo.evtaria.speakerclient.ui.home.redpoint;

import com.aldazo.evtaria.speakerclient.ui.home.bean.TtsRedBean;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class TtsRedRequester {
    public static void requestTtsRed(TtsRedListener listener) {
        AppMethodBeat.i(86086);
        TtsRedBean bean = new TtsRedBean();
        OrionClient.getInstance().homeQueryInfo(new TtsRedCallback(bean, listener));
        AppMethodBeat.o(86086);
    }

    /**
     * Uses LegacyTtsRedCallback, which keeps the stored flag set across responses that are not
     * newer.
     */
    public static void requestTtsRedLegacy(TtsRedListener listener) {
        AppMethodBeat.i(86085);
        TtsRedBean bean = new TtsRedBean();
        OrionClient.getInstance().homeQueryInfo(new LegacyTtsRedCallback(bean, listener));
        AppMethodBeat.o(86085);
    }
}
