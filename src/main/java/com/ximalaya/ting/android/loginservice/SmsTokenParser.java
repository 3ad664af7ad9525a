package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.loginservice.a.ResultParser;

import org.json.JSONObject;

/** Reads the nonce (SMS token) of a nonce answer. */
final class SmsTokenParser implements ResultParser<String> {

    @Override
    public String success(String response) throws Exception {
        return new JSONObject(response).optString("nonce");
    }
}
