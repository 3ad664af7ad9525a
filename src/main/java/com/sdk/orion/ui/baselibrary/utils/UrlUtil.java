package com.sdk.orion.ui.baselibrary.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/** URL text helpers of the SDK's browser pages. */
public class UrlUtil {

    /** The UTF-8 URL-decoded text; "" for null, the input itself when it is not well encoded. */
    public static String getURLDecoderString(String str) {
        if (str == null) {
            return "";
        }
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return str;
        }
    }
}
