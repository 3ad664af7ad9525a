/*
 * Click handler for the time dialog's confirm button. It first passes a join point for the click
 * to the tracking aspect, then reports the dialog's current hour and minute to the registered
 * confirm listener. It does not dismiss the dialog itself; the listener receives the dialog so
 * that it can close it.
 */
package com.aldazo.evtaria.speakerclient.ui.SpeakerHour;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

class ConfirmClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PickTimeDialog dialog;

    static {
        AppMethodBeat.i(66444);
        ajc$preClinit();
        AppMethodBeat.o(66444);
    }

    ConfirmClickListener(PickTimeDialog dialog) {
        this.dialog = dialog;
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(66446);
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("PickTimeDialog.java", ConfirmClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.SpeakerHour.PickTimeDialog$2", "android.view.View", "v", "", "void"), 70);
        AppMethodBeat.o(66446);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(66443);
        JoinPoint makeJP = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, v);
        // 交给埋点切面记录点击
        PluginAgent.aspectOf().onClick(makeJP);
        // If no listener is set, the click is only tracked and nothing else happens.
        if (dialog.listener != null) {
            dialog.listener.onConfirm(dialog.hour, dialog.minute, dialog);
        }
        AppMethodBeat.o(66443);
    }
}
