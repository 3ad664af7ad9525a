/*
 * Receives the result of a control request sent through OrionInverseControlManager and relays it
 * to the page. JsMethodApi.inverseControlTrack creates it with the WebView, the requested track
 * and the page's two callback names. A failure sends a code-1 error carrying the SDK message to
 * the fail callback. A success stores the track id and answers the success callback with code 0.
 */
package com.aldazo.evtaria.speakerclient.ui.web.jsbridge;

import android.webkit.WebView;

import com.aldazo.evtaria.speakerclient.ui.web.model.TrackModel;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 逆转控制的结果回调
 *
 */
class InverseControlCallback implements OrionInverseControlCallback {
    final WebView webView;
    final String successCallback, failCallback;
    final TrackModel trackModel;

    InverseControlCallback(WebView webView, TrackModel trackModel, String successCallback,
                           String failCallback) {
        this.webView = webView;
        this.trackModel = trackModel;
        this.successCallback = successCallback;
        this.failCallback = failCallback;
    }

    /**
     * Nothing is sent to the page here, so an unsupported request leaves both callbacks
     * unanswered.
     */
    @Override
    public void onNotSupport() {
    }

    @Override
    public void onFailed(int code, String message) {
        AppMethodBeat.i(113183);
        JsMethodApi.sendErrorCallback(webView, message, failCallback);
        AppMethodBeat.o(113183);
    }

    @Override
    public void onSuccess(int code, String message) {
        AppMethodBeat.i(113181);
        JsMethodApi.setCurrentPlayTrackId(webView, trackModel.getTrackId(), successCallback);
        AppMethodBeat.o(113181);
    }
}
