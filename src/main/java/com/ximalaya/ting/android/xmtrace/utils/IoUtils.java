/*
 * Reads a whole file or input stream into a byte array. A null source gives null, and so does an
 * I/O failure while reading. Errors are logged through TraceViewUtils instead of being thrown.
 * readStreamBytes also closes the stream it is given.
 */
package com.ximalaya.ting.android.xmtrace.utils;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class IoUtils {
    @Nullable
    public static byte[] readFileBytes(File file) {
        AppMethodBeat.i(90418);
        byte[] result = null;
        if (file == null) {
            AppMethodBeat.o(90418);
            return result;
        }
        FileInputStream fis = null;
        FileChannel fc = null;
        try {
            fis = new FileInputStream(file);
            fc = fis.getChannel();
            // The buffer is sized from the channel's size when the file is opened, cast to int, so
            // the returned array always has that length.
            ByteBuffer bb = ByteBuffer.allocate((int) fc.size());
            // A single read may return fewer bytes than asked for. Once the buffer is full, read
            // returns 0, and at end of file it returns -1, so the loop ends either way.
            while (fc.read(bb) > 0) {
                //do nothing
            }
            result = bb.array();
        } catch (IOException e) {
            TraceViewUtils.logError(e);
        } finally {
            // The channel and the stream are closed separately, so a failure closing the first is
            // logged without skipping the second.
            if (fc != null) {
                try {
                    fc.close();
                } catch (IOException e) {
                    TraceViewUtils.logError(e);
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    TraceViewUtils.logError(e);
                }
            }
        }
        AppMethodBeat.o(90418);
        return result;
    }

    @Nullable
    public static byte[] readStreamBytes(InputStream inputStream) {
        AppMethodBeat.i(90420);
        byte[] result = null;
        if (inputStream == null) {
            AppMethodBeat.o(90420);
            return result;
        }
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            // Copies 8192-byte chunks until read returns -1 at end of stream.
            while ((count = inputStream.read(buffer, 0, buffer.length)) != -1) {
                output.write(buffer, 0, count);
            }
            output.flush();
            // The stream is closed here on success and in the catch on an IOException, so callers
            // must not reuse it afterwards.
            inputStream.close();
            result = output.toByteArray();
            AppMethodBeat.o(90420);
            return result;
        } catch (IOException e) {
            try {
                inputStream.close();
            } catch (IOException closeException) {
                TraceViewUtils.logError(closeException);
            }
            // result is still null here, so a read failure yields null.
            AppMethodBeat.o(90420);
            return result;
        }
    }
}
