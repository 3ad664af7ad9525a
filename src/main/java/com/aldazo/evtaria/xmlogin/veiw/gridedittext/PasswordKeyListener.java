/*
 * Turns a hardware delete key press into the grid view's delete handling.
 */
package com.aldazo.evtaria.xmlogin.veiw.gridedittext;

import android.view.KeyEvent;
import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PasswordKeyListener implements View.OnKeyListener {
    final GridPasswordView gridView;

    PasswordKeyListener(GridPasswordView gridPasswordView) {
        this.gridView = gridPasswordView;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        AppMethodBeat.i(31948);
        // Action 0 is KeyEvent.ACTION_DOWN and 67 is KEYCODE_DEL, so only the press, not the
        // release, triggers a delete. Returning true consumes the event, and other keys return
        // false so they get default handling.
        if (keyEvent.getAction() == 0 && keyEvent.getKeyCode() == 67) {
            this.gridView.impl.onDelete();
            AppMethodBeat.o(31948);
            return true;
        }
        AppMethodBeat.o(31948);
        return false;
    }
}
