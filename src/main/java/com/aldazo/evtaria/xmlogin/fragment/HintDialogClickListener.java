/*
 * Handles a click from the login screen by offering a dialog that asks whether to stay and log in.
 * If the host activity is still alive, it shows a RetainLoginDialog built with the fragment's
 * loginByName and a HintCancelListener, which finishes the fragment on cancel. If the activity is
 * no longer alive, it finishes the fragment directly without a dialog. Static join-point parts,
 * built once at class load, let PluginAgent report both the click and the dialog show.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.aldazo.evtaria.xmlogin.veiw.RetainLoginDialog;
import com.ximalaya.ting.android.xdeviceframework.util.ComponentStateUtil;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.SafeShowDialog;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HintDialogClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    final XMLoginFragment fragment;

    HintDialogClickListener(XMLoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    static {
        AppMethodBeat.i(16443);
        ajc$preClinit();
        AppMethodBeat.o(16443);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(16442);
        PluginAgent.aspectOf().onClick(Factory.makeJP(ajc$tjp_1, this, this, v));
        // The activity is checked before the dialog is created, because the dialog needs a live
        // activity to attach to.
        FragmentActivity activity = fragment.getHostActivity();
        if (ComponentStateUtil.isActivityAlive(activity)) {
            SafeShowDialog dialog = new RetainLoginDialog(activity, fragment.loginByName, new HintCancelListener(this));
            JoinPoint showJoinPoint = Factory.makeJP(ajc$tjp_0, this, dialog);
            // afterDialogShow is reported whether show succeeds or throws. On failure,
            // AppMethodBeat.o runs before the exception is rethrown, so the o call paired with the
            // i call at the start of onClick is not skipped.
            try {
                dialog.show();
            } catch (Throwable e) {
                PluginAgent.aspectOf().afterDialogShow(showJoinPoint);
                AppMethodBeat.o(16442);
                throw e;
            }
            PluginAgent.aspectOf().afterDialogShow(showJoinPoint);
        } else {
            // With no live activity, the fragment closes directly, which matches the result of
            // cancelling the dialog.
            fragment.finish();
        }
        AppMethodBeat.o(16442);
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(16444);
        Factory factory = new Factory("XMLoginFragment.java", HintDialogClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.aldazo.evtaria.xmlogin.veiw.HintKeepOnLoginDialog", "", "", "", "void"),
                253);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.xmlogin.fragment.XMLoginFragment$3", "android.view.View", "v", "", "void"),
                243);
        AppMethodBeat.o(16444);
    }
}
