package com.cmcm.xiaobao.phone.smarthome.widget.web.bridge;

// This is just a marker for js-bridge handler.
// All js-bridge methods are public static and take
// three arguments:
// arg1: instance of WebView
// arg2: a json object with request parameters
// arg3: an instance of JsCallContext for returning call results
public interface JsBridgeHandler {
}
