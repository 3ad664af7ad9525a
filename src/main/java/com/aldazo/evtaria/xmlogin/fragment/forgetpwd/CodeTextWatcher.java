package com.aldazo.evtaria.xmlogin.fragment.forgetpwd;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * The code field's side of ResetPwdInputWatcher: the reset button needs a code of at least 6
 * characters here and a non-empty new password.
 */
class CodeTextWatcher implements TextWatcher {
    final XmVerifySmsResetPwdFragment fragment;

    CodeTextWatcher(XmVerifySmsResetPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean codeOk = s != null && s.toString().length() >= 6;
        boolean pwdOk = fragment.newPwdEdit.getText() != null && !TextUtils.isEmpty(fragment.newPwdEdit.getText());
        fragment.resetButton.setEnabled(codeOk && pwdOk);
    }
}
