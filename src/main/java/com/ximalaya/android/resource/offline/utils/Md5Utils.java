/*
 * Computes MD5 digests: bytes go to the xmutil MD5 helper, while files are streamed in 8 KB chunks
 * through a MessageDigest and hex-encoded here.
 */
package com.ximalaya.android.resource.offline.utils;

import com.ximalaya.ting.android.xmutil.MD5;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.File;
import java.security.MessageDigest;

/** Lower-case hex MD5 of bytes or of a file's content. */
public final class Md5Utils {
    private Md5Utils() {
    }

    public static String md5(byte[] data) {
        return MD5.md5(data);
    }

    /** Null when the file can't be read. */
    public static String md5(File file) {
        // Any failure, from opening the file to looking up the digest, is logged and turned into
        // null.
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // The mask maps a signed byte to 0..255 and %02x pads it to two digits: -1 gives
                // ff and 10 gives 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            OfflineLogger.error("fail to md5 " + file, e);
            return null;
        }
    }
}
