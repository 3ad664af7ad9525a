/*
 * Handles a tap on a device row: after tracing the click it opens the device-type list for the
 * bound SmartHomeDataBean from the adapter's activity, and records a detail-click statistic. The
 * join-point description is built once when the class loads and is reused for every click.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

class BLDeviceViewHolderClickListener implements View.OnClickListener{

    /**
     * Set from the static initializer before any instance exists, so onClick always finds it set.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    /**
     * Bound at construction; every click on this listener opens the same bean.
     */
    final SmartHomeDataBean bean;
    final BLDeviceAdapter.DeviceViewHolder holder;

    static {
        AppMethodBeat.i(4698);
        initStaticParts();
        AppMethodBeat.o(4698);
    }

    BLDeviceViewHolderClickListener(BLDeviceAdapter.DeviceViewHolder holder, SmartHomeDataBean bean) {

        this.holder = holder;
        this.bean = bean;
    }

    // Join point description used by the click tracing aspect
    private static void initStaticParts() {
        AppMethodBeat.i(4700);
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("BLDeviceAdapter.java", BLDeviceViewHolderClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.BLDeviceAdapter$DeviceViewHolder$1",
                        "android.view.View", "v", "", "void"), 64);
        AppMethodBeat.o(4700);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(4697);
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickStaticPart, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);

        // The holder is used only to reach its adapter's activity.
        SmartHomeDeviceTypeListFragment.startDeviceList(holder.adapter.activity, bean);
        NewSmartHomeReporter.reportDetailClickData("16");
        AppMethodBeat.o(4697);
    }
}
