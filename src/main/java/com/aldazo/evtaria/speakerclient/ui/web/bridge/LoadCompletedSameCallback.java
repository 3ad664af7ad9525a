/*
 * Receives a JavaScript evaluation result and writes it to the grab log under a
 * hybrid.loadCompletedSame label.
 */
package com.aldazo.evtaria.speakerclient.ui.web.bridge;

import android.webkit.ValueCallback;

import com.sdk.orion.utils.GrabLogUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoadCompletedSameCallback implements  ValueCallback{

    final BaseWebViewFragment.HistoryWebViewClient host;
    LoadCompletedSameCallback(BaseWebViewFragment.HistoryWebViewClient client){
        this.host = client;
    }

    @Override
    public void onReceiveValue(Object o) {
        AppMethodBeat.i(114710);
        // Casting to String means a non-string result throws; null is written to the log as null.
        logResult((String) o);
        AppMethodBeat.o(114710);
    }

    public void logResult(String value){
        AppMethodBeat.i(114709);
        GrabLogUtils.write("HelpWebView  evaluateJavascript , javascript:hybrid.loadCompletedSame()onReceiveValue = "+value);
        AppMethodBeat.o(114709);
    }

}
