/*
 * Click handler for the cannot-support dialog's button: after passing a join point for
 * onClick(View) to PluginAgent, it dismisses the dialog and then calls its closeListener, if any.
 * The join point's static part is prepared once in the class initializer.
 */
package com.aldazo.evtaria.speakerclient.widget.dialog;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CannotSupportDialogClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CannotSupportDialog dialog;

    static {
        AppMethodBeat.i(129136);
        initJoinPoints();
        AppMethodBeat.o(129136);
    }

    CannotSupportDialogClickListener(CannotSupportDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(129137);
        Factory aspectFactory = new Factory("CannotSupportDialog.java", CannotSupportDialogClickListener.class);
        onClickStaticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.widget.dialog.CannotSupportDialog$1", "android.view.View", "v", "", "void"), 42);
        AppMethodBeat.o(129137);
    }

    public void onClick(View v) {
        AppMethodBeat.i(129135);
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Dismissal comes first, so the close callback runs after the dialog has been asked to
        // close.
        this.dialog.dismiss();
        // A null listener skips the callback but the dialog still closes.
        if (this.dialog.closeListener != null) {
            this.dialog.closeListener.onCloseDialog();
        }
        AppMethodBeat.o(129135);
    }
}
