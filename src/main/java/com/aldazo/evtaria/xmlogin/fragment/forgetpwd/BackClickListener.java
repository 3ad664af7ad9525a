/*
 * Handles clicks on the forgot-password page's title-bar back button. It reports each click to
 * PluginAgent with a join point built once at class load. It then finishes the owning fragment
 * through XmForgetPwdFragment.closeFragment with flag true.
 */
package com.aldazo.evtaria.xmlogin.fragment.forgetpwd;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    final XmForgetPwdFragment fragment;

    BackClickListener(XmForgetPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(17297);
        PluginAgent.aspectOf().onClick(Factory.makeJP(clickJoinPoint, this, this, v));
        XmForgetPwdFragment.closeFragment(fragment, true);
        AppMethodBeat.o(17297);
    }

    /**
     * Must stay above the static block: static initializers run in textual order, so an "= null"
     * placed below the block would wipe the value that initJoinPoints sets.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        AppMethodBeat.i(17298);
        initJoinPoints();
        AppMethodBeat.o(17298);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(17301);
        Factory factory = new Factory("XmForgetPwdFragment.java", BackClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.xmlogin.fragment.forgetpwd.XmForgetPwdFragment$1", "android.view.View", "v", "", "void"), 69);
        AppMethodBeat.o(17301);
    }

}
