/*
 * Keeps the reset button in step with the form: whenever the watched field changes, the button's
 * enabled state is worked out again from that field and from the fragment's code field.
 */
package com.aldazo.evtaria.xmlogin.fragment.forgetpwd;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ResetPwdInputWatcher implements TextWatcher {
	final XmVerifySmsResetPwdFragment fragment;

	ResetPwdInputWatcher(XmVerifySmsResetPwdFragment xmVerifySmsResetPwdFragment) {
		this.fragment = xmVerifySmsResetPwdFragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		AppMethodBeat.i(17344);
		if (s != null && !TextUtils.isEmpty(s.toString())) {
			// Enables the button only when the code field has at least 6 characters. For example,
			// a 5-character code such as "12345" keeps it disabled even though the watched field
			// is not empty.
			this.fragment.resetButton.setEnabled((this.fragment.codeEdit.getText() == null
					|| TextUtils.isEmpty(this.fragment.codeEdit.getText()) || this.fragment.codeEdit.getText().toString().length() < 6)
					? false : true);
		} else {
			this.fragment.resetButton.setEnabled(false);
		}
		AppMethodBeat.o(17344);
	}
}
