/*
 * Hands out one shared MainThreadDispatcher, created on the first get() because the nested holder
 * class is only initialized on first use; JVM class initialization makes that creation happen once
 * even across threads.
 */
package com.ximalaya.ting.httpclient;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DispatcherProvider {
	public static Dispatcher get() {
		return MAIN_THREAD_DISPATCHER.INSTANCE;
	}

	static class MAIN_THREAD_DISPATCHER {
		final static Dispatcher INSTANCE;
		static{
			AppMethodBeat.i(77407);
			INSTANCE = new MainThreadDispatcher();
			AppMethodBeat.o(77407);
		}
	}
}
