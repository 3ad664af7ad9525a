/*
 * Turns a colon-separated pinyin phoneme string into plain pinyin spelling. It drops the aa/ee/oo
 * null initials, rewrites ii/uu/vv glide initials with their finals into y or w spellings, folds
 * the ix/iy/iz vowel variants into i, and finally removes every remaining colon. For example,
 * "zh:iy" becomes "zh:i" and then "zhi", and "uu:ui" becomes "w:ei" and then "wei".
 */
package com.aldazo.sdk.lib.wakeupword.utils;

public class WakeWordPinyinUtils {

    /**
     * Every pattern below keeps the colon between initial and final, so the segment boundary
     * survives until the final strip.
     */
    private static final String MARK_TAG = ":";
    private static final String PIN_YIN_AA = "aa:";
    private static final String PIN_YIN_EE = "ee:";
    private static final String PIN_YIN_OO = "oo:";
    private static final String PIN_YIN_VV = "vv:";

    private static final String PIN_YIN_IIIA = "ii:ia";
    private static final String PIN_YIN_IIIE = "ii:ie";
    private static final String PIN_YIN_IIIONG = "ii:iong";
    private static final String PIN_YIN_IIIU = "ii:iu";

    private static final String PIN_YIN_UUUA = "uu:ua";
    private static final String PIN_YIN_UUUENG = "uu:ueng";
    private static final String PIN_YIN_UUUI = "uu:ui";
    private static final String PIN_YIN_UUUN = "uu:un";
    private static final String PIN_YIN_UUUO = "uu:uo";

    private static final String PIN_YIN_VVVAN = "vv:van";
    private static final String PIN_YIN_VVVE = "vv:ve";
    private static final String PIN_YIN_VVVN = "vv:vn";

    private static final String PIN_YIN_IX = ":ix";
    private static final String PIN_YIN_IY = ":iy";
    private static final String PIN_YIN_IZ = ":iz";


    /**
     * Substitutions run in a fixed sequence on the growing result; an empty string comes back
     * empty, and a null argument throws NullPointerException on the first contains call.
     */
    public static String replace(String pinyin) {

        String ret = pinyin;

        // Null initials collapse to the bare separator, so "aa:ai" ends as "ai" once the colons
        // are removed.
        if (ret.contains(PIN_YIN_AA)) {
            ret = ret.replace(PIN_YIN_AA, MARK_TAG);
        }

        if (ret.contains(PIN_YIN_EE)) {
            ret = ret.replace(PIN_YIN_EE, MARK_TAG);
        }

        if (ret.contains(PIN_YIN_OO)) {
            ret = ret.replace(PIN_YIN_OO, MARK_TAG);
        }

        if (ret.contains(PIN_YIN_IIIA)) {
            ret = ret.replace(PIN_YIN_IIIA, "y:a");
        }

        if (ret.contains(PIN_YIN_IIIE)) {
            ret = ret.replace(PIN_YIN_IIIE, "y:e");
        }

        if (ret.contains(PIN_YIN_IIIONG)) {
            ret = ret.replace(PIN_YIN_IIIONG, "y:ong");
        }

        if (ret.contains(PIN_YIN_IIIU)) {
            ret = ret.replace(PIN_YIN_IIIU, "y:ou");
        }

        // The specific vv: finals must be rewritten before the general vv: rule below; otherwise
        // "vv:van" would become "y:van" instead of "y:uan" and end as "yvan" rather than "yuan".
        if (ret.contains(PIN_YIN_VVVAN)) {
            ret = ret.replace(PIN_YIN_VVVAN, "y:uan");
        }

        if (ret.contains(PIN_YIN_VVVE)) {
            ret = ret.replace(PIN_YIN_VVVE, "y:ue");
        }

        if (ret.contains(PIN_YIN_VVVN)) {
            ret = ret.replace(PIN_YIN_VVVN, "y:un");
        }

        if (ret.contains(PIN_YIN_VV)) {
            ret = ret.replace(PIN_YIN_VV, "y:");
        }

        // Each uu: rule maps one final to its w spelling, e.g. "uu:un" becomes "w:en" and finally
        // "wen".
        if (ret.contains(PIN_YIN_UUUA)) {
            ret = ret.replace(PIN_YIN_UUUA, "w:a");
        }

        if (ret.contains(PIN_YIN_UUUENG)) {
            ret = ret.replace(PIN_YIN_UUUENG, "w:eng");
        }

        if (ret.contains(PIN_YIN_UUUI)) {
            ret = ret.replace(PIN_YIN_UUUI, "w:ei");
        }

        if (ret.contains(PIN_YIN_UUUN)) {
            ret = ret.replace(PIN_YIN_UUUN, "w:en");
        }

        if (ret.contains(PIN_YIN_UUUO)) {
            ret = ret.replace(PIN_YIN_UUUO, "w:o");
        }

        // The three apical vowel variants all print as i, so "s:iz" ends as "si".
        if (ret.contains(PIN_YIN_IX)) {
            ret = ret.replace(PIN_YIN_IX, ":i");
        }

        if (ret.contains(PIN_YIN_IY)) {
            ret = ret.replace(PIN_YIN_IY, ":i");
        }

        if (ret.contains(PIN_YIN_IZ)) {
            ret = ret.replace(PIN_YIN_IZ, ":i");
        }

        // Removes every separator left, including the ones kept by the rules above.
        ret = ret.replaceAll(":", "");

        return ret;
    }

}
