package com.aldazo.speech.utility;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 语音编解码库
 */
public class SpeechCodec {

    static {
        AppMethodBeat.i(101498);
        try {
            // The native methods below are resolved from this library, so it has to load before
            // any of them is called on an instance.
            System.loadLibrary("Codec");
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(101498);
    }

    /**
     * @param Bytes     - 解码前的字节流
     * @param ByteSize  - 解码前的字节长度
     * @param Data      - 解码后的数据
     * @param Size      - 实际占用数组个数
     */
    public native int decodeBV(byte[] Bytes, int ByteSize, short[] Data, int[] Size, int fffs);

    /**
     * @param Bytes     - 解码前的字节流
     * @param ByteSize  - 解码前的字节长度
     * @param Data      - 解码后的数据
     * @param Size      - 实际占用数组个数
     */
    public native int decodeOPUS(byte[] Bytes, int ByteSize, short[] Data, int[] Size, int fffs);

    /**
     * @param Data      - 编码前的数据
     * @param Size      - 实际占用数组个数
     * @param Bytes     - 编码后的字节流
     * @param ByteSize  - 实际占用字节个数
     */
    public native int encodeBV(short[] Data, int Size, byte[] Bytes, int[] ByteSize);

    /**
     * @param Data      - 编码前的数据
     * @param Size      - 实际占用数组个数
     * @param Bytes     - 编码后的字节流
     * @param ByteSize  - 实际占用字节个数
     */
    public native int encodeOPUS(short[] Data, int Size, byte[] Bytes, int[] ByteSize);
}
