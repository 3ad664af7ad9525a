/*
 * Asks the input method service to show the soft keyboard for an EditText, fetching the
 * InputMethodManager from the context on each call.
 */
package com.aldazo.evtaria.speakerclient.utils.keyboard;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public final class KeyboardUtils {

    /**
     * 显示软键盘
     */
    public static void showKeyboard(Context context, EditText editText) {
        AppMethodBeat.i(127757);
        // A null context or EditText returns quietly without touching the input method service.
        if (context == null || editText == null) {
            AppMethodBeat.o(127757);
            return;
        }
        final InputMethodManager imm = getInputMethodManager(context);
        // SHOW_IMPLICIT marks the request as not explicitly made by the user.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        AppMethodBeat.o(127757);
    }


    /**
     * 获得InputMethodManager
     */
    private static InputMethodManager getInputMethodManager(Context context) {
        AppMethodBeat.i(127761);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        AppMethodBeat.o(127761);
        return imm;
    }
}
