/*
 * Static helpers that turn epoch milliseconds into text through SimpleDateFormat and pad small
 * integers to two digits. Each call builds its own formatter, so no formatter is shared between
 * threads.
 */
package com.aldazo.evtaria.speakerclient.utils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtils {

    public static String formatTime(String format, long time) {
        AppMethodBeat.i(127421);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        // The calendar uses the device default time zone, and the pattern is read in the default
        // locale.
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(time);
        String formatted = simpleDateFormat.format(calendar.getTime());
        AppMethodBeat.o(127421);
        return formatted;
    }

    public static String padTwoDigits(int number) {
        AppMethodBeat.i(127422);
        // Values up to 9 get a leading zero and the rest are returned as is, e.g. 7 gives 07 and
        // 12 gives 12.
        if (number <= 9) {
            String padded = "0" + number;
            AppMethodBeat.o(127422);
            return padded;
        }
        String digits = String.valueOf(number);
        AppMethodBeat.o(127422);
        return digits;
    }

    public static String formatDate(long timeMillis) {
        AppMethodBeat.i(126402);
        // Formatted in the device time zone, e.g. 0 gives 1970-01-01 when that zone is UTC.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = simpleDateFormat.format(new Date(timeMillis));
        AppMethodBeat.o(126402);
        return dateString;
    }
}
