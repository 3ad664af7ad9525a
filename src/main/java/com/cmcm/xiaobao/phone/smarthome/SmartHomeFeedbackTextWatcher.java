/*
 * Keeps the feedback submit control enabled only while the fragment reports no empty input,
 * rechecking after every text change.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SmartHomeFeedbackTextWatcher implements TextWatcher {

    final SmartHomeFeedbackFragment fragment;

    SmartHomeFeedbackTextWatcher(SmartHomeFeedbackFragment fragment) {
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
        AppMethodBeat.i(6134);
        // Either branch leaves the control enabled exactly when hasEmptyInput() is false; the
        // trimmed text of s only decides which branch does it.
        if (TextUtils.isEmpty(s.toString().trim())) {
            fragment.submitView.setEnabled(!fragment.hasEmptyInput());
        } else {
            if (fragment.hasEmptyInput()) {
                fragment.submitView.setEnabled(false);
            } else {
                fragment.submitView.setEnabled(true);
            }
        }
        AppMethodBeat.o(6134);
    }
}
