package com.aldazo.evtaria.speakerclient.utils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils3 {
    public static String formatDate(long timeMillis) {
        AppMethodBeat.i(126402);
        // Formats in the device's default time zone, so the same instant can give different dates
        // on different devices.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = simpleDateFormat.format(new Date(timeMillis));
        AppMethodBeat.o(126402);
        return dateString;
    }
}
