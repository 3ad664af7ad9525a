/*
 * Runs barcode decoding on a worker looper. handleMessage takes code 0 messages that carry a
 * camera preview frame with its width and height. It turns the frame 90 degrees clockwise into a
 * reused buffer and decodes it with one MultiFormatReader built from the given hints. The outcome
 * goes back to the scanner activity's handler as code 1 with the Result, or as code 2 when nothing
 * was found. Code 3 quits the looper, and every later message is ignored.
 */
package com.aldazo.evtaria.speakerclient.ui.codeScanner.decode;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.aldazo.evtaria.speakerclient.ui.codeScanner.ui.ScannerActivity;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Arrays;
import java.util.Map;

final class DecodeHandler extends Handler {

    private static final String TAG;
    private final ScannerActivity activity;
    private final MultiFormatReader reader;
    /**
     * Cleared by the quit message; once false, every later message is dropped, including decode
     * frames still queued.
     */
    private boolean running = true;
    /**
     * Rotation buffer kept between frames; it only grows, so after a larger frame it can be longer
     * than width * height of the current one.
     */
    private byte[] rotatedData;

    static {
        AppMethodBeat.i(78780);
        TAG = DecodeHandler.class.getSimpleName();
        AppMethodBeat.o(78780);
    }

    DecodeHandler(ScannerActivity activity, Map<DecodeHintType, Object> hints) {
        AppMethodBeat.i(78757);
        reader = new MultiFormatReader();
        reader.setHints(hints);
        this.activity = activity;
        AppMethodBeat.o(78757);
    }

    @Override
    public void handleMessage(Message message) {
        AppMethodBeat.i(78774);
        if (message == null || !running) {
            AppMethodBeat.o(78774);
            return;
        }
        switch (message.what) {
            // Here obj is the frame bytes, arg1 its width and arg2 its height, as decode reads
            // them.
            case 0: // decode a preview frame
                decode((byte[]) message.obj, message.arg1, message.arg2);
                break;
            case 3: // stop this decode thread
                running = false;
                // Ends Looper.loop on this handler's own thread, so the thread's run method can
                // return.
                Looper.myLooper().quit();
                break;
        }
        AppMethodBeat.o(78774);
    }

    /**
     * Rotate the preview frame, decode it and time how long it took. The
     * same reader object is reused from one decode to the next.
     *
     * @param data   The preview frame.
     * @param width  The width of the preview frame.
     * @param height The height of the preview frame.
     */
    private void decode(byte[] data, int width, int height) {
        AppMethodBeat.i(78778);
        if (rotatedData == null) {
            rotatedData = new byte[width * height];
        } else if (rotatedData.length < width * height) {
            rotatedData = new byte[width * height];
        }
        // Zeroes the buffer so that a frame shorter than width * height leaves zeros rather than
        // bytes from an earlier frame.
        Arrays.fill(rotatedData, (byte) 0);

        // Rotate the frame by 90 degrees clockwise.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Stops a row once the source runs out; only the first width * height bytes of
                // data are ever read.
                if (y * width + x >= data.length) {
                    break;
                }
                // Source pixel (x, y) lands at row x, column height - 1 - y of a frame that is
                // height wide; e.g. with width 4 and height 3, (0, 0) goes to index 0 * 3 + 3 - 0
                // - 1 = 2, the top-right corner.
                rotatedData[x * height + height - y - 1] = data[y * width + x];
            }
        }
        long start = System.currentTimeMillis();
        Result rawResult = null;
        // Width and height are passed swapped because the rotated frame is height pixels wide and
        // width rows tall; a null source skips decoding and is reported as code 2.
        PlanarYUVLuminanceSource source = activity.getCameraManager().buildLuminanceSource(rotatedData, height, width);
        if (source != null) {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            try {
                // decodeWithState keeps the hints set in the constructor instead of setting them
                // again for each frame.
                rawResult = reader.decodeWithState(bitmap);
            } catch (ReaderException re) {
                //无结果，会报错。
                Log.e(TAG, "decode: re:" + re.getMessage());
            } catch (Throwable t) {
                // Resets the reader before rethrowing an unexpected error, so its state does not
                // carry into the next frame.
                reader.reset();
                AppMethodBeat.o(78778);
                throw t;
            }
            reader.reset();
        }

        // Any exception while building or sending the reply is printed and swallowed, so the
        // decode loop keeps running.
        try {
            Handler handler = activity.getHandler();
            if (rawResult != null) {
                // Don't log the barcode contents for security.
                long end = System.currentTimeMillis();
                Log.d(TAG, "Found barcode in " + (end - start) + " ms");
                // With no activity handler, the result is dropped.
                if (handler != null) {
                    Message message = Message.obtain(handler, 1,
                            rawResult);
                    Bundle bundle = new Bundle();
                    // The Bundle is empty; the Result itself travels in obj.
                    message.setData(bundle);
                    message.sendToTarget();
                }
            } else {
                if (handler != null) {
                    Message message = Message.obtain(handler, 2);
                    message.sendToTarget();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(78778);
    }
}
