/*
 * Holds a context and a message so a long toast can be posted to the UI thread, as
 * TraceUtils.showToast does when called off the main thread.
 */
package com.ximalaya.ting.android.xmtrace.utils;

import android.content.Context;
import android.widget.Toast;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class ShowToastRunnable implements Runnable {
    final Context context;
    final String message;

    ShowToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        AppMethodBeat.i(90309);
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        AppMethodBeat.o(90309);
    }
}
