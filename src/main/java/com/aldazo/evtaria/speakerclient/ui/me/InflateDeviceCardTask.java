package com.aldazo.evtaria.speakerclient.ui.me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import f.a.a.a.a_2;
import f.a.a.a.b_2;
import org.aspectj.lang.JoinPoint;

/**
 * Carries the arguments of one card layout inflation and forwards them to
 * DeviceCardFragment.inflateCardLayout.
 */
public class InflateDeviceCardTask extends a_2 {
    public InflateDeviceCardTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(89239);
        // Reads the array given to the constructor, not the run parameter.
        Object[] state2 = this.state;
        // Order is fixed: fragment, inflater, layout id, root, attach flag, join point.
        DeviceCardFragment fragment = (DeviceCardFragment) state2[0];
        LayoutInflater inflater = (LayoutInflater) state2[1];
        int layoutId = b_2.b(state2[2]);
        ViewGroup root = (ViewGroup) state2[3];
        boolean attachToRoot = b_2.a(state2[4]);
        View view = DeviceCardFragment.inflateCardLayout(fragment, inflater, layoutId, root, attachToRoot, (JoinPoint) state2[5]);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(89239);
        return view;
    }
}
