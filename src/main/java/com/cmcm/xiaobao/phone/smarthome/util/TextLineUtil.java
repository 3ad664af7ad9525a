/*
 * Counts newline characters as lines, and trims text to at most three newlines by repeatedly
 * cutting at the last one.
 */
package com.cmcm.xiaobao.phone.smarthome.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本行数工具:注意这里规定 1 行字也至少含有一个换行符 \n
 **/
public class TextLineUtil {

    /** 限制最大行数:超出的部分删掉 */
    public static String limitLines(String text) {
        int line = countLines(text);
        if (line > 3) {
            // Each pass drops the last newline and everything after it: "a\nb\nc\nd\n" with 4
            // newlines becomes "a\nb\nc\nd" with 3.
            while (line > 3) {
                int lastReturnIndex = text.lastIndexOf("\n");
                text = text.substring(0, lastReturnIndex);
                line--;
            }
        }
        return text;
    }

    /** 文本换行数统计 */
    public static int countLines(String text) {
        int line = 0;
        final Pattern p = Pattern.compile("\n");
        final Matcher m = p.matcher(text);
        while (m.find()) {
            line++;
        }

        return line;
    }
}
