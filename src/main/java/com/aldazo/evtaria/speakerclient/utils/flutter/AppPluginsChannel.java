/*
 * Handles calls on the "com.sylador.app_plugins" Flutter method channel and reacts only to
 * "orion_report", whose arguments and nested "info" entry it turns into maps. register must run
 * during plugin registration so the channel has a handler before Dart sends calls.
 */
package com.aldazo.evtaria.speakerclient.utils.flutter;

import com.sdk.orion.utils.GsonSingleton;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.Map;

public class AppPluginsChannel implements MethodChannel.MethodCallHandler {

    public static void register(PluginRegistry.Registrar registrar) {
        final MethodChannel channel = new MethodChannel(registrar.messenger(), "com.sylador.app_plugins");
        channel.setMethodCallHandler(new AppPluginsChannel());
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("orion_report")) {
            Map value = toMap(call.arguments);
            Map info = toMap(value.get("info"));
        }
    }

    /**
     * Round-trips the object through Gson JSON so any argument shape becomes a Map; nested objects
     * become maps and numbers come back as Double.
     */
    private Map toMap(Object bean) {
        return GsonSingleton.get().fromJson(GsonSingleton.get().toJson(bean), Map.class);
    }
}
