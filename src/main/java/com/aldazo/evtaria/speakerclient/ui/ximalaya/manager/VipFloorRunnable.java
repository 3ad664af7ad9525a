/*
 * Delivers an already parsed VIPFloorModel to the owning VipFloorTask's callback when run, so the
 * success can be posted to whichever thread executes this runnable.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPFloorModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VipFloorRunnable implements Runnable {
    final VipFloorTask owner;
    final VIPFloorModel model;

    VipFloorRunnable(VipFloorTask task, VIPFloorModel model) {
        this.owner = task;
        this.model = model;
    }

    @Override
    public void run() {
        AppMethodBeat.i(120884);
        owner.callback.onSuccess(model);
        AppMethodBeat.o(120884);
    }
}
