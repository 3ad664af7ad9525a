package com.ximalaya.ting.android.apmbase.statistic;

/** Rebuilds stat data of the module pairs it accepts from their serialized JSON. */
public interface IAntiSerializer {
    boolean canHandleType(String module, String moduleSuffix);

    AbsStatData antiSerialize(String module, String moduleSuffix, String json);
}
