package com.ximalaya.ting.android.loginservice;

/** Debug log of the login requests. */
public interface LoginLogger {
    void debug(String tag, String message);
}
