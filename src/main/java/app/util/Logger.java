/*
 * Exposes level-named logging methods that all pass through printLog, which drops messages below
 * minLevel and writes the rest to logcat.
 */
package app.util;

import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class Logger {

	/**
	 * Compared against Log priority constants: setting it to Log.WARN drops debug and info but
	 * keeps warn and error.
	 */
	public static int minLevel = Log.VERBOSE;

	public static String getStackTraceString(Throwable t) {
		AppMethodBeat.i(100146);
		String stackTraceString = Log.getStackTraceString(t);
		AppMethodBeat.o(100146);
		return stackTraceString;
	}

	private static void printLog(int logLevel, String tag, String msg) {
		AppMethodBeat.i(100144);
		if (logLevel >= minLevel) {
			// Every accepted message goes through Log.d, so logcat shows debug priority whichever
			// method was called; the level only decides filtering.
			Log.d(tag, msg);
		}
		AppMethodBeat.o(100144);
	}

	public static void debug(String tag, String msg) {
		AppMethodBeat.i(100130);
		printLog(Log.DEBUG, tag, msg);
		AppMethodBeat.o(100130);
	}

	public static void error(String tag, String msg, Throwable t) {
		AppMethodBeat.i(100137);
		// Appends the throwable's stack trace after a newline; Log.getStackTraceString gives an
		// empty string for a null throwable.
		String logString = msg + "\n" + getStackTraceString(t);
		printLog(Log.ERROR, tag, logString);
		AppMethodBeat.o(100137);
	}

	public static void error(String tag, String msg) {
		AppMethodBeat.i(100133);
		printLog(Log.ERROR, tag, msg);
		AppMethodBeat.o(100133);
	}

	public static void warn(String tag, String msg, Throwable t) {
		AppMethodBeat.i(100142);
		String logString = msg + "\n" + getStackTraceString(t);
		printLog(Log.WARN, tag, logString);
		AppMethodBeat.o(100142);
	}

	public static void info(String tag, String msg) {
		AppMethodBeat.i(100138);
		printLog(Log.INFO, tag, msg);
		AppMethodBeat.o(100138);
	}

	public static void warn(String tag, String msg) {
		AppMethodBeat.i(100140);
		printLog(Log.WARN, tag, msg);
		AppMethodBeat.o(100140);
	}
}
