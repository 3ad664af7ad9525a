/*
 * Receives a JavaScript evaluation result and writes it to the grab log under a
 * hybrid.pageLoadFinish label.
 */
package com.aldazo.evtaria.speakerclient.ui.web.bridge;

import android.webkit.ValueCallback;

import com.sdk.orion.utils.GrabLogUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PageLoadFinishCallback implements ValueCallback{
    final BaseWebViewFragment.HistoryWebViewClient host;
    PageLoadFinishCallback(BaseWebViewFragment.HistoryWebViewClient client){
        this.host = client;
    }

    @Override
    public void onReceiveValue(Object o) {
        AppMethodBeat.i(114694);
        // A non-string result fails the cast here; null is logged as the text null.
        logResult((String) o);
        AppMethodBeat.o(114694);
    }

    public void logResult(String value){
        AppMethodBeat.i(114693);
        GrabLogUtils.write("HelpWebView  evaluateJavascript , javascript:hybrid.pageLoadFinish()onReceiveValue = "+value);
        AppMethodBeat.o(114693);
    }
}
