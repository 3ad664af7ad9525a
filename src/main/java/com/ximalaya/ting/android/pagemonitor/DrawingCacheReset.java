/*
 * Turns drawing cache off again on the view held by BlankScreenChecker, undoing what
 * ScreenshotTask enables, then counts down the shared latch.
 */
package com.ximalaya.ting.android.pagemonitor;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.CountDownLatch;

/**
 * @Description: 重置Cache
 */
class DrawingCacheReset implements Runnable {

    final BlankScreenChecker monitor;
    final CountDownLatch latch;

    DrawingCacheReset(BlankScreenChecker monitor, CountDownLatch latch) {
        this.monitor = monitor;
        this.latch = latch;
    }

    @Override
    public void run() {
        AppMethodBeat.i(1158);
        try {
            monitor.viewRef.get().setDrawingCacheEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Counted down in finally, so a thread waiting on the latch is released even when the
            // view reference is cleared and the call above throws.
            latch.countDown();
            AppMethodBeat.o(1158);
        }
    }
}
