/*
 * Runnable posted to the main thread that hands a finished task's response to that task's
 * callback, whatever its code.
 */
package com.ximalaya.prerequest;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SuccessNotifier implements Runnable {
    final RequestTask owner;
    final PreResponse response;

    SuccessNotifier(RequestTask owner, PreResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        AppMethodBeat.i(45457);
        owner.callback.onResponse(response);
        AppMethodBeat.o(45457);
    }
}
