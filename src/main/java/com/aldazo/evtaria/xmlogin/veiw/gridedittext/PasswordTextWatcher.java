/*
 * Mirrors edits in the view's hidden input field into the per-cell arrays. The field is kept
 * holding only the first cell's character, so the text length tells what happened. One character
 * fills cell 0, two means a new character was typed after it, exactly len means a paste, and any
 * other non-empty length clears every cell. The last three cases reset the field to cell 0's
 * value, and updateInputState runs after every non-null change.
 */
package com.aldazo.evtaria.xmlogin.veiw.gridedittext;

import android.text.Editable;
import android.text.TextWatcher;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PasswordTextWatcher implements TextWatcher {
    final GridPasswordView gridView;

    PasswordTextWatcher(GridPasswordView gridPasswordView) {
        this.gridView = gridPasswordView;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int cellIndex;
        int i5;
        AppMethodBeat.i(31946);
        if (charSequence == null) {
            AppMethodBeat.o(31946);
            return;
        }
        String text = charSequence.toString();
        // Length 1 stores only strings[0] and leaves pwds[0] untouched.
        if (text.length() == 1) {
            this.gridView.strings[0] = text;
            GridPasswordView.notifyTextChanged(this.gridView);
        } else if (text.length() == 2) {
            // The input field keeps only the first character; the new one goes into the next empty cell
            String newChar = text.substring(1);
            // Example: with cells [1,2,null,null] and text "15", the 5 goes into cell 2. If no
            // cell is null, the character is dropped.
            for (cellIndex = 0; cellIndex < this.gridView.strings.length; cellIndex++) {
                if (this.gridView.strings[cellIndex] == null) {
                    this.gridView.strings[cellIndex] = newChar;
                    this.gridView.pwds[cellIndex].setText(newChar);
                    GridPasswordView.notifyTextChanged(this.gridView);
                    break;
                }
            }
            // The watcher is detached while the field is reset, so setText doesn't call back into
            // this method. The caret goes after the single remaining character.
            this.gridView.delEditText.removeTextChangedListener(this);
            this.gridView.delEditText.setText(this.gridView.strings[0]);
            if (this.gridView.delEditText.getText().length() >= 1) {
                this.gridView.delEditText.setSelection(1);
            }
            this.gridView.delEditText.addTextChangedListener(this);
        } else if (text.length() == this.gridView.len) {
            // A full-length paste fills every cell
            for (cellIndex = 0; cellIndex < this.gridView.strings.length; cellIndex = i5) {
                i5 = cellIndex + 1;
                String digit = text.substring(cellIndex, i5);
                this.gridView.strings[cellIndex] = digit;
                this.gridView.pwds[cellIndex].setText(digit);
                GridPasswordView.notifyTextChanged(this.gridView);
            }
            this.gridView.delEditText.removeTextChangedListener(this);
            this.gridView.delEditText.setText(this.gridView.strings[0]);
            if (this.gridView.delEditText.getText().length() >= 1) {
                this.gridView.delEditText.setSelection(1);
            }
            this.gridView.delEditText.addTextChangedListener(this);
        } else if (text.length() != 0) {
            // After clearing, strings[0] is null, so the field is set empty and no caret position
            // is set.
            for (i5 = 0; i5 < this.gridView.strings.length; i5++) {
                this.gridView.strings[i5] = null;
                this.gridView.pwds[i5].setText(null);
                GridPasswordView.notifyTextChanged(this.gridView);
            }
            this.gridView.delEditText.removeTextChangedListener(this);
            this.gridView.delEditText.setText(this.gridView.strings[0]);
            if (this.gridView.delEditText.getText().length() >= 1) {
                this.gridView.delEditText.setSelection(1);
            }
            this.gridView.delEditText.addTextChangedListener(this);
        }
        // Also runs for empty text, which changes no cell.
        GridPasswordView.updateInputState(this.gridView);
        AppMethodBeat.o(31946);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
}
