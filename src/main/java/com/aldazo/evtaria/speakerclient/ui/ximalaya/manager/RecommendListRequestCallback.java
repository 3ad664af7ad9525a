/*
 * Builds a RecommendListModel from a response string that holds a JSON array of albums. Gson
 * parses the array into List<AlbumModel> through AlbumModelListTypeToken, and the list is wrapped
 * in a new model. success delegates to success_2.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import app.device.ByteUtil;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.RecommendListModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class RecommendListRequestCallback implements BaseRequest.IRequestCallBack<RecommendListModel> {
    RecommendListRequestCallback() {
    }

    @Override // com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest.IRequestCallBack
    public RecommendListModel success(String response) throws Exception {
        AppMethodBeat.i(119848);
        RecommendListModel success_2 = success_2(response);
        AppMethodBeat.o(119848);
        return success_2;
    }

    public RecommendListModel success_2(String response) throws Exception {
        List albumModels;
        AppMethodBeat.i(119845);
        // Unlike the other parsers, an empty response does not return null: it produces a
        // RecommendListModel wrapping a null list, so this method never returns null.
        if (ByteUtil.isEmpty(response)) {
            albumModels = null;
        } else {
            // The TypeToken carries the element type; with only List.class, Gson would fill the
            // list with generic maps instead of AlbumModel objects. Malformed JSON throws from
            // here.
            albumModels = (List) new Gson().fromJson(response, new AlbumModelListTypeToken(this).getType());
        }
        RecommendListModel recommendListModel = new RecommendListModel(albumModels);
        AppMethodBeat.o(119845);
        return recommendListModel;
    }
}
