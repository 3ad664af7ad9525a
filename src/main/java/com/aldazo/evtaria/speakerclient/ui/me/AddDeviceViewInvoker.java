/*
 * Closure that replays a layout inflation for AddDeviceFragment: run ignores its args and instead
 * unpacks the captured state in a fixed order (fragment, inflater, an int, parent, a boolean, join
 * point). It unboxes the int and boolean through Conversions, calls
 * AddDeviceFragment.inflateLayout and returns the inflated view.
 */
package com.aldazo.evtaria.speakerclient.ui.me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class AddDeviceViewInvoker extends AroundClosure {
    public AddDeviceViewInvoker(Object[] state) {
       super(state);
    }

   @Override
    public Object run(Object[] args) {
       AppMethodBeat.i(89095);
        Object[] state = this.state;
        View view = AddDeviceFragment.inflateLayout((AddDeviceFragment)state[0], (LayoutInflater)state[1], Conversions.intValue(state[2]), (ViewGroup)state[3], Conversions.booleanValue(state[4]), (JoinPoint)state[5]);
       AppMethodBeat.o(89095);
       return view;
    }
}
