/*
 * Runs a dedicated looper thread that owns a DecodeHandler built from decode hints. The
 * constructor assembles the hints. run prepares the looper, creates the handler on it and then
 * releases a latch. getHandler waits on that latch, so callers never see the handler before it
 * exists. The thread must be started before getHandler is called, or that wait never ends.
 */
package com.aldazo.evtaria.speakerclient.ui.codeScanner.decode;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.aldazo.evtaria.speakerclient.ui.codeScanner.ui.ScannerActivity;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class DecodeThread extends Thread {

    private final ScannerActivity activity;
    private final Map<DecodeHintType, Object> hints;
    private Handler handler;
    private final CountDownLatch handlerReady;

    /**
     * Creates the thread that runs the DecodeHandler.
     *
     * @param activity scanner activity
     * @param vector   possible formats
     * @param charset  char set
     */
    public DecodeThread(ScannerActivity activity, Collection<BarcodeFormat> vector, String charset) {
        AppMethodBeat.i(78791);
        this.activity = activity;
        handlerReady = new CountDownLatch(1);

        // The allowed formats are always set, the character set only when one is given, and
        // TRY_HARDER is always true.
        hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, vector);
        if (charset != null) {
            hints.put(DecodeHintType.CHARACTER_SET, charset);
        }
        hints.put(DecodeHintType.TRY_HARDER, true);
        AppMethodBeat.o(78791);
    }

    public Handler getHandler() {
        AppMethodBeat.i(78792);
        try {
            handlerReady.await();
        } catch (InterruptedException e) {
            // interrupted: return the handler as it is
        }
        // If the wait is interrupted before run has created the handler, this returns null.
        Handler handler = this.handler;
        AppMethodBeat.o(78792);
        return handler;
    }

    @Override
    public void run() {
        AppMethodBeat.i(78793);
        Looper.prepare();
        // The handler binds to the looper just prepared on this thread, so its handleMessage runs
        // here.
        handler = new DecodeHandler(activity, hints);
        handlerReady.countDown();
        // Blocks until DecodeHandler quits the looper on message code 3.
        Looper.loop();
        AppMethodBeat.o(78793);
    }

}
