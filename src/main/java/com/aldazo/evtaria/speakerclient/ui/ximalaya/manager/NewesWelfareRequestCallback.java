/*
 * Turns the raw response string of a welfare request into a NewesWelfareModel with Gson. success
 * only delegates to success_2, which returns null for an empty response and the parsed model
 * otherwise.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import app.device.ByteUtil;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewesWelfareModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class NewesWelfareRequestCallback implements BaseRequest.IRequestCallBack<NewesWelfareModel> {
    NewesWelfareRequestCallback() {
    }

    @Override // com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest.IRequestCallBack
    public NewesWelfareModel success(String response) throws Exception {
        AppMethodBeat.i(120118);
        NewesWelfareModel success_2 = success_2(response);
        AppMethodBeat.o(120118);
        return success_2;
    }

    public NewesWelfareModel success_2(String response) throws Exception {
        NewesWelfareModel newesWelfareModel;
        AppMethodBeat.i(120117);
        // The early return closes the i call with its matching o call before handing back null.
        if (ByteUtil.isEmpty(response)) {
            AppMethodBeat.o(120117);
            return null;
        }
        // Malformed JSON makes Gson throw, and the exception propagates through the declared
        // throws Exception.
        newesWelfareModel = (NewesWelfareModel) new Gson().fromJson(response, NewesWelfareModel.class);
        AppMethodBeat.o(120117);
        return newesWelfareModel;
    }
}
