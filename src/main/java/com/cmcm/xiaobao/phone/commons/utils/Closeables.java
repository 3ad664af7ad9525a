package com.cmcm.xiaobao.phone.commons.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes a stream or socket, ignoring null and close errors.
 */
public final class Closeables {
    private Closeables() {
    }

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
