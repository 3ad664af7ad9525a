/*
 * Keeps one lazily created ThreadPool for the app, sized from the processor count, which builds
 * its ThreadPoolExecutor on first execute. Pool threads come from AppThreadFactory and idle
 * threads, core ones included, exit after 30 seconds.
 */
package com.aldazo.evtaria.speakerclient.utils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    private volatile static ThreadPool instance = null;

    private static final int availableProcessors;
    private static final int corePoolSize;
    private static final int maximumPoolSize;
    private static final ThreadFactory threadFactory;

    static {
        AppMethodBeat.i(127419);
        availableProcessors = Runtime.getRuntime().availableProcessors();
        // Core size is processors minus one, clamped to 2..4: 8 processors give 4, 2 give 2; the
        // maximum for 8 processors is 17.
        corePoolSize = Math.max(2, Math.min(availableProcessors - 1, 4));
        maximumPoolSize = availableProcessors * 2 + 1;
        threadFactory = new AppThreadFactory();
        AppMethodBeat.o(127419);
    }

    public static ThreadPool getInstance() {
        AppMethodBeat.i(127418);
        // The lock is taken on every call and the volatile field is read after it, so the pool is
        // created at most once.
        synchronized (ThreadPool.class) {
            if (instance == null) {
                // 30 * 1000L is 30000 ms, the idle time before a thread exits.
                instance = new ThreadPool(corePoolSize, maximumPoolSize, 30 * 1000L);
            }
        }
        ThreadPool threadPool = instance;
        AppMethodBeat.o(127418);
        return threadPool;
    }

    public static class ThreadPool {

        private int corePoolSize;//核心线程数
        private final int maximumPoolSize;//最大线程数
        private long keepAliveTime;//空闲线程存活时间（毫秒）
        private ThreadPoolExecutor executor;

        public ThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        public synchronized void execute(Runnable runnable) {
            AppMethodBeat.i(127417);
            // Built on first use and rebuilt if shut down; synchronized keeps two callers from
            // building two executors.
            if (executor == null || executor.isShutdown()) {
                // LinkedBlockingQueue 无界阻塞队列，存在内存溢出的风险
                executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
                        TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), threadFactory);
                // 设置允许核心线程超时退出
                executor.allowCoreThreadTimeOut(true);
            }
            executor.execute(runnable);
            AppMethodBeat.o(127417);
        }
    }
}
