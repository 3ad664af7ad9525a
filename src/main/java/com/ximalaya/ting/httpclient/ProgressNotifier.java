/*
 * A Runnable that passes its stored progress value and data to callback.onUpdate when run, so the
 * update can be posted through a Dispatcher; the raw ResponseCallback type lets any Object through
 * as data.
 */
package com.ximalaya.ting.httpclient;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ProgressNotifier implements Runnable {

    final HttpRequestManager manager;
    final ResponseCallback callback;
    final int progress;
    final Object data;

    ProgressNotifier(HttpRequestManager manager, ResponseCallback callback, int progress, Object data) {
        this.manager = manager;
        this.callback = callback;
        this.progress = progress;
        this.data = data;
    }

    public void run() {
    	AppMethodBeat.i(77114);
        callback.onUpdate(progress, data);
        AppMethodBeat.o(77114);
    }
}
