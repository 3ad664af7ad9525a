/*
 * Computes an HMAC-SHA1 over raw bytes and turns it into printable text by taking the MD5 hex
 * digest of the HMAC bytes. The String overload converts both inputs to bytes and hands them to
 * the byte overload, which calls hmacSHA1, so all three methods share one path and the same null
 * checks.
 */
package com.sylador.ting.android.framework.smartdevice.util.sign;

import com.sylador.ting.android.framework.opensdk.util.DigestUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CrypterUtil {
    private static final String HMAC_SHA1 = "HmacSHA1";

    public static byte[] hmacSHA1(byte[] data, byte[] key) throws NoSuchAlgorithmException, InvalidKeyException {
        AppMethodBeat.i(38946);
        // A null data or key returns null instead of throwing; an empty key still fails, because
        // SecretKeySpec rejects it with IllegalArgumentException.
        if (data == null || key == null) {
            AppMethodBeat.o(38946);
            return null;
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, HMAC_SHA1);
        Mac instance = Mac.getInstance(HMAC_SHA1);
        instance.init(secretKeySpec);
        byte[] doFinal = instance.doFinal(data);
        AppMethodBeat.o(38946);
        return doFinal;
    }

    public static String hmacSHA1ToStr(byte[] data, byte[] key) throws NoSuchAlgorithmException, InvalidKeyException {
        AppMethodBeat.i(38949);
        // The result is the MD5 hex of the 20-byte HMAC, not the HMAC's own hex form.
        String md5Hex = DigestUtils.md5Hex(hmacSHA1(data, key));
        AppMethodBeat.o(38949);
        return md5Hex;
    }

    public static String hmacSHA1ToStr(String data, String key) throws InvalidKeyException, NoSuchAlgorithmException {
        AppMethodBeat.i(38952);
        if (data == null || key == null) {
            AppMethodBeat.o(38952);
            return null;
        }
        // getBytes() uses the platform default charset, so non-ASCII input can sign differently on
        // devices with other defaults.
        String hmacSHA1ToStr = hmacSHA1ToStr(data.getBytes(), key.getBytes());
        AppMethodBeat.o(38952);
        return hmacSHA1ToStr;
    }
}
