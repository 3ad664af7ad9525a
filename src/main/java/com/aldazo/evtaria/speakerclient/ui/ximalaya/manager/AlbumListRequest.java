/*
 * Turns an album-list response string into a DataModel<AlbumListModel> for the SDK's request
 * pipeline. success delegates to parseResponse, and parseResponse returns null for an empty body.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import app.device.ByteUtil;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumListModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AlbumListRequest implements BaseRequest.IRequestCallBack {
    AlbumListRequest() {
    }

    @Override
    public Object success(String response) throws Exception {
        AppMethodBeat.i(119879);
        DataModel<AlbumListModel> dataModel = parseResponse(response);
        AppMethodBeat.o(119879);
        return dataModel;
    }

    public DataModel<AlbumListModel> parseResponse(String response) throws Exception {
        AppMethodBeat.i(119877);
        DataModel<AlbumListModel> dataModel = null;
        if (!ByteUtil.isEmpty(response)) {
            // AlbumListResponseTypeToken supplies the parameterized type. Without it Gson would
            // not know to build AlbumListModel as the DataModel payload.
            dataModel = (DataModel) new Gson().fromJson(response, new AlbumListResponseTypeToken(this).getType());
        }
        AppMethodBeat.o(119877);
        return dataModel;
    }
}
