/*
 * Blocks the calling thread while waiting for a network connection. It makes up to three 500 ms
 * sleeps, about 1.5 s in all, and stops early once NetworkUtils2 reports the network available.
 */
package com.ximalaya.ting.android.upload;

import com.ximalaya.ting.android.upload.listener.TokenRetrier;
import com.ximalaya.ting.android.upload.util.NetworkUtils2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SessionWaiter implements TokenRetrier {

    final Uploader uploader;

    SessionWaiter(Uploader _outer) {
        this.uploader = _outer;
    }

    @Override
    public void waitForNetwork() {
        AppMethodBeat.i(79960);
        int timeout = 3;
        while (timeout-- > 0) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (NetworkUtils2.isNetworkAvailable()) {
                break;
            }
        }

        AppMethodBeat.o(79960);
    }
}
