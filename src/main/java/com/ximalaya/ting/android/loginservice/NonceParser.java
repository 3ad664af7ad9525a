/*
 * Reads a nonce from a JSON response. It returns the nonce string when ret is 0 and null
 * otherwise, and invalid JSON throws JSONException.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.loginservice.a.ResultParser;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONObject;

final class NonceParser implements ResultParser {

    @Override
    public String success(String result) throws Exception {
        AppMethodBeat.i(422);
        JSONObject json = new JSONObject(result);
        // optInt gives 0 when ret is absent, so a body without ret counts as success. optString
        // then gives "" if nonce is missing, which callers treat as empty.
        if (0 == json.optInt("ret")) {
            String nonce = json.optString("nonce");
            AppMethodBeat.o(422);
            return nonce;
        } else {
            AppMethodBeat.o(422);
            return null;
        }
    }
}
