/*
 * Handles clicks on the confirm button of DeviceAddedDialog: it reports the click to PluginAgent
 * through an AspectJ join point and then dismisses the dialog.
 */
package com.cmcm.xiaobao.phone.smarthome.dialog;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

class DeviceAddedClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every click; makeJP below pairs it with
     * the clicked view for each click.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final DeviceAddedDialog dialog;

    static {
        AppMethodBeat.i(16131);
        initJoinPoints();
        AppMethodBeat.o(16131);
    }

    DeviceAddedClickListener(DeviceAddedDialog deviceAddedDialog) {
        this.dialog = deviceAddedDialog;
    }

    // Builds the static join point used to trace onClick
    private static void initJoinPoints() {
        AppMethodBeat.i(16133);
        org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("DeviceAddedDialog.java", DeviceAddedClickListener.class);
        // The signature names DeviceAddedDialog$1.onClick(View v), so traced clicks are reported
        // under that method name rather than under DeviceAddedClickListener.
        joinPointStaticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.dialog.DeviceAddedDialog$1", "android.view.View", "v", "", "void"), 68);
        AppMethodBeat.o(16133);
    }


    @Override 
    public void onClick(View view) {
        AppMethodBeat.i(16130);
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPointStaticPart, this, this, view);
        // Tracing runs before dismiss, so the click is recorded before the dialog closes; if
        // PluginAgent throws, the dialog stays open.
        PluginAgent.aspectOf().onClick(joinPoint);
        this.dialog.dismiss();
        AppMethodBeat.o(16130);
    }
}
