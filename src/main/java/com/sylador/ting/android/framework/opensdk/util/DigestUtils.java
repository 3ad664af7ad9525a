/*
 * The String form hashes the text's UTF-8 bytes through the byte form.
 */
package com.sylador.ting.android.framework.opensdk.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as 32 lower-case hex digits (the form the request signatures use).
 */
public class DigestUtils {

    public static String md5Hex(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives two hex digits, high nibble first; the 0xF masks drop the sign
                // extension of negative bytes, and forDigit yields lower case with leading zeros
                // kept, so 0x0A becomes "0a".
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on Java platforms; wrapping it in an unchecked exception
            // spares callers a try block.
            throw new IllegalStateException(e);
        }
    }

    public static String md5Hex(String data) {
        return md5Hex(data.getBytes(StandardCharsets.UTF_8));
    }
}
