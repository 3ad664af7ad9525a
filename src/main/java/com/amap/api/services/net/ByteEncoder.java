package com.amap.api.services.net;

import java.nio.charset.StandardCharsets;

/**
 * A request body's bytes: the text in UTF-8.
 */
final class ByteEncoder {
  private ByteEncoder() {
  }

  static byte[] encode(String text) {
    return text.getBytes(StandardCharsets.UTF_8);
  }
}
