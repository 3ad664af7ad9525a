/*
 * Hands cached floor data to the resultCallback of the FloorListCacheRunnable that created it.
 * That runnable posts it through AsyncUtil.runOnUi, so delivery happens on the UI thread.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ContentFloorData;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FloorListDeliverRunnable implements Runnable {
    final ContentFloorData floorData;
    final FloorListCacheRunnable parent;

    FloorListDeliverRunnable(FloorListCacheRunnable parent, ContentFloorData contentFloorData) {
        this.parent = parent;
        this.floorData = contentFloorData;
    }

    @Override
    public void run() {
        AppMethodBeat.i(120053);
        this.parent.resultCallback.onSuccess(this.floorData);
        AppMethodBeat.o(120053);
    }
}
