package com.sdk.orion.ui.baselibrary.utils;

import java.util.regex.Pattern;

/** The SDK's name for the app's input checks (emoji, special characters), plus a Chinese-only check. */
public class InputFilter extends com.aldazo.evtaria.speakerclient.utils.InputFilter {

    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]+");

    /** True when the text is Chinese characters only. */
    public static boolean checkChineseCHaracters(String text) {
        return text != null && CHINESE.matcher(text).matches();
    }
}
