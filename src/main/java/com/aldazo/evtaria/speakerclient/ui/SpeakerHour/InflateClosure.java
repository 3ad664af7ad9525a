/*
 * Around-advice closure that carries the arguments of PickTimeDialog's layout inflation; when the
 * aspect proceeds, it calls PickTimeDialog.inflateLayout with them.
 */
package com.aldazo.evtaria.speakerclient.ui.SpeakerHour;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

public class InflateClosure extends org.aspectj.runtime.internal.AroundClosure {

    public InflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        AppMethodBeat.i(66453);
        // Reads the array given to the constructor rather than the run argument. Its slots are
        // dialog, inflater, boxed layout id, container and join point, in the order onCreateView
        // builds them.
        Object[] state2 = this.state;
        View view = PickTimeDialog.inflateLayout((PickTimeDialog) state2[0], (LayoutInflater) state2[1], org.aspectj.runtime.internal.Conversions.intValue(state2[2]), (ViewGroup) state2[3], (JoinPoint) state2[4]);
        AppMethodBeat.o(66453);
        return view;
    }
}
