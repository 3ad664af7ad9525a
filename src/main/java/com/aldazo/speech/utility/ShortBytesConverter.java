/*
 * Packs a short array into a byte array twice its length, in the device's native byte order, for
 * example {1} becomes {1, 0} on a little-endian device.
 */
package com.aldazo.speech.utility;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Converter tools
 */
public class ShortBytesConverter {

    public static byte[] toBytes(short[] data) {
        AppMethodBeat.i(101480);
        int shortCount = data.length;
        ByteBuffer buffer = ByteBuffer.allocate(2 * shortCount);
        ((Buffer) buffer).clear();
        buffer.order(ByteOrder.nativeOrder());
        for (int i = 0; i < shortCount; ++i) {
            // Absolute puts at index 2 * i never move the buffer position, so each value lands
            // exactly at its own pair of bytes.
            buffer.putShort(2 * i, data[i]);
        }
        byte[] result = buffer.array();
        AppMethodBeat.o(101480);
        return result;
    }
}
