/*
 * Hands out three shared, lazily created executors: a worker thread pool, a Handler on the main
 * looper and a Handler on a dedicated background HandlerThread. Each is wrapped in an
 * AbstractSingleton and built on its first get call, so no thread starts until a caller asks for
 * one. The private constructor leaves only the static accessors.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池
 */

public class Executors {
    // 最小线程数
    private static final int DEFALT_KEEP_ALIVE = 2;
    // 最大线程数
    private static final int DEFALT_MAXIMUM_POOL_SIZE = 4;
    // 存活时间
    private static final int DEFALT_KEEP_ALIVE_TIME = 30;

    private Executors() {
    }

    /**
     * With an unbounded LinkedBlockingQueue the pool does not grow past its two core threads:
     * extra tasks wait in the queue, so the maximum of four is not reached.
     */
    private static AbstractSingleton<ExecutorService> WORKER_EXECUTORS = new AbstractSingleton<ExecutorService>() {
        @Override
        protected ExecutorService create() {
            return new ThreadPoolExecutor(
                    DEFALT_KEEP_ALIVE, // 核心线程池大小
                    DEFALT_MAXIMUM_POOL_SIZE, // 最大线程池大小
                    DEFALT_KEEP_ALIVE_TIME, // 线程最大空闲时间
                    TimeUnit.SECONDS, // 时间单位
                    new LinkedBlockingQueue<Runnable>(), // 线程池的排队策略
                    new ThreadFactory() {
                        @Override
                        public Thread newThread(@NonNull Runnable r) {
                            Thread thread = new Thread(r);
                            // Names run SmartHome-0, SmartHome-1 and so on, taken from the plain
                            // static counter.
                            thread.setName("SmartHome-" + mThreadCount++);// 设置线程名
                            return thread;
                        }
                    }); // 线程创建的工厂
        }
    };

    private static AbstractSingleton<Handler> UI_HANDLER = new AbstractSingleton<Handler>() {
        @Override
        protected Handler create() {
            return new Handler(Looper.getMainLooper());
        }
    };

    private static AbstractSingleton<Handler> BG_HANDLER = new AbstractSingleton<Handler>() {

        @Override
        protected Handler create() {
            // The thread must be started before getLooper, which blocks until its looper exists;
            // nothing here quits it, so it lives as long as the process.
            HandlerThread bg = new HandlerThread("BgThread",
                    android.os.Process.THREAD_PRIORITY_DEFAULT);
            bg.start();
            return new Handler(bg.getLooper());
        }
    };

    /**
     * Declared after the singletons but read only when a pool thread is created, by which time
     * static initialisation has finished.
     */
    private static int mThreadCount = 0;

    public static ExecutorService getExecutor() {
        return WORKER_EXECUTORS.get();
    }

    public static Handler getUiHandler() {
        return UI_HANDLER.get();
    }

    public static Handler getBgHandler() {
        return BG_HANDLER.get();
    }
}
