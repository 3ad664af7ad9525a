/*
 * Handles a click on the feedback screen's submit control. It reports the click to the PluginAgent
 * aspect with a join point built from a static description made once in the static initializer,
 * then calls the fragment's onSubmitFeedback. All submit logic stays in the fragment.
 */
package com.aldazo.evtaria.speakerclient.ui.account.feedback;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class FeedbackSubmitListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final FeedbackFragment fragment;

    static {
        AppMethodBeat.i(73442);
        ajc$preClinit();
        AppMethodBeat.o(73442);
    }

    FeedbackSubmitListener(FeedbackFragment fragment) {this.fragment = fragment;}

    private static void ajc$preClinit() {
        AppMethodBeat.i(73445);
        Factory factory = new Factory("FeedbackFragment.java", FeedbackSubmitListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.account.feedback.FeedbackFragment$2",
                "android.view.View", "v", "", "void"), 102);
        AppMethodBeat.o(73445);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(73441);
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        fragment.onSubmitFeedback();
        AppMethodBeat.o(73441);
    }
}
