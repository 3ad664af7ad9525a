/*
 * Handles the result of the request that sends the SMS code. It reaches the fragment through a
 * weak reference, so a pending request does not keep the fragment alive. Both outcomes clear the
 * fragment's sending flag and close the loading dialog while the UI is usable. Success also starts
 * the resend countdown.
 */
package com.aldazo.evtaria.xmlogin.fragment.forgetpwd;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.loginservice.BaseResponse;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.sylador.ting.android.framework.smartdevice.util.CustomToast;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

class SendSmsCallback implements ResultCallback {
	/**
	 * Holds the verification fragment. If the fragment has already been collected when the result
	 * arrives, each handler does nothing.
	 */
	final WeakReference reference;

	SendSmsCallback(WeakReference weakReference) {
		this.reference = weakReference;
	}

	@Override
	public void onSuccess(@Nullable Object result) {
		AppMethodBeat.i(17360);
		handleSendSuccess((BaseResponse) result);
		AppMethodBeat.o(17360);
	}

	public void handleSendSuccess(@Nullable BaseResponse response) {
		AppMethodBeat.i(17357);
		XmVerifySmsResetPwdFragment xmVerifySmsResetPwdFragment = (XmVerifySmsResetPwdFragment) this.reference.get();
		if (xmVerifySmsResetPwdFragment == null) {
			AppMethodBeat.o(17357);
			return;
		}
		// The dialog is cancelled only while the UI is usable and a dialog exists.
		if (xmVerifySmsResetPwdFragment.canUpdateUi() && xmVerifySmsResetPwdFragment.loadingDialog != null) {
			xmVerifySmsResetPwdFragment.loadingDialog.cancel();
		}
		// The flag is cleared on every path that still has a fragment, so a new send can be
		// started after this result.
		xmVerifySmsResetPwdFragment.sending = false;
		CustomToast.showSuccessToast("验证码发送成功！");
		// The countdown starts even when canUpdateUi is false. The button updater then checks
		// canUpdateUi before touching any view.
		xmVerifySmsResetPwdFragment.startCountdown();
		AppMethodBeat.o(17357);
	}

	@Override
	public void onError(int errorCode, String msg) {
		AppMethodBeat.i(17358);
		XmVerifySmsResetPwdFragment xmVerifySmsResetPwdFragment = (XmVerifySmsResetPwdFragment) this.reference.get();
		if (xmVerifySmsResetPwdFragment == null) {
			AppMethodBeat.o(17358);
			return;
		}
		xmVerifySmsResetPwdFragment.sending = false;
		if (xmVerifySmsResetPwdFragment.canUpdateUi()) {
			// Shows the message exactly as received, with no fallback text for an empty message.
			CustomToast.showFailToast(msg);
			if (xmVerifySmsResetPwdFragment.loadingDialog != null) {
				xmVerifySmsResetPwdFragment.loadingDialog.cancel();
			}
		}
		AppMethodBeat.o(17358);
	}
}
