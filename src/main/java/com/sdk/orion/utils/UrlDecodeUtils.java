/*
 * Both methods turn null into an empty string and, when UTF-8 decoding or encoding throws (such as
 * on a malformed % escape), return the input unchanged.
 */
package com.sdk.orion.utils;

import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * URL text for logs: decoded (UTF-8), or encoded back.
 */
public class UrlDecodeUtils {

    public static String getDecodeUrl(String url) {
        if (url == null) return "";
        try {
            // Decoding also turns each '+' into a space.
            return URLDecoder.decode(url, "UTF-8");
        } catch (Exception e) {
            return url;
        }
    }

    public static String getEncodeUrl(String url) {
        if (url == null) return "";
        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            return url;
        }
    }
}
