/*
 * Enforces RequestErrorView's input rules as its EditText changes. In mode 3 it snapshots the text
 * before each edit. If an edit pushes the length past maxLength, or inserts an emoji character, it
 * shows a toast and writes the snapshot back. After every edit in any mode it recomputes the
 * view's enabled state. Writing text back from onTextChanged re-enters this watcher for that
 * nested edit.
 */
package com.aldazo.evtaria.speakerclient.widget.list.request;

import android.text.Editable;
import android.text.TextWatcher;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.utils.EmojiUtils2;
import com.aldazo.evtaria.speakerclient.utils.ToastUtils2;

class RequestTextWatcher implements TextWatcher {

    final RequestErrorView view;

    RequestTextWatcher(RequestErrorView view) {
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text, or text equal to originalText, disables the bar; with originalText "" typing
        // "a" enables it and deleting it again disables it.
        if (view.originalText.equals(editable.toString()) || view.getText().length() == 0) {
            view.updateState(0);
        } else {
            view.updateState(1);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // A snapshot is taken before every edit, wherever it starts in the text.
        if (charSequence != null) {
            if (view.mode == 3) {
                view.previousText = charSequence.toString();
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // 模式 3 下限制字数并拦截表情输入
        if (view.mode == 3) {
            int length = view.getText().length();
            // With maxLength 20, typing a 21st character restores the 20-character snapshot and
            // moves the caret to its end, which also re-enables the bar.
            if (length > view.maxLength) {
                ToastUtils2.showToastResource(R.string.command_input_num_limt_hint);
                view.setText(view.previousText);
                view.setSelection(view.getText().length());

            } else if (length != 0 && before == 0) {
                // Only pure insertions (before == 0) are checked, and only the first inserted
                // character at start is tested.
                if (EmojiUtils2.isEmoji(charSequence.charAt(start))) {
                    view.setText(view.previousText);
                    view.setSelection(view.getText().length());
                    ToastUtils2.showToastResource(R.string.command_input_emojy_hint);
                }
            }
        }
    }
}
