package com.ximalaya.ting.android.xmtrace.view;
import android.widget.CompoundButton;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
/**
 * 测试环境
 */
class UatEnvListener implements CompoundButton.OnCheckedChangeListener {
    final TraceSettingDialog dialog;
    UatEnvListener(TraceSettingDialog dialog) {
        this.dialog = dialog;
    }
    /**
     * Fires both when this button is checked and when it is unchecked. Only checking sets level 1,
     * the same value bindViews maps to the UAT button.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every change is reported to PluginAgent's aspect, including the uncheck that changes no
        // setting.
        JoinPoint joinPoint = Factory.makeJP(this.joinPoint, this, this, buttonView, Conversions.booleanObject(isChecked));
        PluginAgent.aspectOf().onCheckedChanged(joinPoint);
        if (isChecked) {
            XMTraceApi.getInstance().setServiceLevel(1);
        }
    }
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoint();
    }
    /**
     * The signature names TraceSettingDialog$5 as the declaring type, so tracked events carry that
     * name rather than this class's name.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("TraceSettingDialog.java", UatEnvListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged",
                "com.ximalaya.ting.android.xmtrace.view.TraceSettingDialog$5", "android.widget.CompoundButton:" +
                        "boolean", "buttonView:isChecked", "", "void"), 118);
    }
}
