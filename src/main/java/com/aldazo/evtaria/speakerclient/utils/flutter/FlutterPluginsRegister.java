/*
 * Installs plugins into each engine FlutterBoost starts, first the generated ones and then the
 * app's own channels, each under its own registrar key.
 */
package com.aldazo.evtaria.speakerclient.utils.flutter;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugins.GeneratedPluginRegistrant;

class FlutterPluginsRegister implements FlutterBoost.BoostPluginsRegister {
    @Override
    public void registerPlugins(PluginRegistry registry) {
        GeneratedPluginRegistrant.registerWith(registry);
        AppPluginsChannel.register(registry.registrarFor("AppFlutterPlugins"));
        NetworkPlugin.register(registry.registrarFor("FlutterNetworkPlugin"));
        PlatformViewPlugin.register(registry.registrarFor("TextPlatformViewPlugin"));
    }
}
