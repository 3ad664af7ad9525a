/*
 * Keeps the send button enabled only while the input box holds text, rechecking after every edit.
 */
package com.aldazo.evtaria.speakerclient.ui.history;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HistorySearchWatcher implements TextWatcher {
    final HistoryFragment fragment;

    HistorySearchWatcher(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        AppMethodBeat.i(84444);
        // The text is read from the fragment's input box rather than the editable argument, so the
        // result always reflects that box.
        String content = fragment.inputEditText.getText().toString();
        // isEmpty only tests for length 0, so "  " enables the button; the send listener then
        // trims it to "" before checkInput.
        if (TextUtils.isEmpty(content)) {
            fragment.sendButton.setEnabled(false);
        } else {
            fragment.sendButton.setEnabled(true);
        }
        AppMethodBeat.o(84444);
    }
}
