/*
 * Parses the SMS quick-login response into LoginInfoModelNew with Gson. SmsLoginCallback passes a
 * new instance each time it posts to the quick-login URL.
 */
package com.ximalaya.ting.android.loginservice;

import com.google.gson.Gson;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.a.ResultParser;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RetryLoginParser implements ResultParser {
    final SmsLoginCallback owner;

    RetryLoginParser(SmsLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public LoginInfoModelNew success(String result) throws Exception {
        AppMethodBeat.i(394);
        // Malformed JSON throws here, and the exception propagates to the request code that calls
        // success.
        LoginInfoModelNew info = new Gson().fromJson(result, LoginInfoModelNew.class);
        AppMethodBeat.o(394);
        return info;
    }
}
