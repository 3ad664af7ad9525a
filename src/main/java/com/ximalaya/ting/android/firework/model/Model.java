package com.ximalaya.ting.android.firework.model;

import java.util.Calendar;

/**
 * Base of the firework frequency models: today's start (local midnight) as the origin of the daily
 * show counts, and the limit check each model answers.
 */
public class Model {
    protected static long todayOriginTime = getOneDayOriginTime();

    public static long getOneDayOriginTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        todayOriginTime = calendar.getTimeInMillis();
        return todayOriginTime;
    }

    /** Whether a show at {@code now} is within this model's limits; a model without limits allows it. */
    public boolean inLimit(long now) {
        return true;
    }
}
