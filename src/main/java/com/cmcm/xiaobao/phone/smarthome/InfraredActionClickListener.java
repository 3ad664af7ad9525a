/*
 * Click handler on SmartHomeEditNameActivity that opens BLActionFragment, so the user can assign
 * actions to the device's infrared codes. Each click first builds a join point from the static
 * part prepared at class load and gives it to PluginAgent for tracing. Unlike
 * ChangeTypeClickListener, this handler does not finish the edit page.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InfraredActionClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SmartHomeEditNameActivity activity;

    InfraredActionClickListener(SmartHomeEditNameActivity activity) {
        this.activity = activity;
    }

    static {
        AppMethodBeat.i(5959);
        ajc$preClinit();
        AppMethodBeat.o(5959);
    }

    private static void ajc$preClinit(){
        AppMethodBeat.i(5960);
        Factory factory = new Factory("SmartHomeEditNameActivity.java", InfraredActionClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeEditNameActivity$1", "android.view.View", "v", "", "void"), 144);
        AppMethodBeat.o(5960);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(5958);
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        BLActionFragment.start(activity, activity.mDeviceInfo, "指定红外码对应的动作");
        AppMethodBeat.o(5958);
    }
}
