/*
 * Computes MD5 digests of byte arrays, strings, files and streams and returns them as hex text.
 * MD5 builds uppercase hex with its own loop, while the other public methods pass the digest
 * through encodeHex, which gives lowercase, so the two forms differ for the same input. Errors
 * caught inside each method come back as an empty string from MD5 and as null from the others.
 */
package com.sdk.orion.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 加密工具类
 */
public class Md5Util {

    /**
     * Read chunk size in bytes for files and streams; any size gives the same digest.
     */
    private static final int BYTE_LENGTH = 1024;

    public static final String MD5(byte[] b) {
        char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(b);
            byte[] messageDigest = messagedigest.digest();
            int digestLength = messageDigest.length;
            char hexChars[] = new char[digestLength * 2];
            int k = 0;
            for (int i = 0; i < digestLength; i++) {
                byte byte0 = messageDigest[i];
                // >>> binds tighter than &, so the sign-extended byte is shifted and then masked
                // to its high nibble. Byte 0xAB gives A here, then B from the low-nibble line.
                hexChars[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
                hexChars[k++] = HEX_DIGITS[byte0 & 0xf];
            }
            return new String(hexChars);
        } catch (Exception e) {
            return "";
        }
    }

    private static String encodeHex(byte[] bytes) {
        if (bytes == null)
            return null;
        StringBuilder buf = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Uses the same nibble split as MD5 but with lowercase digits, so byte 0xAB gives ab.
            buf.append("0123456789abcdef".charAt((b & 0xf0) >>> 4));
            buf.append("0123456789abcdef".charAt(b & 0xf));
        }
        return buf.toString();
    }

    /**
     * 对字节数组计算MD5值
     *
     * @param data
     * @return md5 string
     */
    public static String getByteArrayMD5(final byte[] data) {
        if (data == null) {
            return null;
        }
        String code = null;
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(data);
            byte[] bytes = messagedigest.digest();
            code = encodeHex(bytes);
        } catch (Exception e) {
            return null;
        }
        return code;
    }

    /**
     * 对一个文件求出它的md5，用于校验文件是否重复。
     */
    public static String getFileMD5(File file) {
        // A directory or missing path yields null before any stream is opened.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest;
        FileInputStream in = null;
        byte buffer[] = new byte[BYTE_LENGTH];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, BYTE_LENGTH)) != -1) {
                // Only the len bytes actually read are hashed, so a short final chunk adds no
                // stale buffer data.
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            // On failure the stream is closed if it was opened, close errors are ignored, and null
            // is returned.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
            return null;
        }
        return encodeHex(digest.digest());
    }

    public static String getPackageNameMd5(String packageName) {
        if (packageName == null) {
            return null;
        }

        // Hashes the string with a fixed suffix appended, so the result differs from
        // getStringMd5(packageName).
        return getStringMd5(packageName + "examplecorp");
    }


    // 计算输入流的md5
    public static String getStreamMD5(InputStream stream) {
        if (stream == null) {
            return null;
        }
        MessageDigest digest;
        byte buffer[] = new byte[BYTE_LENGTH];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            while ((len = stream.read(buffer, 0, BYTE_LENGTH)) != -1) {
                digest.update(buffer, 0, len);
            }
            // The caller's stream is closed after a full read but left open if reading throws.
            stream.close();
        } catch (Exception e) {
            return null;
        }
        return encodeHex(digest.digest());
    }

    /**
     * 计算字符串md5
     */
    public static String getStringMd5(String text) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            // A null text throws inside the try and is caught, so it returns null.
            digest.update(text.getBytes());
        } catch (Exception e) {
            return null;
        }
        // Matches getByteArrayMD5 applied to text.getBytes(), since both use encodeHex.
        return encodeHex(digest.digest());
    }

}
