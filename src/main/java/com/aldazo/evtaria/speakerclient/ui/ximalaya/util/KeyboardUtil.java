/*
 * Both methods ask the InputMethodManager to hide the keyboard for the field's window token with
 * no flags. Only closeSoftInputFromWindow tolerates null arguments or a missing manager.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/** Hides the soft keyboard of an input field. */
public class KeyboardUtil {

    public static void closeSoftInputFromWindow(EditText editText, Activity activity) {
        if (editText == null || activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(EditText editText, Context context) {
        // i and o share one id and bracket the body. Without null checks, editText and context
        // must both be non-null here.
        AppMethodBeat.i(122436);
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        AppMethodBeat.o(122436);
    }
}
