/*
 * Formats nothing itself: it takes lines already built by StringPrinter and hands them to one
 * background thread that calls doPrintln in arrival order. Levels above Log.ERROR skip that thread
 * and are written at once on the caller's thread. A single static Worker and queue serve every
 * AsyncStringPrinter instance. Each doPrintln runs while holding the lock of its printer, so
 * direct and queued writes to one printer never overlap.
 */
package com.cmcm.xiaobao.phone.commons.log.printer;

import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 异步输出字符串
 */
abstract class AsyncStringPrinter extends StringPrinter {
    /**
     * Static, so every asynchronous printer of any subclass feeds this same queue and thread.
     */
    private static Worker mWorker = new Worker();
    /**
     * println
     * @param logLevel 日志水平
     * @param log 日志内容
     */
    @Override
    public final void println(int logLevel, String log) {
        // Log.ASSERT is the standard level above Log.ERROR; such lines skip the queue so they are
        // written before println returns.
        if (logLevel > Log.ERROR) {
            synchronized (this) {
                doPrintln(log);
            }
        } else {
            // Starting before enqueue ensures a consumer exists; the message waits in the queue
            // until the thread begins taking.
            mWorker.tryStart();
            mWorker.enqueue(this, log);
        }
    }

    /**
     * doPrintln
     * @param log log
     */
    protected abstract void doPrintln(String log);

    private static class Worker implements Runnable {
        private BlockingQueue<PrintMsg> mLogQueue = new LinkedBlockingDeque<>();
        private final AtomicBoolean mIsStarted = new AtomicBoolean(false);
        private int mAsyncCount = 0;

        private void tryStart() {
            synchronized (mIsStarted) {
                if (!mIsStarted.get()) {
                    Thread thread = new Thread(this);
                    thread.setPriority(Thread.MIN_PRIORITY);
                    // The counter only grows, so the first thread is named AsyncStringPrinter-1
                    // and one started after the worker stopped gets the suffix 2.
                    thread.setName("AsyncStringPrinter-" + (++mAsyncCount));
                    thread.start();
                    // Set inside the same lock that run uses to clear it, so two callers cannot
                    // both see false and start two threads.
                    mIsStarted.set(true);
                }
            }
        }

        private void enqueue(AsyncStringPrinter printer, String log) {
            try {
                mLogQueue.put(new PrintMsg(printer, log));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            try {
                while (true) {
                    PrintMsg printMsg = mLogQueue.take();
                    if (printMsg == null) break;
                    AsyncStringPrinter printer = printMsg.mPrinter;
                    String log = printMsg.mLog;
                    synchronized (printer) {
                        printer.doPrintln(log);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // After an interruption ends the loop, the flag is cleared so the next tryStart
            // launches a fresh thread.
            synchronized (mIsStarted) {
                mIsStarted.set(false);
            }
        }
    }

    private static class PrintMsg {
        private AsyncStringPrinter mPrinter;
        private String mLog;
        PrintMsg(AsyncStringPrinter printer, String log) {
            mPrinter = printer;
            mLog = log;
        }
    }

}
