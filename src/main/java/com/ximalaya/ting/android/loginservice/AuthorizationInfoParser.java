/*
 * Parses a raw JSON response body into an AuthorizationInfo with a new Gson instance, and success
 * simply delegates to parseAuthorization. Gson returns null for empty input and throws on
 * malformed JSON, and that exception propagates to the caller.
 */
package com.ximalaya.ting.android.loginservice;

import com.google.gson.Gson;
import com.ximalaya.ting.android.loginservice.bindstrategy.AuthorizationInfo;
import com.ximalaya.ting.android.loginservice.a.ResultParser;

final class AuthorizationInfoParser implements ResultParser<AuthorizationInfo> {

    @Override
    public AuthorizationInfo success(String response) throws Exception {
        AuthorizationInfo result = parseAuthorization(response);
        return result;
    }

    public AuthorizationInfo parseAuthorization(String response) throws Exception {
        return new Gson().fromJson(response, AuthorizationInfo.class);
    }
}
