/*
 * Hashes text as its UTF-8 bytes and returns the 16-byte digest as 32 lower-case hex characters; a
 * null string or a digest failure gives an empty string.
 */
package com.ximalaya.ting.android.xmutil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Lower-case hex MD5. */
public class MD5 {

    public static String md5(String s) {
        if (s == null) return "";
        return md5(s.getBytes(StandardCharsets.UTF_8));
    }

    public static String md5(byte[] data) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            // Masking with 0xff stops a negative byte from being sign-extended, so each byte
            // prints as exactly two digits.
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
