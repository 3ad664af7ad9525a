/*
 * Reads the cached VIP floor JSON from preferences, parses it with the supplied request parser and
 * posts the outcome through AsyncUtil.runOnUi. A non-null model is carried by VipFloorRunnable,
 * and otherwise VipFloorFailRunnable reports failure to the stored callback.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPFloorModel;
import com.sdk.orion.utils.AsyncUtil;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VipFloorTask implements Runnable {
    final BaseRequest.IRequestCallBack parser;
    final ResultCallback callback;

    VipFloorTask(BaseRequest.IRequestCallBack par, ResultCallback target) {
        this.parser = par;
        this.callback = target;
    }

    @Override
    public void run() {
        AppMethodBeat.i(120889);
        String json = (String) PreferenceFactory.getService().getVipFloorCache().get();
        VIPFloorModel floorModel = null;
        try {
            // The cast sits inside the try, so a parse exception or a parser that returns another
            // type is caught and printed. floorModel then stays null and the failure runnable is
            // posted.
            floorModel = (VIPFloorModel) parser.success(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (floorModel != null) {
            VipFloorRunnable v = new VipFloorRunnable(this, floorModel);
            AsyncUtil.runOnUi(v);
        } else {
            VipFloorFailRunnable f = new VipFloorFailRunnable(this);
            AsyncUtil.runOnUi(f);
        }
        AppMethodBeat.o(120889);
    }
}
