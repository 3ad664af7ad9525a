/*
 * Redraws the resend-code control from the fragment's countdown counter. When the counter has
 * reached its limit, the countdown stops and the control is enabled again. Below the limit, the
 * control stays disabled and shows the seconds left.
 */
package com.aldazo.evtaria.xmlogin.fragment.forgetpwd;

import com.aldazo.evtaria.xmlogin.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SendCodeButtonUpdater implements Runnable {
	final XmVerifySmsResetPwdFragment fragment;

	SendCodeButtonUpdater(XmVerifySmsResetPwdFragment xmVerifySmsResetPwdFragment) {
		this.fragment = xmVerifySmsResetPwdFragment;
	}

	@Override
	public void run() {
		AppMethodBeat.i(17349);
		// Returns early once the fragment can no longer update its UI, so no views are touched
		// after it has gone.
		if (!this.fragment.canUpdateUi()) {
			AppMethodBeat.o(17349);
			return;
		}
		// The check uses >=, so the countdown still ends if the counter ever skips past 60.
		if (this.fragment.countdown >= 60) {


			this.fragment.stopCountdown();
			this.fragment.timerView.setText("获取验证码");
			this.fragment.timerView.setEnabled(true);
			this.fragment.timerView.setTextColor(this.fragment.getResourcesSafe().getColor(R.color.host_black));
		} else {
			// For example, a counter of 15 shows "重新发送 45" on a disabled control.
			int remain = 60 - this.fragment.countdown;
			this.fragment.timerView.setEnabled(false);
			this.fragment.timerView.setText("重新发送 " + remain);
			this.fragment.timerView.setTextColor(this.fragment.getResourcesSafe().getColor(R.color.host_read_color_40000000));
		}
		AppMethodBeat.o(17349);
	}
}
