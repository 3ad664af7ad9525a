/*
 * Runnable that loads the trace config, counts the attempt, prepares the model's logic pages,
 * hands the model to the API and then marks the config as ready.
 */
package com.ximalaya.ting.android.xmtrace;

import com.ximalaya.ting.android.xmtrace.model.ConfigDataModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ConfigLoadTask implements Runnable {

    final XMTraceApi api;

    ConfigLoadTask(XMTraceApi xmTraceApi) {
        this.api = xmTraceApi;
    }

    @Override
    public void run() {
        AppMethodBeat.i(82406);
        ConfigDataModel model = ConfigDownloader.loadConfig(api.traceConfig, api.context);
        // Adds one to slot 0 of retryStates on every run, whether or not a model was loaded.
        api.retryStates.addAndGet(0, 1);
        if (model != null) {
            // 初始化页面
            model.initLogicPages();
        }
        // A null model is still sent. configReady becomes true only after sendObject returns.
        api.sendObject(model);
        api.configReady = true;
        AppMethodBeat.o(82406);
    }
}
