/*
 * Counts one elapsed step of the resend-code countdown: each run adds one to the fragment's shared
 * counter and then asks the fragment to redraw its timer view.
 */
package com.aldazo.evtaria.xmlogin.fragment.forgetpwd;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CountdownTicker implements Runnable {
	final XmVerifySmsResetPwdFragment fragment;

	CountdownTicker(XmVerifySmsResetPwdFragment xmVerifySmsResetPwdFragment) {
		this.fragment = xmVerifySmsResetPwdFragment;
	}

	@Override
	public void run() {
		AppMethodBeat.i(17348);
		// Only the fragment's counter changes here, so any rule about the limit, such as stopping
		// at 60, rests with the code that reads it.
		this.fragment.countdown = this.fragment.countdown + 1;
		this.fragment.refreshTimerView();
		AppMethodBeat.o(17348);
	}
}
