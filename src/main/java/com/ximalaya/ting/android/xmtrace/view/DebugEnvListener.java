package com.ximalaya.ting.android.xmtrace.view;
import android.widget.CompoundButton;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
/**
 * 调试环境
 */
class DebugEnvListener implements CompoundButton.OnCheckedChangeListener {
    final TraceSettingDialog dialog;
    DebugEnvListener(TraceSettingDialog dialog) {
        this.dialog = dialog;
    }
    /**
     * Fires both when this button is checked and when it is unchecked. Only checking sets level 3,
     * the same value bindViews maps to the debug button.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every change is reported to PluginAgent's aspect, including the uncheck that changes no
        // setting.
        JoinPoint joinPoint = Factory.makeJP(this.joinPoint, this, this, buttonView, Conversions.booleanObject(isChecked));
        PluginAgent.aspectOf().onCheckedChanged(joinPoint);
        if (isChecked) {
            XMTraceApi.getInstance().setServiceLevel(3);
        }
    }
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoint();
    }
    /**
     * The signature names TraceSettingDialog$4 as the declaring type, so tracked events carry that
     * name rather than this class's name.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("TraceSettingDialog.java", DebugEnvListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged",
                "com.ximalaya.ting.android.xmtrace.view.TraceSettingDialog$4", "android.widget.CompoundButton:" +
                        "boolean", "buttonView:isChecked", "", "void"), 118);
    }
}
