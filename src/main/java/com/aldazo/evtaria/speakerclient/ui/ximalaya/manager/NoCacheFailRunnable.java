/*
 * Reports the fixed failure "getFloorListFromCache: no cache" to the parent runnable's
 * resultCallback. FloorListCacheRunnable posts it on the UI thread when the cache yields no parsed
 * floors.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class NoCacheFailRunnable implements Runnable {
    final FloorListCacheRunnable parent;

    NoCacheFailRunnable(FloorListCacheRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        AppMethodBeat.i(120055);
        this.parent.resultCallback.onFail("getFloorListFromCache: no cache");
        AppMethodBeat.o(120055);
    }
}
