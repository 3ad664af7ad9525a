package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class KeyboardUtil2 {
    public static void hideKeyboard(EditText editText, Context context) {
        AppMethodBeat.i(122436);
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        AppMethodBeat.o(122436);
    }
}
