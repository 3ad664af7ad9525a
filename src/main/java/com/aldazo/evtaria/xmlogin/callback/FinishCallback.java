/*
 * Reports completion with the finishing class, an int result type and optional extra values.
 */
package com.aldazo.evtaria.xmlogin.callback;

/**
 * 完成时的回调
 */
public interface FinishCallback {
    void onFinishCallback(Class<?> who, int resultType, Object... params);
}
