package com.ximalaya.xiaoya.xiaoya_reporter;

/** Build constants of the tracking reporter module (a release build). */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
