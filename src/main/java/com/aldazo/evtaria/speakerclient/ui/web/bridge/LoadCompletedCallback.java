package com.aldazo.evtaria.speakerclient.ui.web.bridge;

import android.webkit.ValueCallback;

import com.sdk.orion.utils.GrabLogUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Receives a JavaScript evaluation result and writes it to the grab log under a
 * hybrid.loadCompleted label.
 */
class  LoadCompletedCallback implements ValueCallback{
    final BaseWebViewFragment.HistoryWebViewClient host;
    LoadCompletedCallback(BaseWebViewFragment.HistoryWebViewClient client){
        this.host = client;
    }

    @Override
    public void onReceiveValue(Object o) {
        AppMethodBeat.i(114700);
        // The result is cast to String; a non-string value throws here, while null is logged as
        // the text null.
        logResult((String) o);
        AppMethodBeat.o(114700);
    }


    public void logResult(String value){
        AppMethodBeat.i(114698);
        GrabLogUtils.write("HelpWebView  evaluateJavascript , javascript:hybrid.loadCompleted()onReceiveValue = "+value);
        AppMethodBeat.o(114698);
    }


}
