/*
 * Handles a click on the device detail screen's edit control. It reports the click to the trace
 * agent through a join point, then opens one of two screens for the fragment's current device
 * bean. The static join point is built once, when the class loads, and every click reuses it.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DetailEditClickListener implements View.OnClickListener {
    /**
     * Assigned by ajc$preClinit from the static initializer, so it is set before any onClick can
     * run.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SmartHomeDeviceDetailFragment fragment;

    static {
        AppMethodBeat.i(5622);
        ajc$preClinit();
        AppMethodBeat.o(5622);
    }

    DetailEditClickListener(SmartHomeDeviceDetailFragment fragment) {
        this.fragment = fragment;
    }

    // Static join point used to report clicks to the trace agent
    private static void ajc$preClinit() {
        AppMethodBeat.i(5625);
        Factory factory = new Factory("SmartHomeDeviceDetailFragment.java", DetailEditClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeDeviceDetailFragment$1",
                        "android.view.View", "v", "", "void"), 90);
        AppMethodBeat.o(5625);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(5621);
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Common-type devices open the type list rather than the rename screen. Both paths pass
        // the same dataBean, so the next screen receives whatever DeviceDetailCallback last copied
        // into it.
        if (fragment.dataBean.isCommonType()) {
            SmartHomeDeviceTypeListFragment.startDeviceList(fragment.getActivity(), fragment.dataBean);
        } else {
            SmartHomeEditNameActivity.startActivity(fragment.getActivity(), fragment.dataBean);
        }
        AppMethodBeat.o(5621);
    }

}
