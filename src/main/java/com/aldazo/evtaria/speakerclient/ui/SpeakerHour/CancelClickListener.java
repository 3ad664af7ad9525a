/*
 * Click handler for the time dialog's cancel button. It builds an AspectJ join point for the
 * click, hands it to the tracking aspect, and then dismisses the dialog. The static join-point
 * descriptor is built once when the class loads, so each click only creates the per-call join
 * point.
 */
package com.aldazo.evtaria.speakerclient.ui.SpeakerHour;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

class CancelClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PickTimeDialog dialog;

    static {
        AppMethodBeat.i(66432);
        ajc$preClinit();
        AppMethodBeat.o(66432);
    }

    CancelClickListener(PickTimeDialog dialog) {
        this.dialog = dialog;
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(66434);
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("PickTimeDialog.java", CancelClickListener.class);
        // The signature describes PickTimeDialog$1.onClick(View), not this class's own name, and
        // that is what every join point from this listener carries.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.SpeakerHour.PickTimeDialog$1", "android.view.View", "v", "", "void"), 64);
        AppMethodBeat.o(66434);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(66431);
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, v);
        // 交给埋点切面记录点击
        PluginAgent.aspectOf().onClick(joinPoint);
        // Dismissal comes after the aspect call, so the click is handed to tracking before the
        // dialog closes.
        dialog.dismiss();
        AppMethodBeat.o(66431);
    }
}
