/*
 * Turns a login response body into a LoginInfoModelNew with Gson, so it can serve as the
 * ResultParser of a login request.
 */
package com.ximalaya.ting.android.loginservice;

import com.google.gson.Gson;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.a.ResultParser;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class LoginInfoParser implements ResultParser {

    @Override
    public LoginInfoModelNew success(String body) throws Exception {
        AppMethodBeat.i(325);
        // A malformed body makes Gson throw, and the exception leaves success for the caller to
        // handle.
        LoginInfoModelNew info = new Gson().fromJson(body, LoginInfoModelNew.class);
        AppMethodBeat.o(325);
        return info;
    }
}
