/*
 * Handles a delete in the grid password view by clearing the last filled cell and then refreshing
 * the view's input state. strings holds the cell values and pwds the cell widgets, both indexed
 * the same way.
 */
package com.aldazo.evtaria.xmlogin.veiw.gridedittext;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PasswordDeleteListener implements ImeDelBugFixedEditText.OnDeleteListener {
    final GridPasswordView gridView;

    PasswordDeleteListener(GridPasswordView gridPasswordView) {
        this.gridView = gridPasswordView;
    }

    @Override
    public void onDelete() {
        AppMethodBeat.i(31943);
        // Clear the last filled cell, walking back from the end
        int i = this.gridView.strings.length;
        // Example: with strings [1,2,null,null], cells 3 and 2 are cleared although already empty,
        // then cell 1 is cleared, notifies once and the loop stops. If every cell is null, no
        // notification fires.
        while (true) {
            i--;
            if (i >= 0) {
                if (this.gridView.strings[i] != null) {
                    this.gridView.strings[i] = null;
                    this.gridView.pwds[i].setText(null);
                    GridPasswordView.notifyTextChanged(this.gridView);
                    break;
                }
                this.gridView.pwds[i].setText(null);
            } else {
                break;
            }
        }
        // Runs even when no cell was cleared.
        GridPasswordView.updateInputState(this.gridView);
        AppMethodBeat.o(31943);
    }
}
