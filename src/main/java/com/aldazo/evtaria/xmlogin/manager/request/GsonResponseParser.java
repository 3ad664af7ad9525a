/*
 * Parser handed to LoginRequest.post by NonceCallback: success turns the raw response string into
 * a loginservice BaseResponse through Gson.
 */
package com.aldazo.evtaria.xmlogin.manager.request;

import com.google.gson.Gson;
import com.ximalaya.ting.android.loginservice.BaseResponse;
import com.ximalaya.ting.android.loginservice.a.ResultParser;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class GsonResponseParser implements ResultParser {

    final NonceCallback owner;

    GsonResponseParser(NonceCallback owner) {
        this.owner = owner;
    }

    @Override
    public Object success(String response) throws Exception {
        AppMethodBeat.i(24530);
        BaseResponse res = parse(response);
        AppMethodBeat.o(24530);
        return res;
    }

    public BaseResponse parse(String s) throws Exception {
        AppMethodBeat.i(24527);
        // A new Gson is made on each call. fromJson returns null for empty input and throws on
        // malformed JSON, and success passes that exception on.
        BaseResponse response = new Gson().fromJson(s, BaseResponse.class);
        AppMethodBeat.o(24527);
        return response;
    }
}
