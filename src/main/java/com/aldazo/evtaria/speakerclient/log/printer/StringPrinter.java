package com.aldazo.evtaria.speakerclient.log.printer;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.log.LogLevel;
import com.aldazo.evtaria.speakerclient.utils.system.RuntimeCheck;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <p>
 * 【Template Pattern】
 * <p>
 * Usage: 一般情况下只需要关注StringPrinter的println的实现以及子类去实现的具体打印的方法
 * <p>
 * {@link #println(int, String, String)} 负责格式化日志，子类实现 {@link #println(int, String)} 完成具体打印。
 */
abstract class StringPrinter implements Printer {

	private DateFormat mDateFormat;

	StringPrinter() {
		mDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.CHINA);
	}

	/**
	 * Printer interface.
	 * <p>
	 * 
	 * <pre>
	 * 07-15 18:19:53.969 P:app_name(107) T:thread_name(108) D/Log_tag: msg
	 * | datetime               | pid | tid                    | loglevel | tag      | msg
	 * </pre>
	 *
	 */
	public final void println(int logLevel, String tag, String msg) {
		// Formatting runs here on the calling thread, so T: names the caller even when writing is
		// deferred to the worker thread.
		String datetime;
		synchronized (mDateFormat) {
			datetime = mDateFormat.format(new Date());
		}
		String process = String.format(Locale.CHINA, "P:%s(%d)",
				RuntimeCheck.getProcessName(SpeakerApp.getAppContext()), android.os.Process.myPid());
		String thread = String.format(Locale.CHINA, "T:%s(%d)", Thread.currentThread()
				.getName(), android.os.Process.myTid());
		String logLevelStr = LogLevel.getShortLevelName(logLevel);
		String log = String.format(Locale.CHINA, "%s %s %s %s/%s %s", datetime, process, thread, logLevelStr, tag, msg);
		// The level is passed on so subclasses can choose synchronous or queued output.
		println(logLevel, log);
	}

	public abstract void println(int logLevel, String edLog);
}
