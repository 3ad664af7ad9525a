/*
 * Hashes a string with MD5 into lowercase hex, either all 32 characters or the middle 16.
 */
package com.sdk.orion.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Describe：MD5 工具类
 *
 */
public class MD5Utils {

    /**
     * 32位
     */
    public static String md5Str32(String strObj) {
        String resultString = "";

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // md.digest() 该函数返回值为存放哈希值结果的byte数组
            md.update(strObj.getBytes());
            byte b[] = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Signed bytes are lifted by 256 and padded when under 16, so -1 gives ff and 10
                // gives 0a.
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            resultString = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return resultString;
    }

    /**
     * 16位
     */
    public static String md5Str16(String strObj) {
        // Takes hex characters 8 through 23, which are the middle eight digest bytes.
        return md5Str32(strObj).substring(8, 24);
    }
}
