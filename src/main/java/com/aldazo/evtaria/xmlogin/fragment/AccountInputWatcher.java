/*
 * Keeps the login button's enabled state in step with text entry: after each edit of the watched
 * field, the button is enabled only when that text and the text in the fragment's usernameEdit are
 * both non-empty.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AccountInputWatcher implements TextWatcher {

    final XMLoginFragment fragment;

    AccountInputWatcher(XMLoginFragment loginFragment) {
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
        AppMethodBeat.i(14879);
        // A null or empty edit always disables the button. usernameEdit is read from the fragment
        // at event time, so a missing view or empty username also keeps the button disabled.
        if(s != null && !TextUtils.isEmpty(s.toString())) {
            if(fragment.loginButton != null) {
                fragment.loginButton.setEnabled(fragment.usernameEdit != null && fragment.usernameEdit.getText() != null && !TextUtils.isEmpty(fragment.usernameEdit.getText().toString()));
            }
        } else {
            if(fragment.loginButton != null) {
                fragment.loginButton.setEnabled(false);
            }
        }
        AppMethodBeat.o(14879);
    }
}
