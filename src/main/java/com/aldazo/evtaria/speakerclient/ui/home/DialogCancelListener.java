/*
 * Handles the cancel button of the home guide dialog. Each click is first reported to the click
 * tracer through a join point, then logged, and then the dialog's layout is hidden behind a
 * slide-down animation. The join-point template is built once in the static block, so each click
 * only adds this instance and the clicked view.
 */
package com.aldazo.evtaria.speakerclient.ui.home;

import android.view.View;
import android.view.animation.Animation;

import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.feature.anim.SlideAnimations;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class DialogCancelListener implements View.OnClickListener {
    /**
     * Set once by initJoinPoints in the static block, before any instance exists; onClick needs it
     * to be non-null.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final HomeGuideDialog dialog;

    static {
        AppMethodBeat.i(86033);
        initJoinPoints();
        AppMethodBeat.o(86033);
    }

    DialogCancelListener(HomeGuideDialog dialog) {
        this.dialog = dialog;
    }

    // Builds the static join point that the click tracer receives for onClick
    private static void initJoinPoints() {
        AppMethodBeat.i(86034);
        Factory factory;
        clickJoinPoint = (factory = new Factory("WindowsDialogDialog.java", DialogCancelListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.home.WindowsDialogDialog$2",
                "android.view.View", "v", "", "void"), 90);
        AppMethodBeat.o(86034);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(86032);
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        AppLogger.info("WindowsDialogDialog", "cancel on click");
        // The animation is set before GONE because a parent ViewGroup keeps drawing a child that
        // still has an animation, so the layout slides out instead of vanishing at once.
        Animation animation = SlideAnimations.createSlideDownAnimation(dialog);
        dialog.dialogLayout.setAnimation(animation);
        dialog.dialogLayout.setVisibility(View.GONE);
        AppMethodBeat.o(86032);
    }
}
