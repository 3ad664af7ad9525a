/*
 * Turns a request's raw response string into an AlbumPayListModel. success is the SDK request hook
 * and delegates to parseAlbumPayList, returning its result, possibly null, as a plain Object.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import app.device.ByteUtil;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumPayListModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AlbumPayListParser implements BaseRequest.IRequestCallBack {
    @Override
    public Object success(String s) throws Exception {
        AppMethodBeat.i(120003);
        AlbumPayListModel payListModel = parseAlbumPayList(s);
        AppMethodBeat.o(120003);
        return payListModel;
    }

    /**
     * Empty input per ByteUtil.isEmpty returns null without Gson; otherwise Gson parses
     * AlbumPayListModel and malformed JSON throws.
     */
    public AlbumPayListModel parseAlbumPayList(String json) throws Exception {
        AppMethodBeat.i(120002);
        AlbumPayListModel payListModel = null;
        if (!ByteUtil.isEmpty(json)) {
            payListModel = new Gson().fromJson(json, AlbumPayListModel.class);
        }
        AppMethodBeat.o(120002);
        return payListModel;
    }
}
