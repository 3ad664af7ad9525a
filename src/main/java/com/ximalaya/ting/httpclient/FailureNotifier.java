/*
 * A Runnable that, when run, passes its stored exception to callback.onFailure, so the failure can
 * be wrapped in a DispatchTask and posted through a Dispatcher.
 */
package com.ximalaya.ting.httpclient;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FailureNotifier implements Runnable {
    final HttpRequestManager manager;
    final ResponseCallback callback;
    final Exception error;

    FailureNotifier(HttpRequestManager manager, ResponseCallback callback, Exception error) {
        this.manager = manager;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
    	AppMethodBeat.i(77118);
        callback.onFailure(error);
    	AppMethodBeat.o(77118);
    }
}
