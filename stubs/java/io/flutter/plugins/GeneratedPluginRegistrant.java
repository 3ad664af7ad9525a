// Stand-in for the Flutter embedding (not on Maven Central). There is no Dart engine here: the build-generated registrant of the
// pub plugins; the app declares none, so it registers nothing.
package io.flutter.plugins;

import io.flutter.plugin.common.PluginRegistry;

public final class GeneratedPluginRegistrant {
    public static void registerWith(PluginRegistry registry) {
    }
}
