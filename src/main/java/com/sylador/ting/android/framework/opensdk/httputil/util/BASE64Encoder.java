package com.sylador.ting.android.framework.opensdk.httputil.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Standard Base64 (no line breaks) of a string's UTF-8 bytes or of raw bytes. */
public class BASE64Encoder {
    public static String encode(String text) {
        return text == null ? null : encode(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String encode(byte[] bytes) {
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
