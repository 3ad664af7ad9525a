/*
 * Produces lowercase hexadecimal MD5 digests. Both md5 overloads convert the digest through
 * BigInteger and left-pad it with zeros to 32 characters. md5Str32 builds the same 32 characters
 * byte by byte, and md5Str16 returns its middle 16 characters. They differ on failure: md5(byte[])
 * returns an empty string for null input or an error, md5(String) returns its input unchanged, and
 * md5Str32 returns an empty string only when MD5 is unavailable.
 */
package com.sylador.ting.android.framework.smartdevice.util;

import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    public static String md5(byte[] bytes) {
        AppMethodBeat.i(33313);
        String result = "";
        if (bytes != null) {
            try {
                // 创建具有指定算法名称的信息摘要
                MessageDigest digest = MessageDigest.getInstance("MD5");
                // 使用指定的字节数组对摘要进行最后更新
                digest.update(bytes);
                // 完成哈希计算，产生16长度的字节数组
                byte[] md5 = digest.digest();
                // 通过BigInteger构造包装类型，转换为指定基数16
                String md5Str = new BigInteger(1, md5).toString(16);
                // BigInteger drops leading zero digits, so a digest whose first byte is 0x0a
                // prints as 31 characters and gets one "0" here.
                StringBuilder builder = new StringBuilder();
                int len = 32 - md5Str.length();
                if (md5Str.length() < 32) {
                    for (int i = 0; i < len; i++) {
                        builder.append("0");
                    }
                }
                builder.append(md5Str);
                result = builder.toString();
            } catch (Exception e) {
                Log.d("MD5", "md5加密出错" + e.getMessage());
            }
        }

        AppMethodBeat.o(33313);
        return result;
    }

    public static String md5Str16(String string) {
        AppMethodBeat.i(33316);
        String s1 = md5Str32(string);
        // Takes characters 8 to 23, the middle half of the 32-character digest; an empty result
        // from md5Str32 would make substring throw.
        String s2 = s1.substring(8, 24);
        AppMethodBeat.o(33316);
        return s2;
    }


    public static String md5Str32(String string) {
        AppMethodBeat.i(33315);
        String result = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, UTF-8 on Android; a null string throws
            // NullPointerException, which is not caught here.
            md5.update(string.getBytes());
            byte[] digest = md5.digest();
            StringBuffer buffer = new StringBuffer("");
            for (int i = 0; i < digest.length; i++) {
                int value = digest[i];
                // Bytes are signed, so -1 becomes 255 and prints "ff"; values under 16 get a
                // leading "0", so 10 prints "0a" rather than "a".
                if (value < 0) {
                    value += 256;
                }
                if (value < 16)
                    buffer.append("0");
                buffer.append(Integer.toHexString(value));
            }
            result = buffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(33315);
        return result;
    }

    public static String md5(String string) {
        AppMethodBeat.i(33314);
        if (string != null) {
            try {
                // 创建具有指定算法名称的信息摘要
                MessageDigest digest = MessageDigest.getInstance("MD5");
                // 使用指定的字节数组对摘要进行最后更新
                digest.update(string.getBytes());
                // 完成哈希计算，产生16长度的字节数组
                byte[] md5 = digest.digest();
                // 通过BigInteger构造包装类型，转换为指定基数16
                String md5Str = new BigInteger(1, md5).toString(16);
                StringBuilder builder = new StringBuilder();
                int len = 32 - md5Str.length();
                if (md5Str.length() < 32) {
                    for (int i = 0; i < len; i++) {
                        builder.append("0");
                    }
                }
                builder.append(md5Str);
                // Because the result is written back into the parameter, any exception leaves the
                // original string as the return value.
                string = builder.toString();
            } catch (Exception e) {
                Log.d("MD5", "md5加密出错" + e.getMessage());
            }
        }

        AppMethodBeat.o(33314);
        return string;
    }

}
