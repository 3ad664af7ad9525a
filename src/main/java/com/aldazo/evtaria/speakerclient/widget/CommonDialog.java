package com.aldazo.evtaria.speakerclient.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * The app's common two-button dialog as its callers hold it; the dialog itself is CommonDialog2, which
 * DialogUtil and DialogUtils build.
 */
public abstract class CommonDialog extends Dialog {

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Text colour (a colour resource) of one of the DialogInterface buttons. */
    public abstract void setButtonColor(int which, int color);

    public void setButtonTextColor(int which, int color) {
        setButtonColor(which, color);
    }
}
