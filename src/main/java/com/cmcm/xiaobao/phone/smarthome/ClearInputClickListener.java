/*
 * Clears a text field when its clear button is tapped. The click is first reported to the tracing
 * agent through a join point whose static part is built once when the class loads.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;
import android.widget.EditText;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClearInputClickListener implements View.OnClickListener {
    // Static join point used for click tracing
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final SmartHomeLoginFragment fragment;
    final EditText input;

    static {
        AppMethodBeat.i(6382);
        // Runs in the static initializer, so the shared static part is set before any onClick can
        // use it.
        initJoinPoints();
        AppMethodBeat.o(6382);
    }

    ClearInputClickListener(SmartHomeLoginFragment fragment, EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(6384);
        Factory factory = new Factory("SmartHomeLoginFragment.java", ClearInputClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeLoginFragment$7", "android.view.View", "view", "", "void"), 276);
        AppMethodBeat.o(6384);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(6380);
        // Each click pairs the static part with this listener and the clicked view. The tracing
        // agent receives that join point before the field is emptied.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        PluginAgent.aspectOf().onClick(joinPoint);
        this.input.getText().clear();
        AppMethodBeat.o(6380);
    }
}
