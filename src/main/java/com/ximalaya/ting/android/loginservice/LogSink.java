/*
 * Single-method interface that takes a tag and a message for debug logging.
 */
package com.ximalaya.ting.android.loginservice;

public interface LogSink {
    void debug(String tag, String msg);
}
