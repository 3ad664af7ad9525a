// Stand-in for the Flutter embedding (not on Maven Central). There is no Dart engine here: platform view factories by type name.
package io.flutter.plugin.platform;

public interface PlatformViewRegistry {
    boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory);
}
