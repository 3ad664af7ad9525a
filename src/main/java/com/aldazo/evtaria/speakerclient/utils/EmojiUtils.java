/*
 * Reports whether a string holds any character in a set of fixed code point ranges, testing each
 * char index in turn.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 获得的表情符
 */
public class EmojiUtils {

    public static boolean containsEmoji(String text) {
        AppMethodBeat.i(126560);
        if (TextUtils.isEmpty(text)) {
            AppMethodBeat.o(126560);
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            // codePointAt reads a whole surrogate pair at its first index, but at the second index
            // it returns the lone low surrogate, which the first test below also accepts.
            if (isEmojiCodePoint(text.codePointAt(i))) {
                AppMethodBeat.o(126560);
                return true;
            }
        }
        AppMethodBeat.o(126560);
        return false;
    }

    private static boolean isEmojiCodePoint(int i) {
        // The first test accepts control characters other than 0, tab, LF and CR, surrogate values
        // 55296 to 57343, and 65534 to 65535.
        if ((!(i == 0 || i == 9 || i == 10 || i == 13) && ((i < 32 || i > 55295) && ((i < 57344 || i > 65533)
                && i < 65536))) || i == 169 || i == 174 || i == 8482 || i == 12336) {
            return true;
        }
        return i >= 9654 && i <= 10175 || i == 9000 || i >= 9193 && i <= 9210
                || i >= 126976 && i <= 131071 || i >= 9986 && i <= 10160 || i >= 128513 && i <= 128591;
    }
}
