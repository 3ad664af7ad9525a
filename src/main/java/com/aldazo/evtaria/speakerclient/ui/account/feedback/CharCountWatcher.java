/*
 * Watches the feedback text field and, after each edit, writes the current character count into a
 * counter view, recolors that view, and asks the fragment to refresh its submit button. Only
 * afterTextChanged does any work.
 */
package com.aldazo.evtaria.speakerclient.ui.account.feedback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CharCountWatcher implements TextWatcher {
    final FeedbackFragment fragment;
    final TextView counterView;

    CharCountWatcher(FeedbackFragment fragment, TextView counterView) {
        this.fragment = fragment;
        this.counterView = counterView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        AppMethodBeat.i(73437);
        final int len = s.toString().length();
        // For example, an empty field shows 0 in color_count, and typing "ok" shows 2 in
        // main_theme_color.
        final int color = len > 0 ? R.color.main_theme_color : R.color.color_count;
        counterView.setTextColor(ContextCompat.getColor(fragment.getActivity(), color));
        counterView.setText(String.valueOf(len));
        // Runs after every edit, so the fragment re-evaluates the submit button each time the text
        // changes.
        fragment.updateSubmitButton();
        AppMethodBeat.o(73437);
    }

}
