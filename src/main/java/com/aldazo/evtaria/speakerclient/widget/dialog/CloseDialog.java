package com.aldazo.evtaria.speakerclient.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.aldazo.evtaria.speakerclient.R;

/**
 * The tip the Wi-Fi setup's fail screen shows from the second failure on; its close button
 * dismisses it.
 */
public class CloseDialog extends Dialog {

    public CloseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_close_e2);
        findViewById(R.id.close).setOnClickListener(v -> dismiss());
    }
}
