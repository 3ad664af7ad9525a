/*
 * Sends a tap on the login button to the fragment's submitLogin after reporting it to the tracing
 * agent, reusing a join-point description built once when the class loads.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

class SmartHomeLoginClickListener implements View.OnClickListener {

    /**
     * Assigned in the static initializer, which runs before any constructor, so onClick can rely
     * on it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    final SmartHomeLoginFragment fragment;

    static {
        AppMethodBeat.i(6339);
        initStaticParts();
        AppMethodBeat.o(6339);
    }

    SmartHomeLoginClickListener(SmartHomeLoginFragment fragment) {
        this.fragment = fragment;
    }

    // Join point description used by the click tracing aspect
    private static void initStaticParts() {
        AppMethodBeat.i(6342);
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("SmartHomeLoginFragment.java", SmartHomeLoginClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeLoginFragment$2", "android.view.View",
                        "v", "", "void"), 101);
        AppMethodBeat.o(6342);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(6336);
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickStaticPart, this, this, v);
        // Tracing runs before submitLogin, so the tap is recorded even if the login attempt
        // throws.
        PluginAgent.aspectOf().onClick(joinPoint);
        fragment.submitLogin();
        AppMethodBeat.o(6336);
    }
}
