/*
 * Works like DeviceAdapterFirstClickListener: a click is traced through a join point created once
 * at class load, then an EmptyEvent is posted on the default EventBus. Only the source class and
 * position recorded in that join point differ.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class DeviceAdapterSecondClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SmartHomeDeviceAdapter adapter;

    static {
        AppMethodBeat.i(5451);
        ajc$preClinit();
        AppMethodBeat.o(5451);
    }

    DeviceAdapterSecondClickListener(SmartHomeDeviceAdapter adapter) {
        this.adapter = adapter;
    }

    // Static join point used to report clicks to the trace agent
    private static void ajc$preClinit() {
        AppMethodBeat.i(5452);
        Factory factory = new Factory("SmartHomeDeviceAdapter.java", DeviceAdapterSecondClickListener.class);
        // This signature differs from the first listener's only in its declaring type and
        // position, which lets the trace agent tell the two adapter clicks apart.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeDeviceAdapter$3",
                        "android.view.View", "v", "", "void"), 137);
        AppMethodBeat.o(5452);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(5450);
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        // The event carries no data, so subscribers cannot tell this click from the first
        // listener's by the event alone.
        EventBus.getDefault().post(new EventTag.EmptyEvent());
        AppMethodBeat.o(5450);
    }

}
