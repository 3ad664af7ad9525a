/*
 * Default TokenRetrier that UploadConfig installs; BlockUploadCallback calls it after a network
 * failure to pause a worker thread until the network returns.
 */
package com.ximalaya.ting.android.upload;

import android.os.Looper;

import com.ximalaya.ting.android.upload.listener.TokenRetrier;
import com.ximalaya.ting.android.upload.util.NetworkUtils2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class TokenWaiter implements TokenRetrier {

    final UploadConfig config;

    TokenWaiter(UploadConfig config) {
        this.config = config;
    }

    // Off the main thread, waits up to six half-second steps for the network to come back
    @Override
    public void waitForNetwork() {
        AppMethodBeat.i(80634);
        // On the main thread it returns at once instead of sleeping.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            AppMethodBeat.o(80634);
            return;
        }
        int i = 0;
        while (i < 6) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                // An interrupt is printed and the loop goes on, so the wait still lasts up to
                // about three seconds in total.
                e.printStackTrace();
            }
            if (!NetworkUtils2.isNetworkAvailable()) {
                i++;
            } else {
                AppMethodBeat.o(80634);
                return;
            }
        }
        AppMethodBeat.o(80634);
    }
}
