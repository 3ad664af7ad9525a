/*
 * Handles the client secret fetch in the login chain. On success it parses the response as JSON,
 * saves it as the client secret map and then fetches the device list. A failure only logs, so the
 * device list is not fetched.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import com.alibaba.fastjson.JSON;
import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.Constant;

import java.util.Map;

class XYSecretCallback extends JsonXYCallback<String> {
    final XYLoginFragment fragment;

    XYSecretCallback(XYLoginFragment outer) {
        fragment = outer;
    }

    public void onFailed(int errorCode, String errMsg) {
        AppLogger.infoAndRecord("XYLoginFragment", "获取 AppClientSecret 失败msg:" + errMsg);
    }

    public void onSucceed(String response) {
        Constant.saveMapOsClientSecret((Map) JSON.parse(response));
        fragment.fetchDeviceList();
    }
}
