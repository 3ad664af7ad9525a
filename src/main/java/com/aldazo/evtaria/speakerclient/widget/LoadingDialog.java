package com.aldazo.evtaria.speakerclient.widget;

import android.content.Context;

/** The app's name for the speaker SDK's loading dialog. */
public class LoadingDialog extends com.sdk.orion.ui.baselibrary.widget.LoadingDialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
