/*
 * A Runnable that passes its stored status code and data to callback.onSuccess when run, so the
 * call can be posted through a Dispatcher; the data reaches the callback's T1 without a type
 * check.
 */
package com.ximalaya.ting.httpclient;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SuccessNotifier implements Runnable {
    final HttpRequestManager manager;
    final ResponseCallback callback;
    final int statusCode;
    final Object data;

    SuccessNotifier(HttpRequestManager manager, ResponseCallback callback, int statusCode, Object data) {
        this.manager = manager;
        this.callback = callback;
        this.statusCode = statusCode;
        this.data = data;
    }

    public void run() {
    	AppMethodBeat.i(77111);
        callback.onSuccess(statusCode, data);
        AppMethodBeat.o(77111);
    }
}
