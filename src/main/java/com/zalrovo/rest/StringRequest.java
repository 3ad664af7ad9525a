/*
 * Turns a response body into a String and keeps the request id and listener handed over before the
 * response arrives. parseResponse delegates to the static parseResponseString, which other code
 * can also call. onPreResponse stores the id and listener that what() and responseListener() later
 * return.
 */
package com.zalrovo.rest;

import com.zalrovo.Headers;
import com.zalrovo.RequestMethod;

import java.nio.charset.Charset;

/**
 * A request whose answer is the body as text (charset from Content-Type, else UTF-8).
 */
public class StringRequest extends Request<String> {

    private int what;
    private OnResponseListener<String> responseListener;

    public StringRequest(String url) {
        super(url);
    }

    public StringRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }

    @Override
    public String parseResponse(Headers responseHeaders, byte[] responseBody) {
        return parseResponseString(responseHeaders, responseBody);
    }

    public static String parseResponseString(Headers responseHeaders, byte[] responseBody) {
        // A null or empty body yields "" without looking at the headers.
        if (responseBody == null || responseBody.length == 0) return "";
        Charset charset = Charset.forName("UTF-8");
        String contentType = responseHeaders == null ? null : responseHeaders.getContentType();
        if (contentType != null) {
            // Each ;-separated part is checked, so for "text/html; charset=GBK" the second part
            // gives "GBK" once the 8 characters of "charset=" are cut; if several charset parts
            // appear, the last readable one wins and an unknown name keeps the previous charset.
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    try {
                        charset = Charset.forName(part.substring(8).trim());
                    } catch (Exception ignored) {
                        // unknown charset: keep UTF-8
                    }
                }
            }
        }
        return new String(responseBody, charset);
    }

    @Override
    public OnResponseListener<String> responseListener() {
        return responseListener;
    }

    @Override
    void onPreResponse(int what, OnResponseListener<String> responseListener) {
        this.what = what;
        this.responseListener = responseListener;
    }

    @Override
    public int what() {
        return what;
    }
}
