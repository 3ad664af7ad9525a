/*
 * Handles the developer-debug check box of TraceSettingDialog. Every toggle is first passed to
 * PluginAgent's aspect instance as a JoinPoint, then XMTraceApi's dev debug flag is set to the
 * checked state. The JoinPoint's static part is built once when the class loads and shared by
 * every callback, so the signature it describes never changes.
 */
package com.ximalaya.ting.android.xmtrace.view;

import android.widget.CompoundButton;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class DebugSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final TraceSettingDialog dialog;
    DebugSwitchListener(TraceSettingDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppMethodBeat.i(93760);
        // this.joinPoint is the static StaticPart field, not the local on this line; isChecked is
        // boxed for the argument list.
        JoinPoint joinPoint = Factory.makeJP(this.joinPoint, this, this, buttonView, Conversions.booleanObject(isChecked));
        PluginAgent.aspectOf().onCheckedChanged(joinPoint);
        XMTraceApi.getInstance().setDevDebug(isChecked);
        AppMethodBeat.o(93760);
    }

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        AppMethodBeat.i(93785);
        initJoinPoint();
        AppMethodBeat.o(93785);
    }

    private static void initJoinPoint() {
        AppMethodBeat.i(93793);
        Factory factory = new Factory("TraceSettingDialog.java", DebugSwitchListener.class);
        // The signature records TraceSettingDialog$1 as the declaring type of
        // onCheckedChanged(CompoundButton, boolean), not this class's own name.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged",
                "com.ximalaya.ting.android.xmtrace.view.TraceSettingDialog$1", "android.widget.CompoundButton:" +
                        "boolean", "buttonView:isChecked", "", "void"), 72);
        AppMethodBeat.o(93793);
    }
}
