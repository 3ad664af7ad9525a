/*
 * Reports a click to the trace agent, then posts an EmptyEvent on the default EventBus. Whatever
 * the click leads to is left to the subscribers of that event type. The join point is built once
 * in the static initializer and reused by every click.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class DeviceAdapterFirstClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SmartHomeDeviceAdapter adapter;

    static {
        AppMethodBeat.i(5446);
        ajc$preClinit();
        AppMethodBeat.o(5446);
    }

    DeviceAdapterFirstClickListener(SmartHomeDeviceAdapter adapter) {
        this.adapter = adapter;
    }

    // Static join point used to report clicks to the trace agent
    private static void ajc$preClinit() {
        AppMethodBeat.i(5447);
        Factory factory = new Factory("SmartHomeDeviceAdapter.java", DeviceAdapterFirstClickListener.class);
        // Describes a one-View, void onClick. The join point built from it is passed to
        // PluginAgent with this listener as both this and target.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeDeviceAdapter$2",
                        "android.view.View", "v", "", "void"), 103);
        AppMethodBeat.o(5447);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(5445);
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        // A fresh event is posted for each tap, so subscribers receive one EmptyEvent per click.
        // If the trace call above throws, nothing is posted.
        EventBus.getDefault().post(new EventTag.EmptyEvent());
        AppMethodBeat.o(5445);
    }

}
