package com.sdk.orion.ui.baselibrary.utils;

import java.util.regex.Pattern;

/** Checks on what the user types into the SDK's text fields (wake words, commands, feedback). */
public class InputFilter {

    private static final Pattern SPECIAL = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@①#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]+");

    /** True for a char that can't stand in plain text: surrogate halves (emoji), controls, 0xFFFE/0xFFFF. */
    public static boolean isEmojiCharacter(char codePoint) {
        return !((codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD)
                || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)));
    }

    /** True for punctuation and symbols (ASCII and full-width). */
    public static boolean isSpecialcharacters(char c) {
        return SPECIAL.matcher(String.valueOf(c)).find();
    }

    /** True when the text is Chinese characters only. */
    public static boolean checkChineseCHaracters(String text) {
        return text != null && CHINESE.matcher(text).matches();
    }
}
