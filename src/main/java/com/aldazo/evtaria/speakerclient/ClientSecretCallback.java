/*
 * Handles the response of the client-secret request made during splash. On success the JSON body
 * is parsed into a map and stored through Constant.saveMapOsClientSecret. On success and on
 * failure alike, it then runs OnStartChecker.checkOnStart2 and asks the SplashActivity to check
 * devices and route, so start-up goes on even when the request fails.
 */
package com.aldazo.evtaria.speakerclient;

import com.alibaba.fastjson.JSON;
import com.aldazo.evtaria.speakerclient.utils.OnStartChecker;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;

class ClientSecretCallback extends JsonXYCallback<String> {
    final SplashActivity activity;

    ClientSecretCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(String body) {
        AppMethodBeat.i(53761);
        // Unchecked cast: the body must be a JSON object; a JSON array or a plain value makes this
        // cast throw before the start-up steps run.
        Map<String, Object> map = (Map<String, Object>) JSON.parse(body);
        Constant.saveMapOsClientSecret(map);

        OnStartChecker.checkOnStart2();
        activity.checkDevicesAndRoute();
        AppMethodBeat.o(53761);
    }

    @Override
    public void onFailed(int code, String msg) {
        AppMethodBeat.i(53765);
        OnStartChecker.checkOnStart2();
        activity.checkDevicesAndRoute();
        AppMethodBeat.o(53765);
    }
}
