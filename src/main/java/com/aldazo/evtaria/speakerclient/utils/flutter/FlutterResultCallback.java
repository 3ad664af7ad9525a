/*
 * Adapts an Orion JSON callback to ResultHandler so callers get one string either way: the raw
 * JSON on success or a fixed error JSON on failure.
 */
package com.aldazo.evtaria.speakerclient.utils.flutter;

import com.google.gson.Gson;
import com.sdk.orion.callback.JsonXYFlutterCallback;

import java.util.HashMap;
import java.util.Map;

class FlutterResultCallback extends JsonXYFlutterCallback<String> {
    final ResultHandler callback;

    FlutterResultCallback(ResultHandler callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(String json) {
        callback.onResult(json);
    }

    @Override
    public void onFailed(int code, String error) {
        // The incoming code and message are replaced by code 400 and a fixed message, so Flutter
        // always sees one failure shape, e.g. {"code":400,"error":...}.
        Map<String, Object> error0 = new HashMap<>();
        error0.put("code", 400);
        error0.put("error", "获取数据失败");
        callback.onResult(new Gson().toJson(error0));
    }
}
