/*
 * String and digest helpers: joining arrays, building a query string sorted by key, and producing
 * lowercase hex MD5 digests through getDigest and toHex. The only shared state is the constant
 * hex-digit table, and toSortedQuery is the one method that changes its argument.
 */
package com.ximalaya.ting.android.upload.util;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public final class DigestUtils2 {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Returns null for a null array and "" for an empty one; null elements add nothing but still
     * get separators, so {"a", null, "c"} with "," gives "a,,c".
     */
    public static String join(String[] s, String splitter) {
        AppMethodBeat.i(86067);
        if (s == null) {
            AppMethodBeat.o(86067);
            return null;
        } else {
            int loops = s.length;
            int splitLength = splitter != null && !splitter.equals("") ? splitter.length() : 0;
            // capacity estimated from the first element's length
            int bufSize = loops == 0 ? 0 : ((s[0] == null ? 16 : s[0].length()) + splitLength) * loops;
            StringBuilder buf = new StringBuilder(bufSize);

            for (int count = 0; count < loops; ++count) {
                if (count > 0) {
                    buf.append(splitter);
                }

                if (s[count] != null) {
                    buf.append(s[count]);
                }
            }

            String result = buf.toString();
            AppMethodBeat.o(86067);
            return result;
        }
    }

    public static boolean isEmpty(String paramString) {
        AppMethodBeat.i(86072);
        boolean bool = false;
        if ((paramString == null) || ("".equals(paramString))) {
            bool = true;
        }
        AppMethodBeat.o(86072);
        return bool;
    }

    /**
     * MD5 of the bytes as 32 lowercase hex characters, because toHex turns the 16 digest bytes
     * into two characters each.
     */
    public static String md5Hex(byte[] paramArrayOfByte) {
        AppMethodBeat.i(86118);
        String hex = toHex(md5(paramArrayOfByte));
        AppMethodBeat.o(86118);
        return hex;
    }

    public static byte[] md5(byte[] paramArrayOfByte) {
        AppMethodBeat.i(86117);
        byte[] arrayOfByte = getDigest("MD5").digest(paramArrayOfByte);
        AppMethodBeat.o(86117);
        return arrayOfByte;
    }

    /**
     * Joins key=value pairs with & in ascending key order; for example, {b=2, a=1} gives
     * "a=1&b=2", and null params give "".
     */
    public static String toSortedQuery(Map<String, String> params) {
        AppMethodBeat.i(86080);
        if (params == null) {
            AppMethodBeat.o(86080);
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            // The TreeMap sorts keys in natural String order, and looping over this copy lets the
            // loop remove entries from params.
            TreeMap<String, String> sort = new TreeMap<>();
            sort.putAll(params);

            for (Map.Entry<String, String> entry : sort.entrySet()) {
                String value = entry.getValue();
                if (value != null) {
                    sb.append(entry.getKey()).append("=").append(value).append("&");
                } else if (entry.getKey() != null) {
                    // Entries with null values are left out of the output and also removed from
                    // the caller's map.
                    params.remove(entry.getKey());
                }
            }

            // Strips the trailing &; if every value was null, params is now empty and sb has
            // nothing to strip.
            if (!params.isEmpty() && sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }

            String result = sb.toString();
            AppMethodBeat.o(86080);
            return result;
        }
    }

    protected static String toHex(byte[] data) {
        AppMethodBeat.i(86114);
        int l = data.length;
        // Two hex characters per byte, high nibble first, so the output is twice as long as the
        // input.
        char[] out = new char[l << 1];
        int i = 0;

        for (int j = 0; i < l; ++i) {
            // The byte is sign-extended to int, but masking with 240 keeps only bits 4 to 7; for
            // example, 0xFF gives 240 >>> 4 = 15, which is 'f'.
            out[j++] = HEX_DIGITS[(240 & data[i]) >>> 4];
            out[j++] = HEX_DIGITS[15 & data[i]];
        }

        String result = new String(out);
        AppMethodBeat.o(86114);
        return result;
    }

    /**
     * Turns a missing algorithm into an unchecked RuntimeException that carries only the original
     * message.
     */
    static MessageDigest getDigest(String paramString) {
        AppMethodBeat.i(86116);
        MessageDigest localMessageDigest;
        try {
            localMessageDigest = MessageDigest.getInstance(paramString);
        } catch (NoSuchAlgorithmException localNoSuchAlgorithmException) {
            AppMethodBeat.o(86116);
            throw new RuntimeException(localNoSuchAlgorithmException.getMessage());
        }
        AppMethodBeat.o(86116);
        return localMessageDigest;
    }


}
