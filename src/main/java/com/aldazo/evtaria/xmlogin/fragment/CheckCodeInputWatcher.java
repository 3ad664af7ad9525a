/*
 * After each edit of the watched field, updates three views on the shared XMLoginFragment:
 * checkCodeView, loginButton and clearAccountView. What it sets depends on whether the text is
 * empty, on the fragment's currentLoginType and on its pendingFlag. Each view is null-checked on
 * its own, so a missing view is skipped without affecting the others.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.aldazo.evtaria.xmlogin.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CheckCodeInputWatcher implements TextWatcher {

    final XMLoginFragment fragment;

    CheckCodeInputWatcher(XMLoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        AppMethodBeat.i(15543);
        if(s != null && !TextUtils.isEmpty(s.toString())) {
            // The check-code view is reset only for currentLoginType == 2 while pendingFlag is false;
            // with pendingFlag set, its text and state are left alone.
            if(fragment.checkCodeView != null && fragment.currentLoginType == 2 && !fragment.pendingFlag) {
                fragment.checkCodeView.setText(R.string.login_get_check_code);
                fragment.checkCodeView.setEnabled(true);
            }

            if(fragment.loginButton != null) {
                // For currentLoginType == 2, this field alone enables login; other types also need
                // non-empty text in passwordEdit.
                fragment.loginButton.setEnabled(fragment.currentLoginType == 2 ? true :fragment.passwordEdit != null
                        && fragment.passwordEdit.getText() != null && !TextUtils.isEmpty(fragment.passwordEdit.getText().toString()));
            }
            // The clear control is shown only while the field holds text.
            if(fragment.clearAccountView != null) {
                fragment.clearAccountView.setVisibility(View.VISIBLE);
            }
        } else {
            // For an empty field the check-code view keeps its label but is disabled, under the
            // same type and pendingFlag condition as the non-empty branch.
            if(fragment.checkCodeView != null && fragment.currentLoginType == 2 && !fragment.pendingFlag) {
                fragment.checkCodeView.setText(R.string.login_get_check_code);
                fragment.checkCodeView.setEnabled(false);
            }
            if(fragment.loginButton != null) {
                // With empty text, login is disabled whatever currentLoginType is.
                fragment.loginButton.setEnabled(false);
            }
            if(fragment.clearAccountView != null) {
                // INVISIBLE rather than GONE keeps the control's layout space, so neighbouring
                // views do not shift as the field empties and fills.
                fragment.clearAccountView.setVisibility(View.INVISIBLE);
            }
        }
        AppMethodBeat.o(15543);
    }
}
