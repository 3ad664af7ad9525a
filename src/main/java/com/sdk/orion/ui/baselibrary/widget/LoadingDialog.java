/*
 * Shows a small loading dialog, centred and without dimming the content behind it, with an
 * optional hint text. It cannot be cancelled at first and becomes cancelable once any key is
 * pressed.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sdk.orion.ui.baselibrary.R;

public class LoadingDialog extends Dialog {

    private TextView loadtext;

    public LoadingDialog(Context context) {
        super(context, R.style.Orion_sdk_ActionSheetDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.orion_sdk_loading_layout, null);
        loadtext = (TextView) view.findViewById(R.id.tv_loading_hint);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.orion_sdk_transparent));
        setContentView(view);
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            // A zero dim amount leaves the content behind the dialog undarkened, while alpha 1
            // keeps the dialog itself fully opaque.
            lp.dimAmount = 0.0f;
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }

        loadtext.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocks dismissal by the back key or an outside touch from the moment the dialog is
        // created.
        setCancelable(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press turns cancelling back on before the default handling runs, so the back
        // key, which the base dialog handles, can then dismiss it.
        setCancelable(true);
        return super.onKeyDown(keyCode, event);
    }

    public void setLoadText(String text) {
        loadtext.setText(text);
    }

}
