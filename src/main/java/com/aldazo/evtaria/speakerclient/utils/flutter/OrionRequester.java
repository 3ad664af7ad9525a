/*
 * Sends a parameter request for an Action through the shared OrionClient and delivers the JSON
 * reply, or a fixed error JSON, to the handler.
 */
package com.aldazo.evtaria.speakerclient.utils.flutter;

import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Action;

public class OrionRequester {

    public static void requestParams(Object params, Action action, ResultHandler handler) {
        OrionClient.getInstance().requestParamsObject(params, action, new FlutterResultCallback(handler));
    }
}
