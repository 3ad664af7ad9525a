/*
 * Bottom-anchored help dialog inflated from dialog_blueth_empty whose close icon dismisses it;
 * back-press and outside-tap cancelling are turned off.
 */
package com.aldazo.evtaria.speakerclient.widget.dialog;

import android.content.Context;
import android.view.Gravity;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class BluetoothHelpDialog extends CustomDialog {
    public BluetoothHelpDialog(Context context) {
        super(context);
        AppMethodBeat.i(129133);
        setGravity(Gravity.BOTTOM);
        setCancelable(false);
        AppMethodBeat.o(129133);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(129134);
        // Runs from the CustomDialog constructor, before this constructor's gravity and cancelable
        // calls.
        findView(R.id.iv_close_view).setOnClickListener(new BluetoothHelpDialogClickListener(this));
        AppMethodBeat.o(129134);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_blueth_empty;
    }
}
