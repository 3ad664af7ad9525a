/*
 * Two static helpers: a null-or-empty test for character sequences and a hex-text-to-bytes
 * decoder; every return path in each closes the AppMethodBeat.i call with an AppMethodBeat.o call
 * carrying the same number.
 */
package app.device;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ByteUtil {

    public static boolean isEmpty(CharSequence str) {
        AppMethodBeat.i(76962);
        if (str == null || str.length() == 0) {
            AppMethodBeat.o(76962);
            return true;
        }
        AppMethodBeat.o(76962);
        return false;
    }

    public static byte[] hexStringToBytes(String hexString) {
        AppMethodBeat.i(76966);
        // The array is half the input length, rounded down, so in "0A1" the trailing "1" is
        // ignored and one byte 0x0A results; a null string throws NullPointerException here.
        byte[] bb = new byte[(hexString.length() / 2)];
        int j = 0;
        for (int i = 0; i < bb.length; i++) {
            // High nibble first: the even-indexed digit shifted left four bits, so 'A' gives 10 <<
            // 4 = 0xA0.
            bb[i] = (byte) (((byte) (Character.digit(hexString.charAt(j), 16) & 255)) << 4);
            // OR in the low nibble from the following character; "AB" ends as 0xAB.
            bb[i] = (byte) (bb[i] | ((byte) (Character.digit(hexString.charAt(j + 1), 16) & 255)));
            j += 2;
        }
        AppMethodBeat.o(76966);
        return bb;
    }
}
