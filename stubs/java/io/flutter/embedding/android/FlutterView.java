// Stand-in for the Flutter embedding (not on Maven Central). There is no Dart engine here: only the render mode setting.
package io.flutter.embedding.android;

public class FlutterView {
    public enum RenderMode {
        surface, texture
    }
}
