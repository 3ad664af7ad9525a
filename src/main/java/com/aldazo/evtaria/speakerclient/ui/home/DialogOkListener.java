/*
 * Handles the OK button of the home guide dialog: it reports the click to the tracer, logs it,
 * slides the given layout away and then calls HomeActivity.resetMiniPlayerPending. Unlike the
 * cancel handler, it receives the view to hide as a parameter instead of reading it from the
 * dialog.
 */
package com.aldazo.evtaria.speakerclient.ui.home;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.feature.anim.SlideAnimations;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class DialogOkListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final HomeGuideDialog dialog;

    /**
     * The view that is animated and hidden on click; the dialog itself is used only to build the
     * slide-down animation.
     */
    final RelativeLayout layout;

    static {
        AppMethodBeat.i(86030);
        initJoinPoints();
        AppMethodBeat.o(86030);
    }

    DialogOkListener(HomeGuideDialog dialog, RelativeLayout layout) {
        this.dialog = dialog;
        this.layout = layout;
    }

    // Builds the static join point that the click tracer receives for onClick
    private static void initJoinPoints() {
        AppMethodBeat.i(86031);
        Factory factory;
        clickJoinPoint = (factory = new Factory("WindowsDialogDialog.java", DialogOkListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.home.WindowsDialogDialog$1",
                "android.view.View", "v", "", "void"), 73);
        AppMethodBeat.o(86031);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(86029);
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        AppLogger.info("WindowsDialogDialog", "ok on click");
        Animation animation = SlideAnimations.createSlideDownAnimation(dialog);
        layout.setAnimation(animation);
        layout.setVisibility(View.GONE);
        // HomeCardCallback sets HomeActivity.miniPlayerPending to true when it shows a new card;
        // confirming here ends with this static reset call, after the layout is already hidden.
        HomeActivity.resetMiniPlayerPending();
        AppMethodBeat.o(86029);
    }
}
