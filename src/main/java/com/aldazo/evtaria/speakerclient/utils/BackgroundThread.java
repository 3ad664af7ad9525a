/*
 * Lazily starts one shared HandlerThread and posts Runnables to its looper, so tasks run one at a
 * time, in posting order, off the caller's thread.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

public class BackgroundThread extends HandlerThread {

	private static BackgroundThread instance;
	private static Handler handler;

	private BackgroundThread() {
		super("BackgroundThread", Process.THREAD_PRIORITY_DEFAULT);
	}

    /**
     * 创建线程的地方
     */
	private static void ensureHandler() {
		if (instance == null) {
			instance = new BackgroundThread();
			instance.start();
			// getLooper waits until the started thread has its looper, so the handler binds to a
			// running looper.
			handler = new Handler(instance.getLooper());
		}
	}

    /**
     * 创建和启动线程，由此处切换
     */
	public static void postTask(Runnable runnable) {
		// The class lock makes sure the thread is created only once, even when several threads
		// post at the same time.
		synchronized (BackgroundThread.class) {
			BackgroundThread.ensureHandler();
			handler.post(runnable);
		}
	}

}
