/*
 * parse trims the input, strips fractional seconds, and then tries PATTERNS in order using strict
 * SimpleDateFormat instances. It returns the first parse that consumes the whole string. Each
 * attempt gets its own formatter instead of sharing one.
 */
package com.sdk.orion.ui.baselibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parses an ISO 8601 date that starts with the year: "2016", "2016-03", "2016-03-01",
 * "2016-03-01T03:04", "2016-03-01T03:04:05", optionally with a zone ("Z", "+08:00"); local time
 * when no zone is given.
 */
public class ISO8601DateParser {

    private static final String[] PATTERNS = {"yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mmXXX",
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd", "yyyy-MM", "yyyy"};

    public static Date parse(String input) throws ParseException {
        if (input == null) {
            throw new ParseException("null date", 0);
        }
        // This strips fractional seconds: for example, "2016-03-01T03:04:05.250+08:00" becomes
        // "2016-03-01T03:04:05+08:00".
        String s = input.trim().replaceAll("\\.\\d+", "");
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            java.text.ParsePosition pos = new java.text.ParsePosition(0);
            Date date = format.parse(s, pos);
            // Requiring the parse to end at the end of the string rejects partial matches, such as
            // a valid date followed by trailing text.
            if (date != null && pos.getIndex() == s.length()) {
                return date;
            }
        }
        throw new ParseException("not an ISO 8601 date: " + input, 0);
    }
}
