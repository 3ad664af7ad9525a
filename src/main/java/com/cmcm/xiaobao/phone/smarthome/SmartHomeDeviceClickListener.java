/*
 * Click listener holding a SmartHomeDeviceAdapter. It records each click for tracing, then opens
 * SmartHomeAllDeviceFragment through startDeviceList, using the activity held by that adapter. The
 * trace description is built once in the static initializer, and a new join point is made for each
 * click.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SmartHomeDeviceClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart;
    final SmartHomeDeviceAdapter adapter;

    static {
        AppMethodBeat.i(5443);
        initJoinPoints();
        AppMethodBeat.o(5443);
    }

    SmartHomeDeviceClickListener(SmartHomeDeviceAdapter smartHomeDeviceAdapter) {
        this.adapter = smartHomeDeviceAdapter;
    }

    // Join point for tracing the click
    private static void initJoinPoints() {
        AppMethodBeat.i(5444);
        Factory factory = new Factory("SmartHomeDeviceAdapter.java", SmartHomeDeviceClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeDeviceAdapter$1", "android.view.View", "v", "", "void"), 97);
        AppMethodBeat.o(5444);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(5442);
        // The click is traced before the new screen starts, so it is recorded even if starting the
        // list fails.
        JoinPoint makeJP = Factory.makeJP(clickStaticPart, this, this, v);
        PluginAgent.aspectOf().onClick(makeJP);
        SmartHomeAllDeviceFragment.startDeviceList(this.adapter.activity);
        AppMethodBeat.o(5442);
    }
}
