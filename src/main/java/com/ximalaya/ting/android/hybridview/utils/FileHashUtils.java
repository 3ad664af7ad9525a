/*
 * Computes a file's MD5 by streaming it through MessageDigest in 8 KB chunks and writing each
 * digest byte as two lower-case hex digits. It returns null instead of throwing.
 */
package com.ximalaya.ting.android.hybridview.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/** MD5 of a downloaded component package, as lower-case hex. */
public class FileHashUtils {

    /** Null when the file cannot be read. */
    public static String md5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // b & 0xff turns a negative byte into 0–255, so -1 prints as "ff" and 10 as "0a".
                // The 16-byte digest always gives 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
