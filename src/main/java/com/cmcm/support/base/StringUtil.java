package com.cmcm.support.base;

/**
 * String checks of the reporting library.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
