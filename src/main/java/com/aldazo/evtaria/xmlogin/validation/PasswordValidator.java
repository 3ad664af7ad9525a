/*
 * Checks passwords against fixed rules and can show a short toast for the first rule that fails.
 * It also offers regex helpers and a hex-to-bytes converter. isValidPassword applies its checks in
 * this order: printable ASCII only, a length of 6 to 20, not all digits, not all letters.
 */
package com.aldazo.evtaria.xmlogin.validation;

import android.text.TextUtils;

import com.ximalaya.ting.android.xdeviceframework.util.ToastUtil2;
import com.ximalaya.ting.android.xdeviceframework.util.TextFormatUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.regex.Pattern;

public class PasswordValidator extends TextFormatUtil {
    /**
     * Returns true only when every check passes. For example, "abc123" passes, "123456" fails the
     * digits check and "abcdef" fails the letters check. With showError false, it fails silently.
     */
    public static boolean isValidPassword(String password, boolean showError) {
        AppMethodBeat.i(31632);
        if (!isValidFormat(password)) {
            if (showError) {
                ToastUtil2.showShort("密码格式不正确");
            }
            AppMethodBeat.o(31632);
            return false;
        } else if (password.length() < 6 || password.length() > 20) {
            if (showError) {
                ToastUtil2.showShort("密码必须在6-20位之间");
            }
            AppMethodBeat.o(31632);
            return false;
        } else if (isDigitsOnly(password)) {
            if (showError) {
                ToastUtil2.showShort("密码不能为纯数字");
            }
            AppMethodBeat.o(31632);
            return false;
        } else if (!isLettersOnly(password)) {
            AppMethodBeat.o(31632);
            return true;
        } else {
            if (showError) {
                ToastUtil2.showShort("密码不能为纯字母");
            }
            AppMethodBeat.o(31632);
            return false;
        }
    }

    public static boolean isValidFormat(String value) {
        AppMethodBeat.i(31471);
        if (TextUtils.isEmpty(value)) {
            AppMethodBeat.o(31471);
            return false;
        }
        // The range 0x21 to 0x7E is printable ASCII without the space, so spaces, tabs and
        // non-ASCII characters all fail.
        boolean isMatch = Pattern.compile("[\\x21-\\x7E]+").matcher(value).matches();
        AppMethodBeat.o(31471);
        return isMatch;
    }

    private static final char[] EMPTY_CHAR_ARRAY = new char[0];
    private static final int[] EMPTY_INT_ARRAY = new int[0];

    /**
     * The length is halved and rounded down, so an odd final hex digit is ignored; for example,
     * "1a" gives one byte, 0x1A.
     */
    public static byte[] hexToBytes(String hexString) {
        AppMethodBeat.i(31474);
        byte[] b = new byte[(hexString.length() / 2)];
        int j = 0;
        // each byte is built from two hex digits: high nibble first, then low nibble
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (((byte) (Character.digit(hexString.charAt(j), 16) & 255)) << 4);
            j++;
            b[i] = (byte) (((byte) (Character.digit(hexString.charAt(j), 16) & 255)) | b[i]);
            j++;
        }
        AppMethodBeat.o(31474);
        return b;
    }

    public static boolean isLettersOnly(String password) {
        AppMethodBeat.i(31619);
        if (TextUtils.isEmpty(password)) {
            AppMethodBeat.o(31619);
            return false;
        }
        // matches() needs the whole string to be letters, not merely to contain one, and the
        // digits check below works the same way.
        boolean isMatch = Pattern.compile("[a-zA-Z]+").matcher(password).matches();
        AppMethodBeat.o(31619);
        return isMatch;
    }

    public static boolean isDigitsOnly(String password) {
        AppMethodBeat.i(31615);
        if (TextUtils.isEmpty(password)) {
            AppMethodBeat.o(31615);
            return false;
        }
        boolean isMatch = Pattern.compile("[0-9]+").matcher(password).matches();
        AppMethodBeat.o(31615);
        return isMatch;
    }
}
