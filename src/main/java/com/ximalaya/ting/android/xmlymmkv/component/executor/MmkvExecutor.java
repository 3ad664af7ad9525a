/*
 * Runs background tasks on one shared fixed pool of ten threads, built when the class loads, and
 * looks up a service class by name. postTask ignores null and otherwise hands the task to the
 * pool. loadServiceClass returns a class only when it loads and is a MmkvValueInfoCentreService
 * subtype, and returns null in every other case.
 */
package com.ximalaya.ting.android.xmlymmkv.component.executor;

import com.tencent.mmkv.MMKV;
import com.ximalaya.ting.android.xmlymmkv.component.MmkvValueInfoCentreService;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class MmkvExecutor {
    /** 线程池 */
    private static final ExecutorService executor;
    private static MMKV defaultMmkv;
    private static int openCount;

    static {
        AppMethodBeat.i(44513);
        // At most ten threads run at once. Further tasks wait in the fixed pool's unbounded queue
        // until a thread is free.
        executor = Executors.newFixedThreadPool(10, new MmkvThreadFactory());
        defaultMmkv = null;
        openCount = 0;
        AppMethodBeat.o(44513);
    }

    /**
     * check 对应的service 是否存在
     */
    public static <T extends MmkvValueInfoCentreService> Class<T> loadServiceClass(String className) {
        AppMethodBeat.i(44058);
        if (className == null) {
            AppMethodBeat.o(44058);
            return null;
        }
        Class<T> clz = null;
        try {
            // The cast is unchecked. The isAssignableFrom test below is what turns a class outside
            // the MmkvValueInfoCentreService hierarchy into a null result.
            clz = (Class<T>) Class.forName(className);
            if (clz == null || !MmkvValueInfoCentreService.class.isAssignableFrom(clz)) {
                clz = null;
            }
        } catch (Exception e) {
            // Any Exception thrown while loading, such as ClassNotFoundException, prints its stack
            // trace and yields null.
            e.printStackTrace();
            AppMethodBeat.o(44058);
            return null;
        }
        AppMethodBeat.o(44058);
        return clz;
    }

    /**
     * 线程工厂
     */
    private static final class MmkvThreadFactory implements ThreadFactory {
        /** 线程数量自增 */
        private static final AtomicInteger threadCounter;

        static {
            AppMethodBeat.i(44049);
            threadCounter = new AtomicInteger(1);
            AppMethodBeat.o(44049);
        }

        @Override
        public Thread newThread(Runnable r) {
            AppMethodBeat.i(44047);
            // The counter is static and starts at 1, so threads are named Thread_XmMmkv_1,
            // Thread_XmMmkv_2 and so on, in creation order.
            String name = "Thread_XmMmkv_" + threadCounter.getAndIncrement();
            Thread thread = new Thread(r, name);
            AppMethodBeat.o(44047);
            return thread;
        }
    }

    /**
     * 提交任务
     */
    public static final void postTask(Runnable task) {
        AppMethodBeat.i(44067);
        // A null task is dropped here, because passing it to execute would throw
        // NullPointerException.
        if (task == null) {
            AppMethodBeat.o(44067);
            return;
        }
        executor.execute(task);
        AppMethodBeat.o(44067);
    }
}
