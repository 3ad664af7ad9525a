/*
 * Shows a text field's clear button only while the field has focus and holds non-blank text.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class InputFocusListener implements View.OnFocusChangeListener {
    final View clearButton;
    final EditText input;
    final SmartHomeLoginFragment fragment;

    InputFocusListener(SmartHomeLoginFragment fragment, EditText input, View clearButton) {
        this.fragment = fragment;
        this.input = input;
        this.clearButton = clearButton;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        AppMethodBeat.i(6377);
        // The text is trimmed, so a field holding only spaces counts as empty and hides the
        // button.
        String content = this.input.getText().toString().trim();
        int i;
        // 0 is View.VISIBLE and 8 is View.GONE, so losing focus always hides the button.
        if (hasFocus && !TextUtils.isEmpty(content)) {
            i = 0;
        } else {
            i = 8;
        }
        this.clearButton.setVisibility(i);
        AppMethodBeat.o(6377);
    }
}
