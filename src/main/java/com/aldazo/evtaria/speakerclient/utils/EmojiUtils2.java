package com.aldazo.evtaria.speakerclient.utils;

/** Whether a UTF-16 unit belongs to an emoji (or another symbol outside the text ranges). */
public class EmojiUtils2 {
    public static boolean isEmoji(char c) {
        return !(c == 0x0 || c == 0x9 || c == 0xA || c == 0xD
                || (c >= 0x20 && c <= 0xD7FF)
                || (c >= 0xE000 && c <= 0xFFFD));
    }
}
