/*
 * Handles a click on the device detail screen that always opens the device type list for the
 * fragment's current device bean. It first reports the click to the trace agent through a join
 * point built once at class load.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DetailTypeListClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Read at click time, not at construction, so the list gets the dataBean as it stands when the
     * user taps.
     */
    final SmartHomeDeviceDetailFragment fragment;

    static {
        AppMethodBeat.i(5636);
        ajc$preClinit();
        AppMethodBeat.o(5636);
    }

    DetailTypeListClickListener(SmartHomeDeviceDetailFragment fragment) {
        this.fragment = fragment;
    }

    // Static join point used to report clicks to the trace agent
    private static void ajc$preClinit() {
        AppMethodBeat.i(5638);
        Factory factory = new Factory("SmartHomeDeviceDetailFragment.java", DetailTypeListClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeDeviceDetailFragment$2",
                        "android.view.View", "v", "", "void"), 100);
        AppMethodBeat.o(5638);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(5634);
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        // The click is reported before navigation, so the trace records it even if opening the
        // list fails.
        PluginAgent.aspectOf().onClick(joinPoint);
        SmartHomeDeviceTypeListFragment.startDeviceList(fragment.getActivity(), fragment.dataBean);
        AppMethodBeat.o(5634);
    }

}
