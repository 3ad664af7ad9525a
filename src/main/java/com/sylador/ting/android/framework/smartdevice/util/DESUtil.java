/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, passing ciphertext around
 * as lowercase hex. desEncrypt runs desEncryptbyte and hex-encodes the bytes; decrypt parses the
 * hex back to bytes and reverses the cipher. Both sides must use the same key string.
 */
package com.sylador.ting.android.framework.smartdevice.util;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DESUtil {
    /**
     * Reads two hex characters per byte, so "0aff" gives {10, -1}. An odd trailing character is
     * dropped, and a non-hex pair throws NumberFormatException.
     */
    private static byte[] convertHexString(String ss) {
        AppMethodBeat.i(32540);
        byte[] digest = new byte[(ss.length() / 2)];
        for (int i = 0; i < digest.length; i++) {
            digest[i] = (byte) Integer.parseInt(ss.substring(i * 2, (i * 2) + 2), 16);
        }
        AppMethodBeat.o(32540);
        return digest;
    }

    public static String decrypt(String message, String key) throws Exception {
        AppMethodBeat.i(32534);
        byte[] raw = convertHexString(message);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8")));
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(key.getBytes("UTF-8")));
        // Decodes the plaintext with the platform default charset, whereas desEncryptbyte encodes
        // with UTF-8.
        String decrypted = new String(cipher.doFinal(raw));
        AppMethodBeat.o(32534);
        return decrypted;
    }

    public static String desEncrypt(String message, String key) throws Exception {
        AppMethodBeat.i(32531);
        String toHexString = toHexString(desEncryptbyte(message, key));
        AppMethodBeat.o(32531);
        return toHexString;
    }

    public static byte[] desEncryptbyte(String message, String key) throws Exception {
        AppMethodBeat.i(32528);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // The UTF-8 key bytes supply both the DES key, where DESKeySpec needs at least 8 bytes and
        // uses the first 8, and the IV.
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8")));
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(key.getBytes("UTF-8")));
        // PKCS5 padding rounds up to a multiple of 8 bytes, so a 5-byte message gives 8 bytes and
        // an 8-byte message gives 16.
        byte[] doFinal = cipher.doFinal(message.getBytes("UTF-8"));
        AppMethodBeat.o(32528);
        return doFinal;
    }

    private static String toHexString(byte[] buf) {
        AppMethodBeat.i(32538);
        StringBuffer bfr = new StringBuffer();
        String digit = null;
        for (byte b : buf) {
            // b & 255 turns the signed byte into 0–255, and single digits get a leading zero, so
            // -1 becomes "ff" and 10 becomes "0a".
            digit = Integer.toHexString(b & 255);
            if (digit.length() < 2) {
                digit = "0" + digit;
            }
            bfr.append(digit);
        }
        String stringBuffer = bfr.toString();
        AppMethodBeat.o(32538);
        return stringBuffer;
    }
}
