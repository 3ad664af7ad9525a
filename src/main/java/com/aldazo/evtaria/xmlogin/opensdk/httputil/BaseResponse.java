/*
 * Wraps an OkHttp Response and reads its body string once, on first request, caching it because
 * the body stream can be consumed only once.
 */
package com.aldazo.evtaria.xmlogin.opensdk.httputil;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

/** An HTTP answer; the body is read once and kept. */
public class BaseResponse {
    private final Response response;
    private String body;

    public BaseResponse(Response response) {
        this.response = response;
    }

    public String getResponseBodyToString() throws IOException {
        if (body == null && response != null && response.body() != null) {
            body = response.body().string();
        }
        return body;
    }

    /**
     * Parses with a new Gson on each call; the caller casts the result to the given type.
     */
    public static Object getResponseBodyStringToObject(Type type, String json) {
        return new Gson().fromJson(json, type);
    }
}
