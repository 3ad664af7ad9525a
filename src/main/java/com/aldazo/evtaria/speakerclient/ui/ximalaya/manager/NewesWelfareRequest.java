/*
 * Parses the welfare response body into a NewesWelfareModel with Gson. The SDK pipeline hands the
 * result on to NewesWelfareDataCallback.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import app.device.ByteUtil;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewesWelfareModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class NewesWelfareRequest implements BaseRequest.IRequestCallBack {
    NewesWelfareRequest() {
    }

    @Override
    public Object success(String response) throws Exception {
        AppMethodBeat.i(120836);
        NewesWelfareModel model = parseResponse(response);
        AppMethodBeat.o(120836);
        return model;
    }

    public NewesWelfareModel parseResponse(String response) throws Exception {
        AppMethodBeat.i(120834);
        NewesWelfareModel model = null;
        // An empty body returns null without invoking Gson. Malformed JSON makes Gson throw, and
        // that exception propagates out of success.
        if (!ByteUtil.isEmpty(response)) {
            model = new Gson().fromJson(response, NewesWelfareModel.class);
        }
        AppMethodBeat.o(120834);
        return model;
    }
}
