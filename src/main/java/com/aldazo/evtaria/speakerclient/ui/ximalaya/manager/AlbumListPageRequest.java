/*
 * Parses the raw body of an album-list page request into a DataModel<AlbumListModel> using Gson.
 * The SDK calls success with the body. The album-list data callbacks cast the returned object back
 * to that same type.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import app.device.ByteUtil;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumListModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AlbumListPageRequest implements BaseRequest.IRequestCallBack {
    AlbumListPageRequest() {
    }

    @Override
    public Object success(String response) throws Exception {
        AppMethodBeat.i(119919);
        DataModel<AlbumListModel> dataModel = parseResponse(response);
        AppMethodBeat.o(119919);
        return dataModel;
    }

    public DataModel<AlbumListModel> parseResponse(String response) throws Exception {
        AppMethodBeat.i(119916);
        DataModel<AlbumListModel> dataModel = null;
        // When ByteUtil.isEmpty reports the response as empty, Gson is skipped and null is
        // returned, which the data callbacks report as a failure.
        if (!ByteUtil.isEmpty(response)) {
            // AlbumPageTypeToken carries the full generic type, so Gson builds AlbumListModel
            // inside DataModel instead of a generic map.
            dataModel = (DataModel<AlbumListModel>) new Gson().fromJson(response, new AlbumPageTypeToken(this).getType());
        }
        AppMethodBeat.o(119916);
        return dataModel;
    }
}
