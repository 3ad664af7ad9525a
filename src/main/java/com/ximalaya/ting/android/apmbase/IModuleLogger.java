package com.ximalaya.ting.android.apmbase;

import com.ximalaya.ting.android.apmbase.statistic.AbsStatData;

/** Where an APM module hands its records: module name, type, sub type and the record. */
public interface IModuleLogger {
    void log(String module, String type, String subType, AbsStatData statData);
}
