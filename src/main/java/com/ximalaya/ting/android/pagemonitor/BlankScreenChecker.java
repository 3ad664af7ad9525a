/*
 * Watches a view until it stops looking blank, meaning until no single colour fills nearly all of
 * the sampled pixels. run() is meant for a worker thread. Each round posts a ScreenshotTask to the
 * handler, blocks on a latch until that task finishes, then shrinks sourceBitmap by
 * MonitorConfig.sampleScale and checks the lines or the whole surface chosen by mode. The first
 * round that finds content calls onSuccess with a TaskTimeSource that reads lastCallbackTime. A
 * blank round instead posts DrawingCacheReset, waits for it, sleeps and tries again, until the
 * checker is cancelled, times out or hits an error.
 */
package com.ximalaya.ting.android.pagemonitor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Debug;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.UiUtil;
import com.ximalaya.ting.android.xmutil.log.LogManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;

class BlankScreenChecker implements Runnable {

    private static final String TAG = "XmPageMonitor";

    // 检测模式位
    static final int TYPE_SURFACE = 0x1000000;
    /**
     * Line flags are tested with bitwise AND, so they combine; for example, 0x1 | 0x10000 checks
     * the vertical middle and the horizontal quarter lines. TYPE_SURFACE is compared with ==, so
     * it only applies when it is the sole bit set.
     */
    static final int TYPE_MONITOR_VERTICAL_MIDDLE = 0x1;
    static final int TYPE_MONITOR_VERTICAL_QUARTER = 0x10;
    static final int TYPE_MONITOR_VERTICAL_3QUARTER = 0x100;
    static final int TYPE_MONITOR_HORIZONTAL_MIDDLE = 0x1000;
    static final int TYPE_MONITOR_HORIZONTAL_QUARTER = 0x10000;
    static final int TYPE_MONITOR_HORIZONTAL_3QUARTER = 0x100000;

    /**
     * Downscaled frame from the latest round; after a debug-mode success it is swapped for the
     * overlay, so getSampledBitmap returns the drawn lines.
     */
    private Bitmap sampledBitmap;
    MonitorCallback callback;
    /**
     * Compared against startTime at the top of each round, so a run can overshoot by one capture,
     * check and interval.
     */
    private long timeoutMs = 10 * 1000;
    private int intervalMs = 200;
    /**
     * Defaults to construction time; setStartTime moves the origin for both the timeout and
     * getElapsed.
     */
    private long startTime = System.currentTimeMillis();
    /**
     * Read before each round and again after each capture, so a cancel takes effect at most one
     * round later and fires no callback.
     */
    boolean cancelled;
    private boolean running;
    private Handler handler;
    /**
     * When true, the previous capture is recycled before the next one is requested.
     */
    private boolean recycleSource = false;
    /**
     * Share of pixels that must be one colour for a line to count as blank.
     */
    private float threshold = 0.95f;
    private Paint paint;
    private Bitmap debugBitmap;
    private Canvas debugCanvas;
    /**
     * Starts as TYPE_MONITOR_VERTICAL_MIDDLE alone.
     */
    private int mode = 1;

    /**
     * One dp in pixels; debug lines span this width centred on the sampled coordinate.
     */
    private static final float lineWidth;

    static {
        AppMethodBeat.i(1343);
        lineWidth = UiUtil.dp2px(1.0f);
        AppMethodBeat.o(1343);
    }

    private boolean debugMode;
    Bitmap sourceBitmap;
    /**
     * Weak so the checker does not keep the view alive; getView returns null once it is collected.
     */
    final WeakReference<View> viewRef;
    /**
     * Stamped just before onTimeout or onSuccess; stays 0 until then.
     */
    private long lastCallbackTime;
    /**
     * Created once and cleared on each checkPixels call to avoid a new map per line.
     */
    private SparseIntArray pixelCounts;

    /**
     * Cleared when run starts; collects the timeout marker and each round's check cost for getLog.
     */
    final StringBuilder logBuilder;

    /**
     * The handler runs the capture and reset tasks, so its thread must be one allowed to touch the
     * view.
     */
    BlankScreenChecker(View targetView, MonitorCallback callback, Handler handler) {
        AppMethodBeat.i(1184);
        this.viewRef = new WeakReference<>(targetView);
        this.logBuilder = new StringBuilder();
        this.callback = callback;
        this.handler = handler;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        AppMethodBeat.o(1184);
    }

    private long getMemoryUsageMb() {
        AppMethodBeat.i(1338);
        long nativeHeapSize = Debug.getNativeHeapSize();
        long nativeHeapFreeSize = Debug.getNativeHeapFreeSize();
        // Native heap in use, in whole MiB, for logging: a 300 MiB heap with 120 MiB free gives
        // 180.
        long usage = (nativeHeapSize - nativeHeapFreeSize) / (1024 * 1024);
        AppMethodBeat.o(1338);
        return usage;
    }

    private void recycleDebugBitmap(){
        AppMethodBeat.i(1325);
        // Outside debug mode no overlay is ever made, so there is nothing to free.
        if (!debugMode){
            AppMethodBeat.o(1325);
            return;
        }
        if (debugBitmap != null){
            // Freeing the previous round's overlay leaves debugBitmap null, which makes the next
            // sampled frame build a fresh one.
            debugBitmap.recycle();
            debugBitmap = null;
        }
        AppMethodBeat.o(1325);
    }

    public View getView() {
        AppMethodBeat.i(1337);
        View view = viewRef != null ? viewRef.get() : null;
        AppMethodBeat.o(1337);
        return view;
    }

    public String getLog() {
        AppMethodBeat.i(1220);
        String log = logBuilder.toString();
        AppMethodBeat.o(1220);
        return log;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        AppMethodBeat.i(1239);
        logBuilder.setLength(0);
        while (!cancelled) {
            running = true;
            try {
                // A timeout ends the loop with onTimeout and no last capture check.
                if (System.currentTimeMillis() - startTime > timeoutMs) {
                    LogManager.getInstance().debug(TAG, "checkTimeOut");
                    logBuilder.append("checkTimeOut");
                    lastCallbackTime = System.currentTimeMillis();
                    if (callback != null) {
                        callback.onTimeout();
                    }
                    running = false;
                    AppMethodBeat.o(1239);
                    return;
                }
                // 调试信息
                recycleDebugBitmap();
                if (sourceBitmap != null && !sourceBitmap.isRecycled() && recycleSource) {
                    sourceBitmap.recycle();
                    sourceBitmap = null;
                }
                if (sourceBitmap != null && !sourceBitmap.isRecycled() && recycleSource) {
                    sourceBitmap.recycle();
                    sourceBitmap = null;
                }
                // The worker blocks here until the posted ScreenshotTask counts down; an interrupt
                // during the wait lands in the catch as error -1004.
                final CountDownLatch countDownLatch = new CountDownLatch(1);
                handler.post(new ScreenshotTask(this, countDownLatch));
                countDownLatch.await();
                // cancel may arrive while the capture is pending, so the flag is checked again
                // before any analysis.
                if (cancelled) {
                    LogManager.getInstance().info(TAG, "取消检测");
                    running = false;
                    AppMethodBeat.o(1239);
                    return;
                }
                if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                    long start = System.currentTimeMillis();
                    // Integer division: a 1080x2340 capture at scale 5 becomes 216x468. A side
                    // shorter than the scale gives 0, which makes createScaledBitmap throw and
                    // ends the run with -1004.
                    sampledBitmap = Bitmap.createScaledBitmap(sourceBitmap, sourceBitmap.getWidth() / MonitorConfig.sampleScale, sourceBitmap.getHeight() / MonitorConfig.sampleScale, false);
                    // An ARGB copy of the sampled frame serves as the canvas for debug lines,
                    // built once per round.
                    if (debugBitmap == null && sampledBitmap != null && debugMode) {
                        LogManager.getInstance().info(TAG, "生成调试图完成");
                        debugBitmap = Bitmap.createBitmap(sampledBitmap.getWidth(), sampledBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        debugCanvas = new Canvas(debugBitmap);
                        debugCanvas.drawBitmap(sampledBitmap, 0, 0, paint);
                    }
                    LogManager.getInstance().info(TAG, "生成采样图完成");

                    boolean hasImage = checkBitmap(sampledBitmap, mode);
                    long end = System.currentTimeMillis();
                    long cost = end - start;
                    LogManager.getInstance().info(TAG, "检测结束，结果:" + hasImage + ",开销：" + cost + ",检测模式:" + mode + ",内存:" + getMemoryUsageMb());
                    logBuilder.append("检测耗时").append(cost).append(";");

                    // Content found: the result is reported once and the loop stops.
                    if (hasImage) {
                        if (debugMode && debugBitmap != null) {
                            sampledBitmap = debugBitmap;
                        }
                        if (callback != null) {
                            lastCallbackTime = System.currentTimeMillis();
                            callback.onSuccess(new TaskTimeSource(this));
                        }
                        running = false;
                        AppMethodBeat.o(1239);
                        return;
                    } else {
                        // Blank frame: the reset task is posted and awaited before sleeping, so
                        // the next capture follows it.
                        final CountDownLatch resetLatch = new CountDownLatch(1);
                        handler.post(new DrawingCacheReset(this, resetLatch));
                        resetLatch.await();
                        Thread.sleep(intervalMs);
                    }
                } else {
                    // A null or recycled capture stops the run with -1002 and no retry.
                    if (callback != null) {
                        callback.onError(-1002, "checkBitmap source error");
                    }
                    running = false;
                    AppMethodBeat.o(1239);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onError(-1004, "checkBitmap error:" + e.getMessage());
                }
                running = false;
                AppMethodBeat.o(1239);
                return;
            }
        }
        running = false;
        AppMethodBeat.o(1239);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getElapsed() {
        AppMethodBeat.i(1201);
        // Before any callback, lastCallbackTime is 0 and the difference is negative, so this
        // clamps to 0.
        int elapsed = (int) Math.max(lastCallbackTime - startTime, 0);
        AppMethodBeat.o(1201);
        return elapsed;
    }

    public long getLastTime() {
        return lastCallbackTime;
    }

    public void setTimeout(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public Bitmap getSampledBitmap() {
        return sampledBitmap;
    }

    public void setInterval(int intervalMs) {
        this.intervalMs = intervalMs;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void cancel() {
        cancelled = true;
    }

    public static Bitmap captureView(View v, int width, int height) {
        AppMethodBeat.i(1225);
        // RGB_565 takes 2 bytes per pixel, half of ARGB_8888, and keeps no alpha; v.draw runs on
        // the calling thread.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bitmap);
        v.draw(c);
        AppMethodBeat.o(1225);
        return bitmap;
    }

    /**
     * 调试模式下在调试图上画采样线，hasLine 为 false 时覆盖半透明遮罩
     */
    private void drawDebugLine(float startX, float startY, float stopX, float stopY, boolean hasLine) {
        // The debug canvas exists only after an overlay was built this round.
        AppMethodBeat.i(1323);
        if (!debugMode) {
            AppMethodBeat.o(1323);
            return;
        }
        if (debugCanvas != null) {
            LogManager.getInstance().info(TAG, "更新调试图");
            if (hasLine) {
                debugCanvas.drawLine(startX, startY, stopX, stopY, paint);
            } else {
                debugCanvas.drawColor(Color.parseColor("#50000000"));
            }
        }
        AppMethodBeat.o(1323);
    }

    /**
     * Lines are tried in a fixed order (vertical middle, horizontal middle, vertical 1/4,
     * horizontal 1/4, vertical 3/4, horizontal 3/4) and the first line with content returns true,
     * so later lines are neither read nor drawn. A mode with no known bits returns false, meaning
     * blank.
     */
    private boolean checkBitmap(Bitmap bitmap, int mode) {
        AppMethodBeat.i(1333);
        if (mode == TYPE_SURFACE) {
            // Copies every pixel at once; a 216x468 frame needs 101088 ints.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            drawDebugLine(0, 0, bitmap.getWidth(), sampledBitmap.getHeight(), false);
            //检测所有像素点
            if (checkPixels(pixels)) {
                AppMethodBeat.o(1333);
                return true;
            }
            AppMethodBeat.o(1333);
            return false;
        } else {
            // pixelColumn is reused by all three vertical lines and pixelRaw by the horizontal
            // middle line.
            int[] pixelColumn = new int[bitmap.getHeight()];
            int[] pixelRaw = new int[bitmap.getWidth()];

            if ((mode & TYPE_MONITOR_VERTICAL_MIDDLE) != 0) {
                //检测垂直中线点
                for (int y = 0; y < bitmap.getHeight(); y++) {
                    pixelColumn[y] = bitmap.getPixel(bitmap.getWidth() / 2, y);
                }
                drawDebugLine((bitmap.getWidth() - lineWidth) / 2, 0, (bitmap.getWidth() + lineWidth) / 2, sampledBitmap.getHeight(), true);
                if (checkPixels(pixelColumn)) {
                    AppMethodBeat.o(1333);
                    return true;
                }
            }

            if ((mode & TYPE_MONITOR_HORIZONTAL_MIDDLE) != 0) {
                //检测水平中线点
                for (int x = 0; x < bitmap.getWidth(); x++) {
                    pixelRaw[x] = bitmap.getPixel(x, bitmap.getHeight() / 2);
                }
                drawDebugLine(0, (bitmap.getHeight() - lineWidth) / 2, bitmap.getWidth(), (bitmap.getHeight() + lineWidth) / 2, true);
                if (checkPixels(pixelRaw)) {
                    AppMethodBeat.o(1333);
                    return true;
                }
            }

            // 垂直1/4线
            if ((mode & TYPE_MONITOR_VERTICAL_QUARTER) != 0) {
                for (int y = 0; y < bitmap.getHeight(); y++) {
                    pixelColumn[y] = bitmap.getPixel(bitmap.getWidth() / 4, y);
                }
                drawDebugLine((bitmap.getWidth() - lineWidth) / 4, 0, (bitmap.getWidth() + lineWidth) / 4, bitmap.getHeight(), true);
                if (checkPixels(pixelColumn)) {
                    AppMethodBeat.o(1333);
                    return true;
                }
            }

            //水平1/4线
            if ((TYPE_MONITOR_HORIZONTAL_QUARTER & mode) != 0) {
                int[] pixels = new int[bitmap.getWidth()];
                for (int x = 0; x < bitmap.getWidth(); x++) {
                    pixels[x] = bitmap.getPixel(x, bitmap.getHeight() / 4);
                }
                drawDebugLine(0, (bitmap.getHeight() - lineWidth) / 4, bitmap.getWidth(), (bitmap.getHeight() + lineWidth) / 4, true);
                if (checkPixels(pixels)) {
                    AppMethodBeat.o(1333);
                    return true;
                }
            }

            //垂直3/4线
            if ((TYPE_MONITOR_VERTICAL_3QUARTER & mode) != 0) {
                for (int y = 0; y < bitmap.getHeight(); y++) {
                    // Integer halves plus quarters: width 215 gives 107 + 53 = 160, while 215*3/4
                    // would give 161.
                    pixelColumn[y] = bitmap.getPixel(bitmap.getWidth() / 2 + bitmap.getWidth() / 4, y);
                }
                drawDebugLine((bitmap.getWidth() * 3 - lineWidth) / 4, 0, (bitmap.getWidth() * 3 + lineWidth) / 4, bitmap.getHeight(), true);
                if (checkPixels(pixelColumn)) {
                    AppMethodBeat.o(1333);
                    return true;
                }
            }

            //水平3/4线
            if ((TYPE_MONITOR_HORIZONTAL_3QUARTER & mode) != 0) {
                int[] pixels = new int[bitmap.getWidth()];
                for (int x = 0; x < bitmap.getWidth(); x++) {
                    pixels[x] = bitmap.getPixel(x, bitmap.getHeight() * 3 / 4);
                }
                drawDebugLine(0, (bitmap.getHeight() * 3 - lineWidth) / 4, bitmap.getWidth(), (bitmap.getHeight() * 3 + lineWidth) / 4, true);

                if (checkPixels(pixels)) {
                    AppMethodBeat.o(1333);
                    return true;
                }
            }
            AppMethodBeat.o(1333);
            return false;
        }

    }

    private boolean checkPixels(int[] pixels) {
        AppMethodBeat.i(1335);
        // Non-dominant pixels allowed before a line counts as content: 468 pixels at 0.95 gives
        // 23.4, so the 24th such pixel ends the scan early.
        float needCount = pixels.length * (1 - threshold);
        int processedCount = 0;
        int maxCount = 0;
        if (pixelCounts == null) {
            pixelCounts = new SparseIntArray();
        } else {
            pixelCounts.clear();
        }
        for (int pixelColor : pixels) {
            processedCount++;
            int count = pixelCounts.get(pixelColor);
            count++;
            pixelCounts.put(pixelColor, count);
            // maxCount is the count of the most frequent colour seen so far, so other counts the
            // pixels outside it at this point.
            if (maxCount < count) {
                maxCount = count;
            }
            int other = processedCount - maxCount;
            if (other > needCount) {
                LogManager.getInstance().info(TAG, "总像素点：" + pixels.length + "，当前其他像素点：" + other + "，目标阈值高于： " + needCount);
                AppMethodBeat.o(1335);
                return true;
            }
        }

        if (maxCount < pixels.length * threshold) {
            LogManager.getInstance().info(TAG, "讲道理不应该");
            AppMethodBeat.o(1335);
            return true;
        } else {
            LogManager.getInstance().info(TAG, "总像素点：" + pixels.length + "，当前其他像素点：" + (processedCount - maxCount) + "，目标阈值高于： " + needCount);
            AppMethodBeat.o(1335);
            return false;
        }
    }


    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }
}
