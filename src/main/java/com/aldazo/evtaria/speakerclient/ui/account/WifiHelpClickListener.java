/*
 * Handles a click on the Wi-Fi help fragment by passing the fragment's activity and a fixed phone
 * number to AppUtils.dialPhone. The static initializer builds one AspectJ static join point for
 * the click method. Each click wraps it into a join point for the PluginAgent aspect before
 * dialing.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import android.view.View;

import com.aldazo.evtaria.speakerclient.utils.AppUtils;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class WifiHelpClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final WifiHelpFragment fragment;

    static {
        AppMethodBeat.i(67298);
        ajc$preClinit();
        AppMethodBeat.o(67298);
    }

    WifiHelpClickListener(WifiHelpFragment fragment) {this.fragment = fragment;}

    private static void ajc$preClinit() {
        AppMethodBeat.i(67301);
        Factory factory = new Factory("WifiHelpFragment.java", WifiHelpClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.account.WifiHelpFragment$1",
                "android.view.View", "v", "", "void"), 102);
        AppMethodBeat.o(67301);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(67294);
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        // The number is a literal in this line, so changing it means editing here; the fragment's
        // activity is passed on as the context.
        AppUtils.dialPhone(fragment.getActivity(), "400-0000-000");
        AppMethodBeat.o(67294);
    }
}
