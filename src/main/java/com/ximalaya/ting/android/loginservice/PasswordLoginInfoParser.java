/*
 * Parses the password-login response into LoginInfoModelNew with Gson, the same way
 * LoginInfoParser does.
 */
package com.ximalaya.ting.android.loginservice;

import com.google.gson.Gson;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.a.ResultParser;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PasswordLoginInfoParser implements ResultParser {
    /**
     * Set to the PasswordRiskCallback that creates this parser for its final login post.
     */
    final PasswordRiskCallback owner;

    PasswordLoginInfoParser(PasswordRiskCallback owner) {
        this.owner = owner;
    }

    @Override
    public LoginInfoModelNew success(String result) throws Exception {
        AppMethodBeat.i(360);
        // Malformed JSON throws here, and the exception passes to whoever invokes success.
        LoginInfoModelNew info = new Gson().fromJson(result, LoginInfoModelNew.class);
        AppMethodBeat.o(360);
        return info;
    }
}
