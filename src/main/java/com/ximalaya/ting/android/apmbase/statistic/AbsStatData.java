package com.ximalaya.ting.android.apmbase.statistic;

/** One statistic record of an APM module; serialize gives the line that is logged and stored. */
public abstract class AbsStatData {
    public abstract String serialize();
}
