/*
 * Keeps one shared pool of 32 threads, built in the static block and handed out by newInstance, to
 * which callers submit Runnables through addTask. Tasks beyond the 32 running ones wait in an
 * unbounded queue, so submission is only rejected after shutdown. The remaining methods pre-start
 * threads or report pool state. Because the instance is shared, shutdown affects every caller.
 */
package com.sylador.ting.android.framework.smartdevice.util;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * desc:智能设备线程池
 */

public final class SmartDeviceThreadPoolManager {
    private final ThreadPoolExecutor mThreadPool;
    private static final int SIZE_CORE_POOL = 32; // 线程池大小
    private static final int SIZE_MAX_POOL = 32; // 线程池最大大小
    private static SmartDeviceThreadPoolManager sThreadPoolManager;

    static {
        AppMethodBeat.i(34684);
        sThreadPoolManager = new SmartDeviceThreadPoolManager();
        AppMethodBeat.o(34684);
    }

    private SmartDeviceThreadPoolManager() {
        AppMethodBeat.i(34669);
        // Core and maximum are equal, and the unbounded queue never fills, so the pool stays at 32
        // threads at most. A keep-alive of 0 does not end idle core threads.
        mThreadPool = new ThreadPoolExecutor(SIZE_CORE_POOL, SIZE_MAX_POOL, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>());
        AppMethodBeat.o(34669);
    }

    /**
     * Returns the same instance on every call.
     */
    public static SmartDeviceThreadPoolManager newInstance() {
        return sThreadPoolManager;
    }

    /**
     * 添加新的任务
     */
    public void addTask(Runnable command) {
        AppMethodBeat.i(34675);
        // A null command is dropped instead of making execute throw NullPointerException.
        if (command != null) {
            mThreadPool.execute(command);
        }
        AppMethodBeat.o(34675);
    }

    /**
     * 关闭线程池
     */
    public void shutdown() {
        AppMethodBeat.i(34683);
        mThreadPool.shutdown();
        AppMethodBeat.o(34683);
    }

    /**
     * 检查任务是否结束
     */
    protected boolean isTaskEnd() {
        AppMethodBeat.i(34677);
        // The active count is approximate and ignores queued tasks, so true does not mean the
        // queue is empty.
        if (mThreadPool.getActiveCount() == 0) { // 活动线程数为0，结束
            AppMethodBeat.o(34677);
            return true;
        }
        AppMethodBeat.o(34677);
        return false;
    }

    /**
     * 线程池准备完毕
     */
    public void perpare() {
        AppMethodBeat.i(34673);
        if (!mThreadPool.isShutdown()) {// 当线程池shutdow时，prestartCoreThread方法和prestartAllCoreThread不起作用
            // Returns false once all 32 core threads exist. The following prestartAllCoreThreads
            // then starts none.
            boolean prestartFlag = mThreadPool.prestartCoreThread();
            if (!prestartFlag) {// 表示没有线程start起来
                mThreadPool.prestartAllCoreThreads();
            }
        }
        AppMethodBeat.o(34673);
    }

    /**
     * 获取等待队列的长度
     */
    public int getQueue() {
        AppMethodBeat.i(34679);
        int waitingNum = mThreadPool.getQueue().size();
        AppMethodBeat.o(34679);
        return waitingNum;
    }

    /**
     * 池中线程数量
     */
    public int getPoolSize() {
        AppMethodBeat.i(34680);
        int poolSize = mThreadPool.getPoolSize();
        AppMethodBeat.o(34680);
        return poolSize;
    }

    public long getCompletedTaskCount() {
        AppMethodBeat.i(34681);
        long completedTaskCount = mThreadPool.getCompletedTaskCount();
        AppMethodBeat.o(34681);
        return completedTaskCount;
    }
}
