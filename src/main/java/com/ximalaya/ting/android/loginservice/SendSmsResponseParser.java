/*
 * Parses the SMS-send response into BaseResponse with Gson. It serves as the parser for the post
 * that SendSmsRiskCallback makes to the SMS-send URL.
 */
package com.ximalaya.ting.android.loginservice;

import com.google.gson.Gson;
import com.ximalaya.ting.android.loginservice.a.ResultParser;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SendSmsResponseParser implements ResultParser {
    final SendSmsRiskCallback owner;

    SendSmsResponseParser(SendSmsRiskCallback owner) {
        this.owner = owner;
    }

    @Override
    public BaseResponse success(String result) throws Exception {
        AppMethodBeat.i(479);
        // Malformed JSON throws here, leaving the failure to the request code that calls success.
        BaseResponse response = new Gson().fromJson(result, BaseResponse.class);
        AppMethodBeat.o(479);
        return response;
    }
}
