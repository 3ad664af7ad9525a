/*
 * A Runnable that calls callback.onStart when run, so the start event can be wrapped in a
 * DispatchTask and posted through a Dispatcher.
 */
package com.ximalaya.ting.httpclient;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class StartNotifier implements Runnable {
    final HttpRequestManager manager;
    final ResponseCallback callback;

    StartNotifier(HttpRequestManager manager, ResponseCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public void run() {
    	AppMethodBeat.i(77120);
        callback.onStart();
        AppMethodBeat.o(77120);
    }
}
