/*
 * BlankScreenChecker.run ends with at most one of these calls: a timeout, an error code with a
 * message, or success with a time source.
 */
package com.ximalaya.ting.android.pagemonitor;

public interface MonitorCallback {
    void onTimeout();
    void onError(int errorCode, String message);
    void onSuccess(TimeSource timeSource);
}
