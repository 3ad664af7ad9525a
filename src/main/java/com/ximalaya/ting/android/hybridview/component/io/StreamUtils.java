/*
 * Stream helpers for copying bytes, reading a whole stream into a string, and closing without
 * errors. readString sizes an ExposedByteArrayOutputStream from a hint, copies into it with a
 * buffer of the hint's size, and decodes straight from its internal array so the bytes are not
 * copied a second time. None of the methods close the streams they are given; closeQuietly is
 * separate for that.
 */
package com.ximalaya.ting.android.hybridview.component.io;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {

    /**
     * A zero-length array has no elements to change, so one instance can be shared.
     */
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    public static void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        AppMethodBeat.i(40747);
        copy(inputStream, outputStream, 8192);
        AppMethodBeat.o(40747);
    }

    /**
     * Reads until read returns -1 and writes only the count actually read, so a last read of 100
     * bytes into an 8192-byte buffer writes just those 100. bufferSize must be positive; a
     * negative size throws NegativeArraySizeException.
     */
    public static void copy(InputStream inputStream, OutputStream outputStream, int bufferSize) throws IOException {
        AppMethodBeat.i(40749);
        byte[] buffer = new byte[bufferSize];
        while (true) {
            int read = inputStream.read(buffer);
            if (read != -1) {
                outputStream.write(buffer, 0, read);
            } else {
                AppMethodBeat.o(40749);
                return;
            }
        }
    }

    public static void copy(InputStream inputStream, OutputStream outputStream, byte[] buffer) throws IOException {
        AppMethodBeat.i(40750);
        // A null buffer falls back to an 8192-byte buffer through the two-argument copy; a buffer
        // from the caller lets repeated copies reuse one array.
        if (buffer != null) {
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
        } else {
            copy(inputStream, outputStream);
        }
        AppMethodBeat.o(40750);
    }

    public static String readString(InputStream inputStream) throws IOException {
        AppMethodBeat.i(40753);
        // available() only estimates how many bytes can be read without blocking, so it serves
        // just as a size hint; the copy still reads to the end of the stream, and the bytes are
        // decoded as UTF-8.
        String result = readString(inputStream, inputStream.available(), "UTF-8");
        AppMethodBeat.o(40753);
        return result;
    }

    public static String readString(InputStream inputStream, int sizeHint, String charsetName) throws IOException {
        AppMethodBeat.i(40759);
        // The capacity uses max(0, hint) because ByteArrayOutputStream rejects a negative size;
        // the stream grows as needed.
        ExposedByteArrayOutputStream output = new ExposedByteArrayOutputStream(Math.max(0, sizeHint));
        if (sizeHint <= 0) {
            sizeHint = 8192;
        }
        // A hint of zero or less becomes an 8192-byte copy buffer, so an available() of 0 reads in
        // 8192-byte chunks, while a hint of 500 copies in 500-byte chunks.
        copy(inputStream, output, sizeHint);
        // Only the first size() bytes are decoded, because the internal array can be longer than
        // the data written.
        String result = new String(output.getBuffer(), 0, output.size(), charsetName);
        AppMethodBeat.o(40759);
        return result;
    }

    public static void closeQuietly(Closeable closeable) {
        AppMethodBeat.i(40762);
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }
        AppMethodBeat.o(40762);
    }

    /* Gives direct access to the internal buffer to avoid copying. */
    public static class ExposedByteArrayOutputStream extends ByteArrayOutputStream {
        public ExposedByteArrayOutputStream(int size) {
            super(size);
        }

        /**
         * Returns the live internal array, not a copy; it can be longer than size() and changes
         * with later writes.
         */
        public byte[] getBuffer() {
            return this.buf;
        }

        @Override // java.io.ByteArrayOutputStream
        public synchronized byte[] toByteArray() {
            byte[] bytes;
            AppMethodBeat.i(40743);
            // When the buffer is exactly full, the internal array itself is returned instead of a
            // copy, so the caller and the stream share it.
            if (this.count == this.buf.length) {
                bytes = this.buf;
            } else {
                bytes = super.toByteArray();
            }
            AppMethodBeat.o(40743);
            return bytes;
        }
    }
}
