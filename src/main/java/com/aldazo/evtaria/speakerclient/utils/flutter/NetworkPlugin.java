/*
 * Serves "requestNetwork" calls on the "com.sylador.xyos_network" channel by forwarding the slots
 * to OrionRequester and replying with the JSON string it produces; any other method is answered as
 * not implemented. The reply arrives asynchronously through the callback, after onMethodCall has
 * returned.
 */
package com.aldazo.evtaria.speakerclient.utils.flutter;

import com.sdk.orion.utils.Action;
import com.sdk.orion.utils.GsonSingleton;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.Map;

public class NetworkPlugin implements MethodChannel.MethodCallHandler {

    public static void register(PluginRegistry.Registrar registrar) {
        final MethodChannel channel = new MethodChannel(registrar.messenger(), "com.sylador.xyos_network");
        channel.setMethodCallHandler(new NetworkPlugin());
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("requestNetwork")) {
            Map slots = toMap(call.argument("slots"));
            // The "domain" argument is a map that must hold both "domain" and "intent" keys; a
            // missing one makes the toString call below throw.
            Map skip = toMap(call.argument("domain"));
            String domain = skip.get("domain").toString();
            String intent = skip.get("intent").toString();
            OrionRequester.requestParams(slots, new Action(domain, intent,2), data -> {
                // Receives either the server JSON or the fixed error JSON from
                // FlutterResultCallback.
                result.success(data);
            });
        } else {
            result.notImplemented();
        }
    }

    /**
     * Gson round trip that turns any argument into a Map, with numbers as Double.
     */
    private Map toMap(Object bean) {

        return GsonSingleton.get().fromJson(GsonSingleton.get().toJson(bean), Map.class);
    }
}
