package com.ximalaya.ting.android.xmutil;

/** A log sink the app can plug into a library's logger (priority as android.util.Log). */
public interface ILogger {
    void writeLog(int priority, String tag, String content);

    void writeLog(int priority, String tag, String content, Throwable throwable);
}
