/*
 * Handles the reply to a client-secret request: success parses the JSON text into a map and passes
 * it to Constant.saveMapOsClientSecret, and failure logs and records the error message.
 */
package com.aldazo.evtaria.speakerclient.ui.home;

import com.alibaba.fastjson.JSON;
import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;

class ClientSecretCallback extends JsonXYCallback<String> {
    final HomeActivity activity;

    ClientSecretCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(String map) {
        AppMethodBeat.i(85763);
        // The raw cast requires the body to be a JSON object; a JSON array or a plain value fails
        // the cast with ClassCastException.
        Map mapStr = (Map) JSON.parse(map);
        Constant.saveMapOsClientSecret(mapStr);
        AppMethodBeat.o(85763);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        AppMethodBeat.i(85765);
        AppLogger.infoAndRecord(HomeActivity.TAG, "获取 AppClientSecret 失败msg:" + errorMsg);
        AppMethodBeat.o(85765);
    }
}
