/*
 * Runnable that RequestTask posts to the main thread; it reports the task's failure to the task's
 * callback with the task's request.
 */
package com.ximalaya.prerequest;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ErrorNotifier implements Runnable {
    final RequestTask owner;
    final Exception error;

    ErrorNotifier(RequestTask owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        AppMethodBeat.i(45465);
        owner.callback.onError(owner.request, error);
        AppMethodBeat.o(45465);
    }
}
