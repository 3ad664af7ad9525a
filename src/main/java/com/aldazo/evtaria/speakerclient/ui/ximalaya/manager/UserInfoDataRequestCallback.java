package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import app.device.ByteUtil;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserInfoData;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Turns a raw response string into UserInfoData for the SDK request pipeline.
 */
class UserInfoDataRequestCallback implements BaseRequest.IRequestCallBack {
    public UserInfoData parseUserInfo(String response) throws Exception {
        AppMethodBeat.i(120951);
        UserInfoData data = null;
        // A response that ByteUtil reports as empty yields null without parsing, while malformed
        // JSON makes Gson throw out of this method.
        if (!ByteUtil.isEmpty(response)) {
            data = (new Gson()).fromJson(response, UserInfoData.class);
        }
        AppMethodBeat.o(120951);
        return data;
    }

    @Override
    public Object success(String response) throws Exception {
        AppMethodBeat.i(120952);
        UserInfoData data = this.parseUserInfo(response);
        AppMethodBeat.o(120952);
        return data;
    }
}
