package com.ximalaya.ting.android.xmtrace.utils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.UnsupportedEncodingException;

public class XorCodec {
    // XORs the array in place with the repeated UTF-8 bytes of the key
    public static byte[] xorWithKey(byte[] a, String key) throws UnsupportedEncodingException {
        AppMethodBeat.i(90410);
        byte[] b = key.getBytes("UTF-8");
        // The index wraps by key length, so a 5-byte key repeats every 5 bytes; applying it twice
        // restores the input.
        for (int i = 0; i < a.length; i++) {
            a[i] = (byte) (a[i] ^ b[i % b.length]);
        }
        AppMethodBeat.o(90410);
        return a;
    }
}
