/*
 * Receives the result of the password-reset request for the SMS verification fragment. On success
 * the user sees a success toast and the fragment is closed. On failure or error the user gets a
 * failure toast.
 */
package com.aldazo.evtaria.xmlogin.fragment.forgetpwd;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.loginservice.BaseResponse;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.sylador.ting.android.framework.smartdevice.util.CustomToast;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ResetPwdCallback implements ResultCallback {
	final XmVerifySmsResetPwdFragment fragment;

	ResetPwdCallback(XmVerifySmsResetPwdFragment xmVerifySmsResetPwdFragment) {
		this.fragment = xmVerifySmsResetPwdFragment;
	}

	@Override
	public void onSuccess(@Nullable Object result) {
		AppMethodBeat.i(17379);
		handleResetResponse((BaseResponse) result);
		AppMethodBeat.o(17379);
	}

	public void handleResetResponse(@Nullable BaseResponse response) {
		AppMethodBeat.i(17374);
		// The dialog is dismissed before the UI check, so it closes even when the fragment can no
		// longer update its views.
		this.fragment.dismissLoadingDialog();
		if (this.fragment.canUpdateUi()) {
			// The reset counts as successful only when there is a response and its ret equals 0.
			// Any other ret, or a null response, is a failure.
			if (response == null || response.getRet() != 0) {
				this.fragment.dismissLoadingDialog();
				// Uses the server message when there is one, and otherwise a fixed fallback text.
				CustomToast.showFailToast((response == null || TextUtils.isEmpty(response.getMsg())) ? "请稍候再试" : response.getMsg());
			} else {
				CustomToast.showSuccessToast("密码重置成功！");
				XmVerifySmsResetPwdFragment.closeFragment(this.fragment, true);
			}
		}
		AppMethodBeat.o(17374);
	}

	@Override
	public void onError(int errorCode, String msg) {
		AppMethodBeat.i(17376);
		this.fragment.dismissLoadingDialog();
		// Unlike the success path, this runs without checking canUpdateUi.
		CustomToast.showFailToast(TextUtils.isEmpty(msg) ? "请稍候再试" : msg);
		AppMethodBeat.o(17376);
	}
}
