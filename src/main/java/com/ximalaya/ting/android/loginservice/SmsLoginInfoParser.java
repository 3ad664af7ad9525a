/*
 * ResultParser that maps a JSON reply onto LoginInfoModelNew with Gson; SmsNonceCallback supplies
 * it as the parser for the mobile-validate post, and success only delegates to parse.
 */
package com.ximalaya.ting.android.loginservice;

import com.google.gson.Gson;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.a.ResultParser;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SmsLoginInfoParser implements ResultParser {
    final SmsNonceCallback owner;

    SmsLoginInfoParser(SmsNonceCallback callback) {
        owner = callback;
    }

    @Override
    public Object success(String json) throws Exception {
        AppMethodBeat.i(791);
        LoginInfoModelNew info = parse(json);
        AppMethodBeat.o(791);
        return info;
    }

    public LoginInfoModelNew parse(String json) throws Exception {
        AppMethodBeat.i(788);
        // A new Gson instance is made per call; fields absent from the JSON keep their defaults,
        // and malformed input throws to the caller.
        LoginInfoModelNew info = new Gson().fromJson(json, LoginInfoModelNew.class);
        AppMethodBeat.o(788);
        return info;
    }
}
