package com.sylador.ting.android.smartdevice.tws.util;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Files of the headset upgrade. */
public final class FileUtils {

    private FileUtils() {
    }

    /** The whole file (the downloaded firmware) as bytes. */
    public static byte[] toByteArray(String filePath) throws IOException {
        try (InputStream in = new FileInputStream(filePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
