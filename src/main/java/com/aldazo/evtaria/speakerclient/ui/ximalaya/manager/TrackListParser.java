/*
 * Parses a response string into a TrackListBean for the SDK request hook, and returns null for
 * empty input as judged by TextUtils.isEmpty.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.TrackListBean;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class TrackListParser implements BaseRequest.IRequestCallBack {
    @Override
    public Object success(String s) throws Exception {
        AppMethodBeat.i(119955);
        TrackListBean trackListBean = parseTrackList(s);
        AppMethodBeat.o(119955);
        return trackListBean;
    }

    public TrackListBean parseTrackList(String json) throws Exception {
        AppMethodBeat.i(119954);
        // The conditional skips Gson entirely for null or empty text; malformed non-empty JSON
        // throws out of both methods.
        TrackListBean trackListBean = !TextUtils.isEmpty(json) ?
                new Gson().fromJson(json, TrackListBean.class) : null;
        AppMethodBeat.o(119954);
        return trackListBean;
    }
}
