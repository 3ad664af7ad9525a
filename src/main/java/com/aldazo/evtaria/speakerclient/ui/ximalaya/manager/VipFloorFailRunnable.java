/*
 * Tells the VipFloorTask's callback that no floor model could be built from the cache;
 * VipFloorTask posts this runnable through AsyncUtil.runOnUi.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VipFloorFailRunnable implements Runnable {
    final VipFloorTask task;

    VipFloorFailRunnable(VipFloorTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        AppMethodBeat.i(120886);
        task.callback.onFail("getVIPFloorList floorModel == null");
        AppMethodBeat.o(120886);
    }
}
