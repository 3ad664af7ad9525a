/*
 * Hands out three shared execution targets, each built on first request by its Singleton's create
 * method: a Handler on the main looper, a Handler on a dedicated background HandlerThread, and a
 * worker thread pool. Callers reach them only through the three static getters, and the private
 * constructor prevents instances.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理器
 */
public class Executors {

    // 用于执行线程切换
    private static Singleton<Handler> UI_HANDLER = new Singleton<Handler>() {
        @Override
        protected Handler create() {
            AppMethodBeat.i(79882);
            Handler handler = createUiHandler();
            AppMethodBeat.o(79882);
            return handler;
        }

        protected Handler createUiHandler() {
            AppMethodBeat.i(79879);
            Handler handler = new Handler(Looper.getMainLooper());
            AppMethodBeat.o(79879);
            return handler;
        }
    };

    private static Singleton<Handler> BG_HANDLER = new Singleton<Handler>() {
        @Override
        protected Handler create() {
            AppMethodBeat.i(79889);
            Handler handler = createBgHandler();
            AppMethodBeat.o(79889);
            return handler;
        }

        protected Handler createBgHandler() {
            AppMethodBeat.i(79887);
            // The thread is started before getLooper is called, because getLooper waits until the
            // started thread has prepared its looper. The thread is never quit here.
            HandlerThread bgThread = new HandlerThread("BgThread", Process.THREAD_PRIORITY_DEFAULT);
            bgThread.start();
            Handler bgHandler = new Handler(bgThread.getLooper());
            AppMethodBeat.o(79887);
            return bgHandler;
        }
    };

    private static Singleton<ExecutorService> WORKER_EXECUTORS = new Singleton<ExecutorService>() {
        @Override
        protected ExecutorService create() {
            AppMethodBeat.i(79869);
            ExecutorService executorService = createExecutor();
            AppMethodBeat.o(79869);
            return executorService;
        }

        protected ExecutorService createExecutor() {
            AppMethodBeat.i(79865);
            // Two core threads stay alive, and any threads above that would time out after 30 idle
            // seconds. Because the LinkedBlockingQueue is unbounded, extra tasks wait behind the
            // core threads instead of the pool growing toward four.
            ExecutorService executor = new ThreadPoolExecutor(2, 4,
                    30L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    new ThreadFactory() {
                        @Override
                        public Thread newThread(@NonNull Runnable r) {
                            AppMethodBeat.i(79860);
                            Thread thread = new Thread(r);
                            // Thread names run SmartHome-0, SmartHome-1 and so on, taken from the
                            // shared mThreadCount.
                            thread.setName("SmartHome-" + mThreadCount++);
                            AppMethodBeat.o(79860);
                            return thread;
                        }
                    });
            AppMethodBeat.o(79865);
            return executor;
        }
    };

    /**
     * Used only by the worker pool's thread factory to number thread names; the factory reads it
     * only when threads are created, which is after class initialization has set it.
     */
    private static int mThreadCount = 0;

    private Executors() {
    }

    public static Handler getBgHandler() {
        AppMethodBeat.i(79900);
        Handler handler = BG_HANDLER.get();
        AppMethodBeat.o(79900);
        return handler;
    }

    public static ExecutorService getExecutor() {
        AppMethodBeat.i(79895);
        ExecutorService executorService = WORKER_EXECUTORS.get();
        AppMethodBeat.o(79895);
        return executorService;
    }

    public static Handler getUiHandler() {
        AppMethodBeat.i(79898);
        Handler handler = UI_HANDLER.get();
        AppMethodBeat.o(79898);
        return handler;
    }
}
