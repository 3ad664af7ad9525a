// Stand-in for the Flutter embedding (not on Maven Central). There is no Dart engine here: channels are kept in
// memory and a platform call reaches its handler through send().
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Delivers a platform call on a channel to the handler set for it; false when none is set. */
    boolean send(String channel, MethodCall call, MethodChannel.Result result);

    void setHandler(String channel, MethodChannel.MethodCallHandler handler);
}
