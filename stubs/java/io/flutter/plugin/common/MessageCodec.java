// Stand-in for the Flutter embedding (not on Maven Central). There is no Dart engine here: turns channel messages into bytes.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MessageCodec<T> {
    ByteBuffer encodeMessage(T message);

    T decodeMessage(ByteBuffer message);
}
