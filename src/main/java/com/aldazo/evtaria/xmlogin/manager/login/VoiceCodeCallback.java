/*
 * Handles the result of a voice verification-code request. If the server accepts it, a dialog over
 * the current top activity tells the user the code will come by phone call. A rejection or an
 * error gives a failure toast instead. No screen state is held, so each request can use a new
 * instance.
 */
package com.aldazo.evtaria.xmlogin.manager.login;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.loginservice.BaseResponse;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.ximalaya.ting.android.xdeviceframework.BaseApplication;
import com.sylador.ting.android.framework.smartdevice.util.CustomToast;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VoiceCodeCallback implements ResultCallback {
	VoiceCodeCallback() {
	}

	@Override
	public void onSuccess(@Nullable Object result) {
		AppMethodBeat.i(22070);
		handleVoiceCodeResponse((BaseResponse) result);
		AppMethodBeat.o(22070);
	}

	public void handleVoiceCodeResponse(@Nullable BaseResponse response) {
		AppMethodBeat.i(22066);
		// A null response counts as failure, the same as a ret other than 0.
		if (response == null || response.getRet() != 0) {
			CustomToast.showFailToast("验证码发送失败");
		} else {
			// The dialog is shown on whichever activity is on top when the result arrives, not on
			// the screen that sent the request.
			DialogBuilder2 dialogBuilder = new DialogBuilder2(BaseApplication.getTopActivity());
			dialogBuilder.setTitle("语音验证码");
			dialogBuilder.setMessage((CharSequence) "我们将以电话方式告知您验证码，请注意接听");
			dialogBuilder.setPositiveText("知道了");
			// Only the confirm button is shown, because the user simply has to acknowledge the
			// message.
			dialogBuilder.showPositiveOnly();
		}
		AppMethodBeat.o(22066);
	}

	@Override
	public void onError(int errorCode, String msg) {
		AppMethodBeat.i(22067);
		// Uses the error message when it is present. An empty or null message falls back to the
		// same text used for a rejected response.
		CustomToast.showFailToast(TextUtils.isEmpty(msg) ? "验证码发送失败" : msg);
		AppMethodBeat.o(22067);
	}
}
