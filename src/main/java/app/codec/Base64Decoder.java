/*
 * Decodes standard Base64 text (A–Z, a–z, 0–9, '+', '/', with '=' padding) into bytes and returns
 * null instead of throwing on malformed input. decode strips whitespace in place and requires a
 * multiple of four characters. It decodes every quartet but the last with no padding allowed, then
 * treats the final quartet as having zero, one or two '=' characters. The static initializer fills
 * the lookup table that decode and isBase64Char share.
 */
package app.codec;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public final class Base64Decoder {
    /**
     * Maps each ASCII code to its 6-bit value, or to -1 for characters outside the alphabet, so
     * any index into it must be below 128.
     */
    private static final byte[] decodeTable = new byte[128];
    private static final char[] encodeTable = new char[64];

    public static byte[] decode(String base64) {
        AppMethodBeat.i(6995);
        if (base64 == null) {
            AppMethodBeat.o(6995);
            return null;
        }
        char[] toCharArray = base64.toCharArray();
        // Removes whitespace in place; stripWhiteSpace is the number of characters kept
        int stripWhiteSpace;
        if (toCharArray == null) {
            stripWhiteSpace = 0;
        } else {
            int length = toCharArray.length;
            stripWhiteSpace = 0;
            for (int j = 0; j < length; j++) {
                char ch = toCharArray[j];
                if (!(ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t')) {
                    toCharArray[stripWhiteSpace] = toCharArray[j];
                    stripWhiteSpace++;
                }
            }
        }
        // The length is checked after whitespace is removed, so "QUJD\n" counts as 4 characters
        // and passes, while "QUJ" is rejected here.
        if (stripWhiteSpace % 4 != 0) {
            AppMethodBeat.o(6995);
            return null;
        }
        int quartetCount = stripWhiteSpace / 4;
        // Empty or whitespace-only input yields an empty array, not null.
        if (quartetCount == 0) {
            byte[] bArr = new byte[0];
            AppMethodBeat.o(6995);
            return bArr;
        }
        // Sized for full triples; when the last quartet is padded, the bytes are copied into a
        // shorter array instead.
        byte[] decoded = new byte[(quartetCount * 3)];
        int quartetIndex = 0;
        int readIndex = 0;
        int writeIndex = 0;
        // Covers every quartet except the last, so an '=' anywhere earlier fails isBase64Char and
        // returns null.
        while (quartetIndex < quartetCount - 1) {
            int i5 = readIndex + 1;
            char c = toCharArray[readIndex];
            if (!isBase64Char(c)) {
                AppMethodBeat.o(6995);
                return null;
            }
            int i6 = i5 + 1;
            char c2 = toCharArray[i5];
            if (!isBase64Char(c2)) {
                AppMethodBeat.o(6995);
                return null;
            }
            i5 = i6 + 1;
            char c3 = toCharArray[i6];
            if (!isBase64Char(c3)) {
                AppMethodBeat.o(6995);
                return null;
            }
            int i7 = i5 + 1;
            char c4 = toCharArray[i5];
            if (!isBase64Char(c4)) {
                AppMethodBeat.o(6995);
                return null;
            }
            byte b = decodeTable[c];
            byte b2 = decodeTable[c2];
            byte b3 = decodeTable[c3];
            byte b4 = decodeTable[c4];
            i6 = writeIndex + 1;
            // Example: "TWFu" gives 19, 22, 5, 46, so the bytes are (19<<2)|(22>>4)=77,
            // ((22&15)<<4)|(5>>2)=97 and 46|(5<<6)=366, which the byte cast cuts to 110, i.e.
            // "Man".
            decoded[writeIndex] = (byte) ((b << 2) | (b2 >> 4));
            i5 = i6 + 1;
            decoded[i6] = (byte) (((b2 & 15) << 4) | ((b3 >> 2) & 15));
            writeIndex = i5 + 1;
            decoded[i5] = (byte) (b4 | (b3 << 6));
            quartetIndex++;
            readIndex = i7;
        }
        // The last quartet may end with one or two '=' padding characters
        int i5 = readIndex + 1;
        // The first two characters of the last quartet must both be alphabet characters; otherwise
        // control falls through to return null.
        char c5 = toCharArray[readIndex];
        if (isBase64Char(c5)) {
            int i6 = i5 + 1;
            char c6 = toCharArray[i5];
            if (isBase64Char(c6)) {
                byte b5 = decodeTable[c5];
                byte b6 = decodeTable[c6];
                char c7 = toCharArray[i6];
                char c8 = toCharArray[i6 + 1];
                if (isBase64Char(c7) && isBase64Char(c8)) {
                    byte b7 = decodeTable[c7];
                    byte b8 = decodeTable[c8];
                    int i7 = writeIndex + 1;
                    decoded[writeIndex] = (byte) ((b5 << 2) | (b6 >> 4));
                    decoded[i7] = (byte) (((b6 & 15) << 4) | ((b7 >> 2) & 15));
                    decoded[i7 + 1] = (byte) (b8 | (b7 << 6));
                    AppMethodBeat.o(6995);
                    return decoded;
                } else if (isPadding(c7) && isPadding(c8)) {
                    // With "==" only 8 bits are encoded, so the low 4 bits of the second character
                    // must be zero: "QQ==" gives 16, 16 and the single byte (16<<2)|(16>>4)=65.
                    if ((b6 & 15) != 0) {
                        AppMethodBeat.o(6995);
                        return null;
                    }
                    // Here quartetIndex is quartetCount-1 and writeIndex equals quartetIndex*3, so
                    // the new array holds the earlier triples plus one byte.
                    byte[] paddedTwice = new byte[((quartetIndex * 3) + 1)];
                    System.arraycopy(decoded, 0, paddedTwice, 0, quartetIndex * 3);
                    paddedTwice[writeIndex] = (byte) ((b5 << 2) | (b6 >> 4));
                    AppMethodBeat.o(6995);
                    return paddedTwice;
                } else if (isBase64Char(c7) && isPadding(c8)) {
                    byte b7 = decodeTable[c7];
                    // With one '=' 16 bits are encoded, so the low 2 bits of the third character
                    // must be zero.
                    if ((b7 & 3) != 0) {
                        AppMethodBeat.o(6995);
                        return null;
                    }
                    byte[] paddedOnce = new byte[((quartetIndex * 3) + 2)];
                    System.arraycopy(decoded, 0, paddedOnce, 0, quartetIndex * 3);
                    paddedOnce[writeIndex] = (byte) ((b5 << 2) | (b6 >> 4));
                    paddedOnce[writeIndex + 1] = (byte) (((b6 & 15) << 4) | ((b7 >> 2) & 15));
                    AppMethodBeat.o(6995);
                    return paddedOnce;
                } else {
                    AppMethodBeat.o(6995);
                    return null;
                }
            }
        }
        AppMethodBeat.o(6995);
        return null;
    }

    /**
     * The range check keeps non-ASCII characters from indexing past the 128-entry table.
     */
    private static boolean isBase64Char(char c) {
        return c < 128 && decodeTable[c] != -1;
    }

    private static boolean isPadding(char c) {
        return c == '=';
    }

    static {
        int i;
        // Every entry starts at -1, and the following loops overwrite only the 64 alphabet codes:
        // 'A'–'Z' become 0–25, 'a'–'z' 26–51, '0'–'9' 52–61, '+' 62 and '/' 63.
        for (i = 0; i < 128; i++) {
            decodeTable[i] = (byte) -1;
        }
        for (i = 90; i >= 65; i--) {
            decodeTable[i] = (byte) (i - 65);
        }
        for (int i2 = 122; i2 >= 97; i2--) {
            decodeTable[i2] = (byte) ((i2 - 97) + 26);
        }
        for (i = 57; i >= 48; i--) {
            decodeTable[i] = (byte) ((i - 48) + 52);
        }
        decodeTable[43] = (byte) 62;
        decodeTable[47] = (byte) 63;
        // encodeTable is the reverse mapping, from a 6-bit value to its character.
        for (i = 0; i <= 25; i++) {
            encodeTable[i] = (char) (i + 65);
        }
        int i3 = 0;
        for (i = 26; i <= 51; i++) {
            encodeTable[i] = (char) (i3 + 97);
            i3++;
        }
        i3 = 0;
        for (i = 52; i <= 61; i++) {
            encodeTable[i] = (char) (i3 + 48);
            i3++;
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }
}
