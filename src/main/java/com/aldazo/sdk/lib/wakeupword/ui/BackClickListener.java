/*
 * Handles a back click on the wake word fragment. It first reports the click to PluginAgent as an
 * AspectJ join point, then offers it to the fragment. Only if the fragment declines does it either
 * open the rollback dialog while a switch is in progress or finish the hosting activity.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import android.view.View;

import com.aldazo.sdk.lib.wakeupword.widget.WakeWordRollbackHelper;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

class BackClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer, before any click can arrive, and reused for every join
     * point that onClick creates.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final WakeWordFragment fragment;

    static {
        AppMethodBeat.i(43018);
        initStaticParts();
        AppMethodBeat.o(43018);
    }

    BackClickListener(WakeWordFragment fragment) {
        this.fragment = fragment;
    }

    // Builds the join point description used for click tracing
    private static void initStaticParts() {
        AppMethodBeat.i(43028);
        Factory factory = new Factory("WakeWordFragment.java", BackClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.sdk.lib.wakeupword.ui.WakeWordFragment$1", "android.view.View", "v", "",
                "void"), 59);
        AppMethodBeat.o(43028);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(42990);
        // Passes this listener as both the this and target objects, and the clicked view as the
        // only argument.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        // A true result from handleClickBack means the fragment consumed the click, so nothing
        // else runs.
        if (!fragment.handleClickBack()) {
            // WakeWordSwitchCallback sets switching after the server accepts a switch, and
            // wakeWordId then holds the txid from that response.
            if (fragment.switching) {
                WakeWordRollbackHelper.showRollbackDialog(fragment.getActivity(), fragment.wakeWordId);
            } else {
                fragment.getActivity().finish();
            }
        }
        AppMethodBeat.o(42990);
    }
}
