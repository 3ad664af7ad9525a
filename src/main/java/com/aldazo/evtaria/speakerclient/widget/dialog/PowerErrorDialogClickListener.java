/*
 * Click handler for the power-error dialog's button: it passes a join point for onClick(View) to
 * PluginAgent, dismisses the dialog, and then calls the dialog's close callback when one was
 * supplied. The join point's static part is created once during class initialization.
 */
package com.aldazo.evtaria.speakerclient.widget.dialog;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PowerErrorDialogClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PowerErrorDialog dialog;

    static {
        AppMethodBeat.i(129243);
        initJoinPoints();
        AppMethodBeat.o(129243);
    }

    PowerErrorDialogClickListener(PowerErrorDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(129244);
        Factory aspectFactory = new Factory("PowerErrorDialog.java", PowerErrorDialogClickListener.class);
        onClickStaticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.widget.dialog.PowerErrorDialog$1", "android.view.View", "v", "", "void"), 49);
        AppMethodBeat.o(129244);
    }

    public void onClick(View v) {
        AppMethodBeat.i(129242);
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        // The callback is read from the dialog at click time, not captured when this listener was
        // built.
        this.dialog.dismiss();
        // Null when the one-argument constructor was used or null was passed; then only dismissal
        // happens.
        if (this.dialog.closeListener != null) {
            this.dialog.closeListener.onCloseDialog();
        }
        AppMethodBeat.o(129242);
    }
}
