/*
 * Routes debug, info and error messages to a Logger2 delegate, or to android.util.Log when none is
 * set. The one-argument forms use "SpeechSynthesizer" as the tag.
 */
package app.tts.util;

import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import tts.core.Logger2;

public class TtsLogger {
	
	/**
	 * While this is null, every call goes to Log with the given tag.
	 */
	private static Logger2 delegate = null;

	public static void debug(String msg) {
        AppMethodBeat.i(101818);
		debug("SpeechSynthesizer", msg);
        AppMethodBeat.o(101818);
	}

	public static void debug(String tag, String msg) {
        AppMethodBeat.i(101825);
		if (delegate != null) {
			delegate.debug(tag, msg);
		} else {
			Log.d(tag, msg);
		}
        AppMethodBeat.o(101825);
	}

	public static void info(String msg) {
        AppMethodBeat.i(101821);
		info("SpeechSynthesizer", msg);
        AppMethodBeat.o(101821);
	}

	public static void info(String tag, String msg) {
        AppMethodBeat.i(101827);
		if (delegate != null) {
			delegate.info(tag, msg);
		} else {
			Log.i(tag, msg);
		}
        AppMethodBeat.o(101827);
	}

	public static void error(String msg) {
        AppMethodBeat.i(101822);
		error("SpeechSynthesizer", msg);
        AppMethodBeat.o(101822);
	}

	public static void error(String tag, String msg) {
        AppMethodBeat.i(101829);
		if (delegate != null) {
			delegate.error(tag, msg);
		} else {
			Log.e(tag, msg);
		}
        AppMethodBeat.o(101829);
	}
}
