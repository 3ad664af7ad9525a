/*
 * Handles a click on a device-type row. It first reports the click to PluginAgent as an AspectJ
 * join point, then calls the adapter's listener. The flag given at construction picks the
 * callback: true calls onMoreClicked, and false calls onTypeClicked with the stored type.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.cmcm.xiaobao.phone.smarthome.model.SmartDeviceType;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

class SmartDeviceTypeClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by all instances; each click wraps it
     * together with this listener and the clicked view.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final SmartDeviceTypeAdapter adapter;
    final boolean clearSelection;
    final SmartDeviceType deviceType;

    SmartDeviceTypeClickListener(final SmartDeviceTypeAdapter adapter, final boolean clearSelection, final SmartDeviceType deviceType) {
        this.adapter = adapter;
        this.clearSelection = clearSelection;
        this.deviceType = deviceType;
    }

    @Override
    public void onClick(final View view) {
        AppMethodBeat.i(5001);
        final JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(SmartDeviceTypeClickListener.clickJoinPoint, this, this, view);
        PluginAgent.aspectOf().onClick(joinPoint);
        // With no listener set, the click is still reported to PluginAgent, but nothing else
        // happens.
        if (this.adapter.listener != null) {
            if (this.clearSelection) {
                this.adapter.listener.onMoreClicked();
            }
            else {
                this.adapter.listener.onTypeClicked(this.deviceType);
            }
        }
        AppMethodBeat.o(5001);
    }

    static {
        AppMethodBeat.i(5003);
        initJoinPoints();
        AppMethodBeat.o(5003);
    }

    /**
     * Describes the join point as the execution of onClick(View v) returning void on
     * SmartDeviceTypeAdapter$1. The static initializer runs this before any instance exists, so
     * onClick always has the static part ready.
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(5005);
        final org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("SmartDeviceTypeAdapter.java", SmartDeviceTypeClickListener.class);
        clickJoinPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.SmartDeviceTypeAdapter$1", "android.view.View", "v", "", "void"), 58);
        AppMethodBeat.o(5005);
    }
}
