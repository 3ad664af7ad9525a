/*
 * Loads a given URL into the fragment's WebView, doing nothing once the WebView is gone.
 */
package com.aldazo.evtaria.speakerclient.ui.web.bridge;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoadUrlTask implements Runnable{

    final BaseWebViewFragment fragment;

    final String url;

    LoadUrlTask(BaseWebViewFragment fragment, String url){
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        AppMethodBeat.i(114679);
        if(fragment.webView != null){
            fragment.webView.loadUrl(url);
        }
        AppMethodBeat.o(114679);
    }
}
