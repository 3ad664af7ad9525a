package com.sdk.orion.ui.baselibrary.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/** The SDK's progress dialog: a platform spinner with the caller's title and message. */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
    }
}
