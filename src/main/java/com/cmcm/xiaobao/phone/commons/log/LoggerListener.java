/*
 * Declares the debug, error and warning calls a logger can forward, with or without a throwable.
 */
package com.cmcm.xiaobao.phone.commons.log;

/**
 * Where SmartLogger sends its lines.
 */
public interface LoggerListener {
    void d(String tag, String message);

    void d(String tag, String msg, Throwable tr);

    void e(String tag, Throwable e);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable e);

    void w(String tag, String msg, Throwable tr);
}
