/*
 * Parses a subscription-list response body into SubscribeListModel with Gson, returning null for
 * an empty or null body.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;


import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.SubscribeListModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SubscribeListParser implements BaseRequest.IRequestCallBack {
    SubscribeListParser() {
    }

    @Override
    public Object success(String response) throws Exception {
        AppMethodBeat.i(120013);
        // success returns parseResponse's result unchanged, null included.
        SubscribeListModel model = parseResponse(response);
        AppMethodBeat.o(120013);
        return model;
    }

    public SubscribeListModel parseResponse(String response) throws Exception {
        SubscribeListModel ret;
        AppMethodBeat.i(120012);
        if (!android.text.TextUtils.isEmpty(response)) {
            // Malformed JSON is not caught; Gson's JsonSyntaxException leaves through success,
            // which declares Exception.
            ret = new Gson().fromJson(response, SubscribeListModel.class);
        } else {
            ret = null;
        }
        AppMethodBeat.o(120012);
        return ret;
    }
}
