/*
 * Keeps WakeWordBuildActivity's clear button and build action in step with whether the input field
 * has text. Only afterTextChanged acts, so each edit is judged on the text as it ends up.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class WakeWordTextWatcher implements TextWatcher {

    final WakeWordBuildActivity activity;

    WakeWordTextWatcher(WakeWordBuildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // TextUtils.isEmpty treats null and zero length alike. For example, deleting the last
        // character hides the clear button and disables build, while typing one character shows it
        // and enables build.
        if (!TextUtils.isEmpty(s)) {
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.setBuildEnabled(true);
        } else {
            activity.setBuildEnabled(false);
            activity.clearButton.setVisibility(View.GONE);
        }
    }
}
