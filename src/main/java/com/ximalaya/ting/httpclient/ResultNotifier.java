/*
 * A Runnable that passes its stored progress and data to callback.onProgressUpdate when run, so
 * the call can be wrapped in a DispatchTask and posted; the data is typed Object and reaches T2
 * unchecked.
 */
package com.ximalaya.ting.httpclient;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ResultNotifier implements Runnable {
    final HttpRequestManager manager;
    final ResponseCallback callback;
    final int progress;
    final Object data;

    ResultNotifier(HttpRequestManager manager, ResponseCallback callback, int progress, Object data) {
        this.manager = manager;
        this.callback = callback;
        this.progress = progress;
        this.data = data;
    }

    public void run() {
    	AppMethodBeat.i(77117);
        callback.onProgressUpdate(progress, data);
        AppMethodBeat.o(77117);

    }
}
