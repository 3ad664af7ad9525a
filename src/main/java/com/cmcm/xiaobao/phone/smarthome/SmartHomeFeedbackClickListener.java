/*
 * Routes a tap on the feedback submit control to the fragment's submitFeedback after reporting it
 * to the tracing agent. The join-point description is prepared once when the class loads.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

class SmartHomeFeedbackClickListener implements View.OnClickListener {

    /**
     * Set by the static initializer, so it is ready before the first click.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    final SmartHomeFeedbackFragment fragment;

    static {
        AppMethodBeat.i(6099);
        initStaticParts();
        AppMethodBeat.o(6099);
    }

    SmartHomeFeedbackClickListener(SmartHomeFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    // Join point description used by the click tracing aspect
    private static void initStaticParts() {
        AppMethodBeat.i(6102);
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("SmartHomeFeedbackFragment.java", SmartHomeFeedbackClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeFeedbackFragment$1",
                        "android.view.View", "v", "", "void"), 56);
        AppMethodBeat.o(6102);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(6098);
        // Tracing comes first, so the click is recorded even if submitFeedback throws.
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickStaticPart, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        fragment.submitFeedback();
        AppMethodBeat.o(6098);
    }
}
