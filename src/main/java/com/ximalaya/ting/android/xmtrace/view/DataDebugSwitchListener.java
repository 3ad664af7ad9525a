/*
 * Handles the data-debug check box of TraceSettingDialog. Each change is first reported to
 * PluginAgent's aspect instance as a JoinPoint built from this class's static part, and only then
 * is XMTraceApi's upload debug flag set to the new checked state. The static part is created once
 * in the static initializer from a fixed method signature, and every callback reuses it.
 */
package com.ximalaya.ting.android.xmtrace.view;

import android.widget.CompoundButton;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class DataDebugSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final TraceSettingDialog dialog;
    DataDebugSwitchListener(TraceSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppMethodBeat.i(93806);
        // this.joinPoint reads the static StaticPart field, not the local being declared. The
        // boolean is boxed so it can sit in the JoinPoint's argument list.
        JoinPoint joinPoint = Factory.makeJP(this.joinPoint, this, this, buttonView, Conversions.booleanObject(isChecked));
        PluginAgent.aspectOf().onCheckedChanged(joinPoint);
        XMTraceApi.getInstance().setUploadDebug(isChecked);
        AppMethodBeat.o(93806);
    }

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        AppMethodBeat.i(93810);
        initJoinPoint();
        AppMethodBeat.o(93810);
    }

    private static void initJoinPoint() {
        AppMethodBeat.i(93814);
        Factory factory = new Factory("TraceSettingDialog.java", DataDebugSwitchListener.class);
        // The signature names TraceSettingDialog$2 as the declaring type, with parameters
        // CompoundButton buttonView and boolean isChecked and a void return.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged",
                "com.ximalaya.ting.android.xmtrace.view.TraceSettingDialog$2", "android.widget.CompoundButton:" +
                        "boolean", "buttonView:isChecked", "", "void"), 82);
        AppMethodBeat.o(93814);
    }
}
