package com.ximalaya.ting.android.apm.data;

/**
 * Events of one user kept by DataCacheManager under their name. Type 0 keeps one value replaced in
 * place, 1 a set of timed entries, 2 timed entries with an extra value; at most maxCacheSize
 * entries are kept.
 */
public enum PersonalEvent {
    startTime(1, 10);

    private final int type;
    private final int maxCacheSize;

    PersonalEvent(int type, int maxCacheSize) {
        this.type = type;
        this.maxCacheSize = maxCacheSize;
    }

    public int getType() {
        return type;
    }

    public int getMaxCacheSize() {
        return maxCacheSize;
    }
}
