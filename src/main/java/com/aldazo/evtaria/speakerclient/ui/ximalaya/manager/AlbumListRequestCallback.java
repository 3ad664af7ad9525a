/*
 * Parses the raw response string of an album-list request into an AlbumListModel with Gson. The
 * success override only delegates to success_2, which does the work.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import app.device.ByteUtil;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumListModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AlbumListRequestCallback implements BaseRequest.IRequestCallBack<AlbumListModel> {
    AlbumListRequestCallback() {
    }

    @Override // com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest.IRequestCallBack
    public AlbumListModel success(String response) throws Exception {
        AppMethodBeat.i(119803);
        AlbumListModel success_2 = success_2(response);
        AppMethodBeat.o(119803);
        return success_2;
    }

    public AlbumListModel success_2(String response) throws Exception {
        AlbumListModel albumListModel;
        AppMethodBeat.i(119801);
        // An empty response returns null without touching Gson. The o call before the return keeps
        // the i/o pair balanced on this early exit.
        if (ByteUtil.isEmpty(response)) {
            AppMethodBeat.o(119801);
            return null;
        }
        // Malformed JSON makes Gson throw, and the exception leaves through the declared throws
        // Exception.
        albumListModel = (AlbumListModel) new Gson().fromJson(response, AlbumListModel.class);
        AppMethodBeat.o(119801);
        return albumListModel;
    }
}
