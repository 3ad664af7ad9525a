/*
 * Parses a response body into AuthorizationInfo with Gson for use as a ResultParser. Malformed
 * JSON makes success throw, and the error passes to the caller.
 */
package com.ximalaya.ting.android.loginservice;

import com.google.gson.Gson;
import com.ximalaya.ting.android.loginservice.a.ResultParser;
import com.ximalaya.ting.android.loginservice.bindstrategy.AuthorizationInfo;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class TokenAuthorizationInfoParser implements ResultParser {

    @Override
    public AuthorizationInfo success(String body) throws Exception {
        AppMethodBeat.i(345);
        AuthorizationInfo info = new Gson().fromJson(body, AuthorizationInfo.class);
        AppMethodBeat.o(345);
        return info;
    }
}
