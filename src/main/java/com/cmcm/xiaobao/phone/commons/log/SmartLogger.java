/*
 * Process-wide logging entry point that forwards debug, error and warning calls to whatever
 * LoggerListener was registered through initLogger. Before registration, or after registering
 * null, each call is dropped silently, so callers need no knowledge of the real log sink.
 */
package com.cmcm.xiaobao.phone.commons.log;

import com.cmcm.xiaobao.phone.commons.utils.Singleton;

public class SmartLogger {

    /**
     * Built through the shared Singleton helper, whose create hook is the only place the private
     * constructor is called.
     */
    private static Singleton<SmartLogger> INSTANCE = new Singleton<SmartLogger>() {
        @Override
        protected SmartLogger create() {
            return new SmartLogger();
        }
    };

    private LoggerListener loggerListener;

    private SmartLogger() {

    }

    public static SmartLogger getIns() {
        return INSTANCE.get();
    }

    /**
     * Replaces any earlier listener; later calls go to the new one.
     */
    public void initLogger(LoggerListener loggerListener) {
        this.loggerListener = loggerListener;
    }

    public void d(String tag, String message) {
        if (loggerListener != null) {
            loggerListener.d(tag, message);
        }
    }

    public void d(String tag, String msg, Throwable tr) {
        if (loggerListener != null) {
            loggerListener.d(tag, msg, tr);
        }
    }

    public void e(String tag, Throwable e) {
        if (loggerListener != null) {
            loggerListener.e(tag, e);
        }
    }

    public void e(String tag, String msg) {
        if (loggerListener != null) {
            loggerListener.e(tag, msg);
        }
    }

    public void e(String tag, String msg, Throwable e) {
        if (loggerListener != null) {
            loggerListener.e(tag, msg, e);
        }
    }

    public void w(String tag, String msg, Throwable tr) {
        if (loggerListener != null) {
            loggerListener.w(tag, msg, tr);
        }
    }
}
