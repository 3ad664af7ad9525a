/*
 * Handles the reply to the speaker status query that JsMethodApi.fetchSpeakerStatus starts,
 * holding the WebView, track and both callback names until that reply arrives. An online status of
 * 0 sends a code-1 "speakerOffline" reply to the fail callback and then shows the offline dialog.
 * Any other value continues with inverseControlTrack, which sends the control request. A failed
 * query forwards its message through sendErrorCallback.
 */
package com.aldazo.evtaria.speakerclient.ui.web.jsbridge;

import android.webkit.WebView;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.ui.web.model.DataModel;
import com.aldazo.evtaria.speakerclient.ui.web.model.TrackModel;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 查询音箱状态的回调函数
 *
 */
class OnlineStatusCallback extends JsonXYCallback<SpeakerStatus> {
    final WebView webView;
    final String failCallback;
    final TrackModel trackModel;
    final String successCallback;

    OnlineStatusCallback(WebView webView, String failCallback, TrackModel trackModel, String successCallback) {
        super();
        this.webView = webView;
        this.failCallback = failCallback;
        this.trackModel = trackModel;
        this.successCallback = successCallback;
    }

    @Override
    public void onSucceed(SpeakerStatus response) {
        AppMethodBeat.i(113157);
        // Only 0 counts as offline; every other value, including unexpected ones, is treated as
        // online.
        if (response.onlineStatus == 0) {// 音箱离线，通知h5，并弹窗提示
            DataModel errorModel = new DataModel();
            errorModel.setCode(1);
            errorModel.setMsg("speakerOffline");
            JsMethodApi.invokeNativeCallback(webView, failCallback, new Gson().toJson(errorModel));
            JsMethodApi.showOfflineDialog(webView);
        } else {// 进行逆控指令操作
            JsMethodApi.inverseControlTrack(webView, trackModel, successCallback, failCallback);
        }
        AppMethodBeat.o(113157);
    }

    @Override
    public void onFailed(int code, String message) {
        JsMethodApi.sendErrorCallback(webView, message, failCallback);
    }
}
