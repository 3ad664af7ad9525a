/*
 * Classifies single chars for input filtering: a punctuation pattern, compiled on first use,
 * catches the listed ASCII and full-width symbols, and a range test catches chars outside the
 * allowed code ranges; checkSpecialcharacters joins both tests.
 */
package com.aldazo.evtaria.speakerclient.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputFilter {
    private static Pattern pattern = null; // 定义正则表达式

    private static Pattern getPattern() {
        if (pattern == null) {
            String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@①#￥%……&*（）——+|{}【】‘；：”“’。，、？]"; // 用来过滤特殊字符
            pattern = Pattern.compile(regEx);
        }
        return pattern;
    }

    /**
     * Returns true for chars outside the allowed ranges, such as control chars other than tab, LF
     * and CR, surrogate halves 0xD800–0xDFFF that make up emoji, and 0xFFFE.
     */
    public static boolean isEmojiCharacter(char codePoint) {
        return !((codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD)
                || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }

    //判断是否是特殊字符
    public static boolean isSpecialcharacters(char c) {
        Matcher m = getPattern().matcher((c + ""));
        return m.find();
    }

    //判断是否是特殊字符
    public static boolean checkSpecialcharacters(char c) {
        return InputFilter.isSpecialcharacters(c) || InputFilter.isEmojiCharacter(c);
    }

}
