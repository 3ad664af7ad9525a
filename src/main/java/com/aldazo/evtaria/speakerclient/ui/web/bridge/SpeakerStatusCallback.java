/*
 * Receives the result of a speaker status query: success records whether the speaker's network is
 * up on the fragment, and failure only logs the code and message.
 */
package com.aldazo.evtaria.speakerclient.ui.web.bridge;

import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionISpeakerStatusCallback;
import com.sdk.orion.ui.baselibrary.utils.LogUtils;
import com.sdk.orion.utils.GrabLogUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SpeakerStatusCallback implements OrionISpeakerStatusCallback {
    final BaseWebViewFragment fragment;

    SpeakerStatusCallback(BaseWebViewFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onFailed(int code, String msg) {
        AppMethodBeat.i(114554);
        // speakerOnline is not changed on failure, so the fragment keeps its previous value.
        LogUtils.d("orion webview get speaker status failed, code:" + code + ", msg:" + msg);
        GrabLogUtils.write("HelpWebView orion webview get speaker status failed, code:" + code + ", msg:" + msg);
        AppMethodBeat.o(114554);
    }

    @Override
    public void onSucceed(SpeakerStatus speakerStatus) {
        AppMethodBeat.i(114552);
        // A null status leaves speakerOnline as it was; only a real status overwrites it.
        if (speakerStatus != null) {
            fragment.speakerOnline = speakerStatus.isNetworOk();
        }
        LogUtils.d("updateSpeakerStatus, speakerStatus:" + speakerStatus);
        // The current URL is logged only while the WebView still exists.
        if (fragment.webView != null) {
            LogUtils.d("updateSpeakerStatus, mWebView.getUrl():" + fragment.webView.getUrl());
            GrabLogUtils.write("HelpWebView  updateSpeakerStatus, mWebView.getUrl() = " + fragment.webView.getUrl());
        }
        AppMethodBeat.o(114552);
    }
}
