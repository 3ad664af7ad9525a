/*
 * Shares one background thread among all subclasses. Lines above ERROR are written at once on the
 * caller's thread. All other lines are queued with their printer and written in order by a single
 * low-priority worker. The worker starts on the first queued line, and a later call restarts it if
 * its loop ends, because the started flag is cleared on exit.
 */
package com.aldazo.evtaria.speakerclient.log.printer;

import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

abstract class AsyncStringPrinter extends StringPrinter {
	private final static String ATG = "AsyncStringPrinter";

	/**
	 * Print the log asynchronously.
	 * <p>
	 * 1. If logLevel is above ERROR, print the log immediately.
	 * <p>
	 * 2. Otherwise, put in the asynchronous log queue.
	 * 
	 * @param logLevel Log level
	 * @param log Log
	 */
	public final void println(int logLevel, String log) {
		// Among the android.util.Log levels, only ASSERT lies above ERROR, so only assert lines
		// skip the queue.
		if (logLevel > Log.ERROR) {
			doPrintln(log);
		}
		else {
			mWorker.tryStart();
			mWorker.enqueue(this, log);
		}
	}

	protected abstract void doPrintln(String log);

	private static class Worker implements Runnable {
		private BlockingQueue<PrintMsg> mLogQueue;
		private final AtomicBoolean mIsStarted;
		private int mAsyncCount;

		Worker() {
			mLogQueue = new LinkedBlockingDeque<>();
			mIsStarted = new AtomicBoolean(false);
			mAsyncCount = 0;
		}

		private void tryStart() {
			// Locking on the flag makes the check-and-start step atomic, so concurrent callers
			// start at most one thread; the counter numbers each new thread's name.
			synchronized (mIsStarted) {
				if (!mIsStarted.get()) {
					final Thread thread = new Thread(this);
					thread.setPriority(Thread.MIN_PRIORITY);
					thread.setName("AsyncStringPrinter-" + (++mAsyncCount));
					thread.start();
					mIsStarted.set(true);
				}
			}
		}

		private void enqueue(AsyncStringPrinter printer, String log) {
			try {
				mLogQueue.put(new PrintMsg(printer, log));
			}
			catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void run() {
			try {
				while (mLogQueue != null) {
					PrintMsg logEvent = mLogQueue.take();
					if (logEvent != null) {
						AsyncStringPrinter printer = logEvent.mPrinter;
						String log = logEvent.mLog;
						printer.doPrintln(log);
					}
					else {
						break;
					}
				}
			}
			catch (Exception e) {
				Log.d(ATG, "exception");
			}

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

	/**
	 * Static, so every printer instance shares this one queue and thread.
	 */
	private static Worker mWorker;

	static {
		mWorker = new Worker();
	}
}
