// Stand-in for the Flutter embedding (not on Maven Central). There is no Dart engine here: where plugins register (a registrar
// gives each its messenger and platform-view registry).
package io.flutter.plugin.common;

import io.flutter.plugin.platform.PlatformViewRegistry;

public interface PluginRegistry {
    Registrar registrarFor(String pluginKey);

    boolean hasPlugin(String pluginKey);

    interface Registrar {
        BinaryMessenger messenger();

        PlatformViewRegistry platformViewRegistry();
    }
}
