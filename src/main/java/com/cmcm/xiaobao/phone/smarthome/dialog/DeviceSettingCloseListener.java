/*
 * Handles the close control of DeviceSettingDialog: it reports the click to PluginAgent through an
 * AspectJ join point, then dismisses the dialog with no other effect.
 */
package com.cmcm.xiaobao.phone.smarthome.dialog;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

class DeviceSettingCloseListener implements View.OnClickListener {
    /**
     * Built once when the class loads; every click reuses it, and only the view differs per join
     * point.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final DeviceSettingDialog dialog;

    static {
        AppMethodBeat.i(16193);
        initJoinPoints();
        AppMethodBeat.o(16193);
    }

    DeviceSettingCloseListener(DeviceSettingDialog deviceSettingDialog) {
        this.dialog = deviceSettingDialog;
    }

    // Builds the static join point used to trace onClick
    private static void initJoinPoints() {
        AppMethodBeat.i(16195);
        org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("DeviceSettingDialog.java", DeviceSettingCloseListener.class);
        // Traced clicks are recorded under DeviceSettingDialog$1.onClick(View v).
        joinPointStaticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.dialog.DeviceSettingDialog$1", "android.view.View", "v", "", "void"), 72);
        AppMethodBeat.o(16195);
    }


    @Override 
    public void onClick(View view) {
        AppMethodBeat.i(16192);
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPointStaticPart, this, this, view);
        // Tracing runs first, so if PluginAgent throws, dismiss is not reached.
        PluginAgent.aspectOf().onClick(joinPoint);
        this.dialog.dismiss();
        AppMethodBeat.o(16192);
    }
}
