/*
 * Hashes a string with MD5 and formats the 16-byte digest as 32 lowercase hex characters through
 * toHex. md5 returns null instead of throwing when hashing fails.
 */
package app.tts.util;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.security.MessageDigest;

/**
 * Md5Util.java<br>
 * MD5算法
 *
 */
public class Md5Util {

    private static final String HEX_DIGITS = "0123456789abcdef";
    
    /**
     * md5加密
     */
    public static String md5(String data) {
        AppMethodBeat.i(101791);
        String value;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text hashes according to
            // that charset.
            digest.update(data.getBytes());
            byte[] digestBytes = digest.digest();
            value = toHex(digestBytes);
        } catch (Exception e) {
            AppMethodBeat.o(101791);
            return null;
        }
        AppMethodBeat.o(101791);
        return value;
    }
    
    /**
     * 将字节码转换为16进制字符<br>
     */
    public static String toHex(byte[] b) {
        AppMethodBeat.i(101794);
        String hex;
        if (b == null) {
            hex = null;
        } else {
            final int len = b.length;
            StringBuilder buf = new StringBuilder(len * 2);
            for (byte temp : b) {
                int i = temp;
                // Masking before the unsigned shift keeps the high nibble in 0 through 15, even
                // for negative bytes. For byte 0xAB (-85) this gives index 10, 'a', and the low
                // nibble gives 'b'.
                i = i & 0xF0;
                i = i >>> 4;
                buf.append(HEX_DIGITS.charAt(i));
                buf.append(HEX_DIGITS.charAt(temp & 0x0F));
            }
            hex = buf.toString();
        }
        AppMethodBeat.o(101794);
        return hex;
    }
}
