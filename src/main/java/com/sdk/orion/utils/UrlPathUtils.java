package com.sdk.orion.utils;

/**
 * Reads the intent of a decoded request URL: its "intent" query value, else the last path part.
 */
public class UrlPathUtils {

    public static String getIntent(String url) {
        if (url == null) return "";
        int q = url.indexOf('?');
        if (q >= 0) {
            for (String pair : url.substring(q + 1).split("&")) {
                if (pair.startsWith("intent=")) return pair.substring(7);
            }
            url = url.substring(0, q);
        }
        int slash = url.lastIndexOf('/');
        return slash >= 0 ? url.substring(slash + 1) : url;
    }
}
