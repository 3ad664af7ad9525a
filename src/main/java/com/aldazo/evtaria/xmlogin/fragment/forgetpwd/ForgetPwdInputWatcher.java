/*
 * Turns the forgot-password screen's next-step button on or off as the watched text field changes,
 * so the button is enabled only while the field holds at least one character.
 */
package com.aldazo.evtaria.xmlogin.fragment.forgetpwd;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ForgetPwdInputWatcher implements TextWatcher {
    final XmForgetPwdFragment fragment;

    ForgetPwdInputWatcher(XmForgetPwdFragment xmForgetPwdFragment) {
        this.fragment = xmForgetPwdFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        AppMethodBeat.i(17311);
        // A null Editable and an empty string both disable the button. Whitespace counts as
        // content, so a single space enables it.
        if (s != null && !TextUtils.isEmpty(s.toString())) {
            this.fragment.nextStepButton.setEnabled(true);
        } else {
            this.fragment.nextStepButton.setEnabled(false);
        }
        AppMethodBeat.o(17311);
    }
}
