package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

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
}
