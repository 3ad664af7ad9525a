/*
 * Parses the SMS-verify response into VerifySmsResponse with Gson. VerifySmsNonceCallback creates
 * one parser for each verify post and passes itself as the owner.
 */
package com.ximalaya.ting.android.loginservice;

import com.google.gson.Gson;
import com.ximalaya.ting.android.loginservice.a.ResultParser;
import com.ximalaya.ting.android.loginservice.model.VerifySmsResponse;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VerifySmsResponseParser implements ResultParser {
    final VerifySmsNonceCallback owner;

    VerifySmsResponseParser(VerifySmsNonceCallback owner) {
        this.owner = owner;
    }

    @Override
    public VerifySmsResponse success(String result) throws Exception {
        AppMethodBeat.i(625);
        // Malformed JSON throws here, and the exception is left to the request code that invokes
        // success.
        VerifySmsResponse response = new Gson().fromJson(result, VerifySmsResponse.class);
        AppMethodBeat.o(625);
        return response;
    }
}
