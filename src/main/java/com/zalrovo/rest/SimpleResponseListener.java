/*
 * Implements OnResponseListener with all nine callbacks it declares here, onSucceed and onFailed
 * included, as empty methods, so a subclass overrides only the ones it needs; each ForLog variant
 * gets the same arguments plus a LogData.
 */
package com.zalrovo.rest;

import com.sdk.orion.bean.RequestBean;

/**
 * OnResponseListener with every hook empty except onSucceed, onFailed and parsing, which
 * subclasses supply.
 */
public abstract class SimpleResponseListener<T> implements OnResponseListener<T> {

    @Override
    public void onRequest(RequestBean requestBean) {
    }

    @Override
    public void onStart(int what) {
    }

    @Override
    public void onStartForLog(int what, LogData callback) {
    }

    @Override
    public void onSucceed(T response) {
    }

    @Override
    public void onSucceedForLog(T response, LogData callback) {
    }

    @Override
    public void onFailed(int errorCode, String e) {
    }

    @Override
    public void onFailedForLog(int errorCode, String e, LogData callback) {
    }

    @Override
    public void onFinish(int what) {
    }

    @Override
    public void onFinishForLog(int what, LogData callback) {
    }
}
