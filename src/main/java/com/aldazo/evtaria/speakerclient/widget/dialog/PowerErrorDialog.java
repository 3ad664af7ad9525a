/*
 * Bottom-anchored, non-cancelable dialog inflated from dialog_power_error, whose tv_power_error
 * view dismisses it and then runs an optional close callback; setButtonIcon swaps the connect
 * button image and returns the dialog for chaining.
 */
package com.aldazo.evtaria.speakerclient.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.listener.CloseDialogListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class PowerErrorDialog extends CustomDialog {
    CloseDialogListener closeListener;
    private int iconRes = 0;

    public PowerErrorDialog(Context context) {
        // Delegates with no close callback, so a click only dismisses.
        this(context, null);
    }

    public PowerErrorDialog(Context context, CloseDialogListener closeListener) {
        super(context);
        AppMethodBeat.i(129245);
        // Assigned after super, which works because the listener reads it only on click, after
        // construction.
        this.closeListener = closeListener;
        setGravity(Gravity.BOTTOM);
        setCancelable(false);
        AppMethodBeat.o(129245);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(129246);
        findView(R.id.tv_power_error).setOnClickListener(new PowerErrorDialogClickListener(this));
        AppMethodBeat.o(129246);
    }

    public PowerErrorDialog setButtonIcon(@DrawableRes int icon) {
        AppMethodBeat.i(129247);
        ((ImageView) findView(R.id.iv_button_connect)).setImageResource(icon);
        AppMethodBeat.o(129247);
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_power_error;
    }
}
