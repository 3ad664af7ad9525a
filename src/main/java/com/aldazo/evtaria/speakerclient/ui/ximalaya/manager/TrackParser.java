/*
 * Request callback that turns a raw JSON response into one TrackListBean.Track. success delegates
 * to parseResponse, which skips parsing when ByteUtil.isEmpty reports the response empty.
 * Otherwise it maps the response with a new Gson instance.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import app.device.ByteUtil;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.TrackListBean;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class TrackParser implements BaseRequest.IRequestCallBack {

    @Override
    public Object success(String response) throws Exception {
        AppMethodBeat.i(119658);
        TrackListBean.Track track = parseResponse(response);
        AppMethodBeat.o(119658);
        return track;
    }

    public TrackListBean.Track parseResponse(String response) throws Exception {
        AppMethodBeat.i(119656);
        // Stays null for an empty response. Malformed JSON makes Gson throw out of success
        // instead.
        TrackListBean.Track trackModel = null;
        if (!ByteUtil.isEmpty(response)) {
            trackModel = new Gson().fromJson(response, TrackListBean.Track.class);
        }
        AppMethodBeat.o(119656);
        return trackModel;
    }
}
