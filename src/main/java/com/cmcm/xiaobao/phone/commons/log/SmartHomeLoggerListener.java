/*
 * Adapts the LoggerListener callbacks to LogUtil by forwarding each call unchanged, so messages
 * given to SmartLogger after initLogger with this listener end up as "tag : message" lines in
 * GrabLogUtils.
 */
package com.cmcm.xiaobao.phone.commons.log;

public class SmartHomeLoggerListener implements LoggerListener {

    @Override
    public void d(String tag, String message) {
        LogUtil.d(tag, message);
    }

    @Override
    public void d(String tag, String msg, Throwable tr) {
        LogUtil.d(tag, msg, tr);
    }

    @Override
    public void e(String tag, Throwable e) {
        LogUtil.e(tag, e);
    }

    @Override
    public void e(String tag, String msg) {
        LogUtil.e(tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable e) {
        LogUtil.e(tag, msg, e);
    }

    @Override
    public void w(String tag, String msg, Throwable tr) {
        LogUtil.w(tag, msg, tr);
    }
}
