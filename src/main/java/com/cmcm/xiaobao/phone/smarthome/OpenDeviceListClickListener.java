/*
 * Opens the full device list from the brand list screen. The click is first reported to the
 * tracing agent through a join point whose static part is built once when the class loads.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OpenDeviceListClickListener implements View.OnClickListener {
    // Static join point used for click tracing
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final BrandListFragment fragment;

    static {
        AppMethodBeat.i(4803);
        // Runs once when the class loads, so onClick always finds the static part set.
        initJoinPoints();
        AppMethodBeat.o(4803);
    }

    OpenDeviceListClickListener(BrandListFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(4805);
        Factory factory = new Factory("BrandListFragment.java", OpenDeviceListClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.BrandListFragment$1", "android.view.View", "v", "", "void"), 80);
        AppMethodBeat.o(4805);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(4801);
        // The join point pairs the static part with this listener and the view, and the agent
        // receives it before navigation.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        SmartHomeAllDeviceFragment.startDeviceList(this.fragment.getActivity());
        AppMethodBeat.o(4801);
    }
}
