/*
 * Creates the threads for the verification fragment's executor. Each thread gets the same fixed
 * name, which makes it easy to pick out in thread listings.
 */
package com.aldazo.evtaria.xmlogin.fragment.forgetpwd;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.ThreadFactory;

class ResetPwdThreadFactory implements ThreadFactory {
	final XmVerifySmsResetPwdFragment fragment;

	ResetPwdThreadFactory(XmVerifySmsResetPwdFragment xmVerifySmsResetPwdFragment) {
		this.fragment = xmVerifySmsResetPwdFragment;
	}

	@Override
	public Thread newThread(@NonNull Runnable runnable) {
		AppMethodBeat.i(17347);
		// Daemon status and priority are not set, so they follow the thread that calls newThread.
		Thread thread = new Thread(runnable, "XmVerifySmsResetPwdFragment#thread");
		AppMethodBeat.o(17347);
		return thread;
	}
}
