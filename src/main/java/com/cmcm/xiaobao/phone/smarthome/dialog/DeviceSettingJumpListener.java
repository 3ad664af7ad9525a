/*
 * Handles the jump action of DeviceSettingDialog. After reporting the click to PluginAgent through
 * an AspectJ join point, it passes the ovs link of the dialog's deviceItem to the host jump
 * listener obtained from BaseApp, then dismisses the dialog.
 */
package com.cmcm.xiaobao.phone.smarthome.dialog;

import android.view.View;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

class DeviceSettingJumpListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final DeviceSettingDialog dialog;

    static {
        AppMethodBeat.i(16204);
        initJoinPoints();
        AppMethodBeat.o(16204);
    }

    DeviceSettingJumpListener(DeviceSettingDialog deviceSettingDialog) {
        this.dialog = deviceSettingDialog;
    }

    // Builds the static join point used to trace onClick
    private static void initJoinPoints() {
        AppMethodBeat.i(16206);
        org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("DeviceSettingDialog.java", DeviceSettingJumpListener.class);
        // Recorded under DeviceSettingDialog$2.onClick(View v), which tells it apart from the
        // close ($1) and buy ($3) listeners in traces.
        joinPointStaticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.dialog.DeviceSettingDialog$2", "android.view.View", "v", "", "void"), 78);
        AppMethodBeat.o(16206);
    }


    @Override 
    public void onClick(View view) {
        AppMethodBeat.i(16202);
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPointStaticPart, this, this, view);
        PluginAgent.aspectOf().onClick(joinPoint);
        // This listener hands over only the link string; how the link is opened depends on the
        // listener that BaseApp returns.
        BaseApp.getInstance().getHostJumpListener().onClick(this.dialog.deviceItem.getOvs_link());
        this.dialog.dismiss();
        AppMethodBeat.o(16202);
    }
}
