/*
 * AspectJ around-closure that replays a deferred layout inflation for DeviceCardFragment. It pulls
 * the saved arguments out of the closure state and passes them to
 * DeviceCardFragment.inflateCardLayout, whose View it returns.
 */
package com.aldazo.evtaria.speakerclient.ui.me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;

public class InflateDeviceCardTask extends AroundClosure {
    public InflateDeviceCardTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(89239);
        // The slot order must match the array built at construction: fragment, inflater, boxed
        // layout id, parent, boxed attach flag, then the join point.
        Object[] state2 = this.state;
        DeviceCardFragment fragment = (DeviceCardFragment) state2[0];
        LayoutInflater inflater = (LayoutInflater) state2[1];
        // The layout id and attach flag travel boxed in the Object array, so they are unboxed here
        // before the call.
        int layoutId = Conversions.intValue(state2[2]);
        ViewGroup root = (ViewGroup) state2[3];
        boolean attachToRoot = Conversions.booleanValue(state2[4]);
        View view = DeviceCardFragment.inflateCardLayout(fragment, inflater, layoutId, root, attachToRoot, (JoinPoint) state2[5]);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(89239);
        return view;
    }
}
