/*
 * Handles the buy action of DeviceSettingDialog. It reports the click to PluginAgent through an
 * AspectJ join point, opens SmartHomePayDeviceWebView with the product buy URL of the dialog's
 * deviceItem, and then dismisses the dialog.
 */
package com.cmcm.xiaobao.phone.smarthome.dialog;

import android.view.View;

import com.cmcm.xiaobao.phone.smarthome.SmartHomePayDeviceWebView;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

class DeviceSettingBuyListener implements View.OnClickListener {
    /**
     * Created once when the class loads and reused for every click; only the clicked view differs
     * between join points.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final DeviceSettingDialog dialog;

    static {
        AppMethodBeat.i(16208);
        initJoinPoints();
        AppMethodBeat.o(16208);
    }

    DeviceSettingBuyListener(DeviceSettingDialog deviceSettingDialog) {
        this.dialog = deviceSettingDialog;
    }

    // Builds the static join point used to trace onClick
    private static void initJoinPoints() {
        AppMethodBeat.i(16210);
        org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("DeviceSettingDialog.java", DeviceSettingBuyListener.class);
        // Traced clicks are recorded under DeviceSettingDialog$3.onClick(View v), not under this
        // class's name.
        joinPointStaticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.dialog.DeviceSettingDialog$3", "android.view.View", "v", "", "void"), 85);
        AppMethodBeat.o(16210);
    }


    @Override 
    public void onClick(View view) {
        AppMethodBeat.i(16207);
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPointStaticPart, this, this, view);
        PluginAgent.aspectOf().onClick(joinPoint);
        // deviceItem is read when the click happens, not when the listener is made, so the URL
        // reflects the item at tap time.
        SmartHomePayDeviceWebView.startDeviceList(this.dialog.context, this.dialog.deviceItem.getProduct_buy_url());
        this.dialog.dismiss();
        AppMethodBeat.o(16207);
    }
}
