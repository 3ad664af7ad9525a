/*
 * Bottom-anchored, non-cancelable dialog inflated from dialog_cannot_support; its
 * tv_cannot_support view dismisses it and then notifies closeListener when one is set.
 */
package com.aldazo.evtaria.speakerclient.widget.dialog;

import android.content.Context;
import android.view.Gravity;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.listener.CloseDialogListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class CannotSupportDialog extends CustomDialog {
    /**
     * Package-visible so the click listener can read it; it stays null until assigned, and then a
     * click only dismisses.
     */
    CloseDialogListener closeListener;

    public CannotSupportDialog(Context context) {
        super(context);
        AppMethodBeat.i(129139);
        setGravity(Gravity.BOTTOM);
        setCancelable(false);
        AppMethodBeat.o(129139);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(129140);
        findView(R.id.tv_cannot_support).setOnClickListener(new CannotSupportDialogClickListener(this));
        AppMethodBeat.o(129140);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cannot_support;
    }
}
