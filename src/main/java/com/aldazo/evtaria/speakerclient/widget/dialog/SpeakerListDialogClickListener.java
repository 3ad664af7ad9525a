/*
 * Click handler for the mask view of the top speaker-list dialog: each click passes a join point
 * for onClick(View) to PluginAgent and then dismisses the dialog. The join point's static part is
 * built once in the class initializer.
 */
package com.aldazo.evtaria.speakerclient.widget.dialog;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SpeakerListDialogClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ContentTopSpeakerListDialog dialog;

    static {
        AppMethodBeat.i(129200);
        initJoinPoints();
        AppMethodBeat.o(129200);
    }

    SpeakerListDialogClickListener(ContentTopSpeakerListDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(129201);
        Factory aspectFactory = new Factory("ContentTopSpeakerListDialog.java", SpeakerListDialogClickListener.class);
        onClickStaticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.widget.dialog.ContentTopSpeakerListDialog$1", "android.view.View", "v", "", "void"), 91);
        AppMethodBeat.o(129201);
    }

    public void onClick(View v) {
        AppMethodBeat.i(129199);
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Dismisses without opening the add-devices screen, unlike the ll_parent click.
        this.dialog.dismiss();
        AppMethodBeat.o(129199);
    }
}
