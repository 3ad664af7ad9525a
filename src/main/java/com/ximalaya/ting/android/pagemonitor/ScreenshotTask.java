/*
 * Captures the monitored view into BlankScreenChecker's sourceBitmap, then counts down a latch in
 * finally so a waiting thread is released even if capture throws. It writes directly into the
 * checker's shared fields sourceBitmap, logBuilder and cancelled, and reports a missing view
 * through the checker's callback.
 */
package com.ximalaya.ting.android.pagemonitor;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.UiUtil;
import com.ximalaya.ting.android.xmutil.log.LogManager;

import java.util.concurrent.CountDownLatch;

/**
 * @Description: 截图任务
 */
class ScreenshotTask implements Runnable {

    final BlankScreenChecker monitor;
    final CountDownLatch latch;

    ScreenshotTask(BlankScreenChecker monitor, CountDownLatch latch) {
        this.monitor = monitor;
        this.latch = latch;
    }

    @Override
    public void run() {
        AppMethodBeat.i(1150);
        try {
            LogManager.getInstance().info("XmPageMonitor", "开始截屏.....");
            long start = System.currentTimeMillis();
            View view = monitor.viewRef.get();
            if (view != null) {
                view.setDrawingCacheEnabled(true);
                monitor.sourceBitmap = view.getDrawingCache();
                LogManager.getInstance().debug("XmPageMonitor", "load from drawing cache ");
                // The drawing cache can come back null; in that case captureView is used instead,
                // sized to the screen width and height.
                if (monitor.sourceBitmap == null) {
                    monitor.sourceBitmap = BlankScreenChecker.captureView(view, UiUtil.getScreenWidth(), UiUtil.getScreenHeight());
                    LogManager.getInstance().debug("XmPageMonitor", "load from covert view ");
                }
                monitor.logBuilder.append("截屏耗时").append(System.currentTimeMillis() - start).append(";");
            } else {
                // With no view, the check is marked cancelled and code -1003 is reported if a
                // callback is set; sourceBitmap keeps its previous value.
                monitor.cancelled = true;
                if (monitor.callback != null) {
                    monitor.callback.onError(-1003, "view is null");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            latch.countDown();
            AppMethodBeat.o(1150);
        }
    }
}
