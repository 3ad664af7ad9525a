package com.aldazo.evtaria.speakerclient.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * A sheet that slides up from the bottom of the screen: subclasses build its content in builder() (into
 * mDialog, as wide as mDisplay), then show() it.
 */
public abstract class AbstractActionSheet {
    protected final Context mContext;
    protected final Display mDisplay;
    protected final Dialog mDialog;

    public AbstractActionSheet(Context context) {
        mContext = context;
        mDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        }
    }

    public abstract AbstractActionSheet builder();

    public void show() {
        mDialog.show();
    }
}
