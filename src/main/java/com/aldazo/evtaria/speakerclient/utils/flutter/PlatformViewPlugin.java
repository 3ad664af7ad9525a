/*
 * Registers a native text view factory so Flutter can embed it as a platform view.
 */
package com.aldazo.evtaria.speakerclient.utils.flutter;

import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.common.StandardMessageCodec;

public class PlatformViewPlugin {

    public PlatformViewPlugin() {
    }

    public static void register(PluginRegistry.Registrar registrar) {
        // The Dart side must request this same view type string; creation arguments are decoded
        // with the standard message codec.
        registrar.platformViewRegistry().registerViewFactory("plugins.test/view", new TextPlatformViewFactory(StandardMessageCodec.INSTANCE));
    }
}
