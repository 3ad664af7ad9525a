/*
 * Byte helpers built on the JDK. MD5 digests, with md5Hex formatting md5Bytes as lowercase hex.
 * Gzip compression, with gunzipToString buffering gunzipStream's output and decoding it as UTF-8.
 * AES encryption and decryption with a caller-supplied key. The gzip and AES methods let
 * IOException or Exception reach the caller, while the MD5 methods catch their checked exceptions.
 */
package com.aldazo.evtaria.speakerclient.utils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * MD5 hashing, gzip compression and AES helpers
 */
public class CryptoUtils {
    /**
     * Returns the 16-byte MD5 digest of the UTF-8 encoding of text.
     */
    public static byte[] md5Bytes(String text) {
        AppMethodBeat.i(127086);
        MessageDigest messageDigest = null;
        try {
            // JCA algorithm names are matched case-insensitively, so "md5" selects the standard
            // MD5 digest.
            messageDigest = MessageDigest.getInstance("md5");
            messageDigest.reset();
            // Hashes the UTF-8 bytes, so the same text gives the same digest on every platform
            // charset.
            messageDigest.update(text.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        byte[] digest = messageDigest.digest();
        AppMethodBeat.o(127086);
        return digest;
    }

    public static String md5Hex(String text) {
        AppMethodBeat.i(127087);
        byte[] digest = md5Bytes(text);
        if (digest == null) {
            AppMethodBeat.o(127087);
            return "";
        }
        String stmp;
        StringBuffer sb = new StringBuffer();
        for (int n = 0; n < digest.length; n++) {
            // Masking with 0xFF turns the signed byte into 0..255. For example, byte -1 becomes
            // 255, giving "ff".
            stmp = (java.lang.Integer.toHexString(digest[n] & 0XFF));
            // Single-digit values are padded. For example, byte 10 gives "a", which becomes "0a".
            // This keeps the result at exactly 32 characters for 16 digest bytes.
            if (stmp.length() == 1) {
                sb.append("0");
                sb.append(Integer.toHexString(digest[n] & 0XFF));
            } else {
                sb.append(Integer.toHexString(digest[n] & 0XFF));
            }
        }
        // Integer.toHexString already yields lowercase, so this call leaves the string as it is.
        String hs = sb.toString().toLowerCase();
        AppMethodBeat.o(127087);
        return hs;
    }

    /**
     * Function: gzip the content of the input array parameter
     *
     * @param content content to be compressed
     * @return gzip content
     * @throws IOException
     */
    public static byte[] gzip(byte[] content) throws IOException {
        AppMethodBeat.i(127088);
        // Null or empty input is returned unchanged, not as a gzip stream. Passing that result to
        // gunzipToString would fail on the missing gzip header.
        if (content == null || content.length == 0) {
            AppMethodBeat.o(127088);
            return content;
        }
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        GZIPOutputStream gout = new GZIPOutputStream(bout);
        gout.write(content);
        gout.flush();
        // close() writes the gzip trailer. Reading bout before closing would give a truncated
        // stream that gunzip rejects.
        gout.close();
        byte[] ret = bout.toByteArray();
        AppMethodBeat.o(127088);
        return ret;
    }

    public static String gunzipToString(byte[] content) throws IOException {
        AppMethodBeat.i(127090);
        ByteArrayInputStream in = new ByteArrayInputStream(content);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        gunzipStream(in, output);
        // The whole decompressed content is held in memory before decoding, so very large inputs
        // cost memory equal to their uncompressed size.
        String ret = output.toString("utf-8");
        output.flush();
        output.close();
        in.close();
        AppMethodBeat.o(127090);
        return ret;
    }

    /**
     * Function: gunzip from the in stream and output the uncompressed content to out stream
     *
     * @param in  gzip in, typically a ByteArrayInputStream
     * @param out uncompressed out, typically a ByteArrayOutputStream
     * @throws IOException
     */
    public static void gunzipStream(InputStream in, OutputStream out) throws IOException {
        AppMethodBeat.i(127089);
        // The constructor reads the gzip header and throws ZipException, an IOException, if the
        // input is not gzip data.
        GZIPInputStream gin = new GZIPInputStream(in);
        try {
            byte[] buf = new byte[1024];
            int bytesRead;
            while ((bytesRead = gin.read(buf, 0, 1024)) != -1) {
                out.write(buf, 0, bytesRead);
            }
        } finally {
            // Closing gin also closes in, but out is left open for the caller.
            gin.close();
        }
        AppMethodBeat.o(127089);
    }

    //   ---------------------- 加密解密相关 ------------------------------------------------------

    public static byte[] aesEncrypt(byte[] raw, byte[] src) throws Exception {
        AppMethodBeat.i(127091);
        // raw is used directly as the key bytes, so it must be 16, 24 or 32 bytes long, or init
        // throws.
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        // "AES" with no mode or padding uses the provider's default transformation. aesDecrypt
        // must use the same key and default to read the result back.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(src);
        AppMethodBeat.o(127091);
        return encrypted;
    }

    public static byte[] aesDecrypt(byte[] raw, byte[] src) throws Exception {
        AppMethodBeat.i(127092);
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] decrypted = cipher.doFinal(src);
        AppMethodBeat.o(127092);
        return decrypted;
    }

}
