/*
 * Callback with no arguments, invoked once something is ready.
 */
package com.ximalaya.ting.android.xdeviceframework.download;

/**
 * Description:就绪回调
 *
 */
public interface ReadyCallback {
    void onReady();
}
