/*
 * Handles the reply to checking the SMS code. A valid reply carries a business key, which is
 * passed along with the new password to the fragment's resetPassword. That keeps the two requests
 * in order: the password reset starts only after the code check succeeds.
 */
package com.aldazo.evtaria.xmlogin.fragment.forgetpwd;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.ximalaya.ting.android.loginservice.model.VerifySmsResponse;
import com.sylador.ting.android.framework.smartdevice.util.CustomToast;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

class VerifySmsCallback implements ResultCallback {
	final XmVerifySmsResetPwdFragment fragment;
	/**
	 * Holds the new password from the time the code check is sent until the reset request is
	 * built.
	 */
	final String password;

	VerifySmsCallback(XmVerifySmsResetPwdFragment xmVerifySmsResetPwdFragment, String password) {
		this.fragment = xmVerifySmsResetPwdFragment;
		this.password = password;
	}

	@Override
	public void onSuccess(@Nullable Object result) {
		AppMethodBeat.i(17369);
		handleVerifyResponse((VerifySmsResponse) result);
		AppMethodBeat.o(17369);
	}

	public void handleVerifyResponse(@Nullable VerifySmsResponse response) {
		AppMethodBeat.i(17365);
		if (this.fragment.canUpdateUi()) {
			// Counts as a failure when there is no response, when ret is not 0, or when the
			// business key is missing. The reset cannot be built without the key.
			if (response == null || response.getRet() != 0 || TextUtils.isEmpty(response.getBizKey())) {
				this.fragment.dismissLoadingDialog();
				CustomToast.showFailToast((response == null || TextUtils.isEmpty(response.getMsg())) ? "请稍候再试" : response.getMsg());
			} else {
				// The loading dialog stays open on this path, because a second request follows.
				Map<String, String> params = new HashMap<>();
				params.put("smsKey", response.getBizKey());
				params.put("newPwd", this.password);
				this.fragment.resetPassword(params);
			}
		} else {
			// Once the fragment cannot update its UI, the dialog is only dismissed and no reset is
			// attempted.
			this.fragment.dismissLoadingDialog();
		}
		AppMethodBeat.o(17365);
	}

	@Override
	public void onError(int errorCode, String msg) {
		AppMethodBeat.i(17367);
		this.fragment.dismissLoadingDialog();
		CustomToast.showFailToast(TextUtils.isEmpty(msg) ? "请稍候再试" : msg);
		AppMethodBeat.o(17367);
	}
}
