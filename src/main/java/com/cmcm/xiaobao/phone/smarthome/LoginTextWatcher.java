/*
 * After each edit, shows the clear button when the trimmed text is non-blank and asks the fragment
 * to refresh the login button state.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoginTextWatcher implements TextWatcher {
    final View clearButton;
    final SmartHomeLoginFragment fragment;

    LoginTextWatcher(SmartHomeLoginFragment fragment, View clearButton) {
        this.fragment = fragment;
        this.clearButton = clearButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        AppMethodBeat.i(6374);
        // Only the trimmed text decides here: a field of spaces hides the button (8, View.GONE),
        // and focus is not checked.
        this.clearButton.setVisibility(TextUtils.isEmpty(s.toString().trim()) ? 8 : 0);
        this.fragment.updateLoginButtonState();
        AppMethodBeat.o(6374);
    }
}
