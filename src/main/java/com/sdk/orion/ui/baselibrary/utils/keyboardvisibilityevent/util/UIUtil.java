/*
 * Opens and closes the soft keyboard through the system InputMethodManager: showing works on a
 * given EditText, while hiding needs only the activity, whose focused view supplies the window
 * token.
 */
package com.sdk.orion.ui.baselibrary.utils.keyboardvisibilityevent.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Shows and hides the soft keyboard. */
public class UIUtil {

    public static void showKeyboard(Context context, EditText target) {
        if (context == null || target == null) return;
        // The EditText takes focus first so that it is the view the keyboard is asked to serve.
        target.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        // When no view has focus, the decor view still carries the window's token, so the keyboard
        // can be hidden anyway.
        if (focus == null) focus = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
