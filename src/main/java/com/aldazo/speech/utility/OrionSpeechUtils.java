/*
 * Decodes a speech file into raw 16-bit samples and writes them to a second path. One read call
 * fills a 16,000,000-byte buffer, and the first byte picks the decoder: 0x04 goes to
 * SpeechCodec.decodeBV and 0x44 goes to decodeOPUS. Any other first byte produces no output. On a
 * zero return and a positive decoded size, the samples are turned into bytes with
 * ShortBytesConverter and written. Every exception is caught and printed rather than passed to the
 * caller.
 */
package com.aldazo.speech.utility;

import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class OrionSpeechUtils {
    public void testDecodeOPUS(String aPath, String aOutPath) {
        try {
            byte[] receivedBytes;
            // read the encoded file for decode
            FileInputStream fis = new FileInputStream(aPath);
            // Whatever a single read returns is all that gets decoded, and count holds that byte
            // count.
            byte[] test = new byte[(int)(16 * (1000 * 1000))];
            int count;
            try {
                count = fis.read(test);
            } finally {
                fis.close();
            }
            // have BV data to decode
            if(test[0] == 0x04){
                receivedBytes = new byte[count];
                System.arraycopy(test, 0, receivedBytes, 0, count);

                // init & decode
                int decodeXRate = 16;
                Log.e("ContentValues", "input_length = " + count);
                // BV output holds length*16/2 shorts, which is length*16 bytes, the same limit
                // passed to the decoder: 100 input bytes give 800 shorts and a limit of 1600.
                short[] outputDataBuffer = new short[(receivedBytes.length * decodeXRate) / 2];
                int[] outputDataSizeInByte = new int[1];
                int ret = new SpeechCodec().decodeBV(receivedBytes, receivedBytes.length, outputDataBuffer, outputDataSizeInByte, (receivedBytes.length * decodeXRate));

                // check decode result
                if(ret == 0){
                    // The decoder fills element 0, and it is used here as the number of shorts to
                    // copy.
                    int decodedDataLength = outputDataSizeInByte[0];
                    if(decodedDataLength > 0){
                        // copy data and write to file
                        short[] decodedData = new short[decodedDataLength];
                        System.arraycopy(outputDataBuffer, 0, decodedData, 0, decodedDataLength);
                        byte[] decodedBytes = ShortBytesConverter.toBytes(decodedData);

                        // The output file is replaced, not appended to.
                        FileOutputStream fos = new FileOutputStream(aOutPath);
                        fos.write(decodedBytes);
                        fos.close();
                    }
                }
            }else if(test[0] == 0x44){
                receivedBytes = new byte[count];
                System.arraycopy(test, 0, receivedBytes, 0, count);

                // init & decode
                int decodeXRate = 16;
                // The Opus buffer holds length*16 shorts, twice the BV size, while the limit
                // passed stays length*16: 100 input bytes give 1600 shorts and a limit of 1600.
                short[] outputDataBuffer = new short[receivedBytes.length * decodeXRate];
                int[] outputDataSizeInByte = new int[1];
                int ret = new SpeechCodec().decodeOPUS(receivedBytes, receivedBytes.length, outputDataBuffer, outputDataSizeInByte, (receivedBytes.length * decodeXRate));

                // check decode result
                if(ret == 0){
                    int decodedDataLength = outputDataSizeInByte[0];
                    if(decodedDataLength > 0){
                        // copy data and write to file
                        short[] decodedData = new short[decodedDataLength];
                        System.arraycopy(outputDataBuffer, 0, decodedData, 0, decodedDataLength);
                        byte[] decodedBytes = ShortBytesConverter.toBytes(decodedData);

                        FileOutputStream fos = new FileOutputStream(aOutPath);
                        fos.write(decodedBytes);
                        fos.close();

                    }
                }
            }

        } catch (Exception e) {
            // Read, decode and write failures end here, so the caller cannot tell success from
            // failure.
            e.printStackTrace();
        }
    }
}
