/*
 * Handles the release-environment radio button of TraceSettingDialog. Each check change is
 * reported to PluginAgent's aspect instance as a JoinPoint, whose static part is built once at
 * class load. Only a change to checked sets XMTraceApi's service level to 2, which is the value
 * TraceSettingDialog reads back to pre-select this button.
 */
package com.ximalaya.ting.android.xmtrace.view;

import android.widget.CompoundButton;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 生产环境
 */
class ReleaseEnvListener implements CompoundButton.OnCheckedChangeListener {
    final TraceSettingDialog dialog;
    ReleaseEnvListener(TraceSettingDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppMethodBeat.i(93836);
        // this.joinPoint refers to the shared static part, not the local being declared.
        JoinPoint joinPoint = Factory.makeJP(this.joinPoint, this, this, buttonView, Conversions.booleanObject(isChecked));
        PluginAgent.aspectOf().onCheckedChanged(joinPoint);
        // An uncheck, which happens when another environment is chosen, leaves the service level
        // alone here.
        if (isChecked) {
            XMTraceApi.getInstance().setServiceLevel(2);
        }
        AppMethodBeat.o(93836);
    }

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        AppMethodBeat.i(93838);
        initJoinPoint();
        AppMethodBeat.o(93838);
    }

    private static void initJoinPoint() {
        AppMethodBeat.i(93839);
        Factory factory = new Factory("TraceSettingDialog.java", ReleaseEnvListener.class);
        // The signature lists TraceSettingDialog$3 as the declaring type of the
        // onCheckedChanged(CompoundButton, boolean) method being described.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged",
                "com.ximalaya.ting.android.xmtrace.view.TraceSettingDialog$3", "android.widget.CompoundButton:" +
                        "boolean", "buttonView:isChecked", "", "void"), 118);
        AppMethodBeat.o(93839);
    }
}
