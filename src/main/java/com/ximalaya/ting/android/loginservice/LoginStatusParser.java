/*
 * Parses a JSON reply into a Boolean login flag for the ResultParser contract; success simply
 * delegates to parse.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.loginservice.a.ResultParser;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONObject;

final class LoginStatusParser implements ResultParser {

    @Override
    public Object success(String json) throws Exception {
        AppMethodBeat.i(901);
        Boolean login = parse(json);
        AppMethodBeat.o(901);
        return login;
    }

    public Boolean parse(String json) throws Exception {
        AppMethodBeat.i(900);
        JSONObject object = new JSONObject(json);
        // A non-zero or missing ret yields false; with ret 0, a missing login field also yields
        // false through optBoolean. Malformed JSON throws to the caller.
        if (object.optInt("ret") == 0) {
            Boolean login = object.optBoolean("login");
            AppMethodBeat.o(900);
            return login;
        }
        AppMethodBeat.o(900);
        return false;
    }
}
