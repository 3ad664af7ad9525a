/*
 * Wraps one CategoryFragmentV2.inflateView call as an AspectJ around-closure. The caller packs the
 * fragment, inflater, layout id, parent, attach flag and join point into the state array. run
 * unpacks them in that order and returns the inflated view.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class CategoryInflateClosure extends AroundClosure {
    public CategoryInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        AppMethodBeat.i(116778);
        // Reads the array held since construction; the argument passed to run is ignored.
        Object[] state2 = this.state;
        // Slots 2 and 4 hold boxed values and are unboxed through Conversions; a slot out of order
        // makes these casts throw ClassCastException.
        View inflateView = CategoryFragmentV2.inflateView((CategoryFragmentV2) state2[0], (LayoutInflater) state2[1], Conversions.intValue(state2[2]),
                (ViewGroup) state2[3], Conversions.booleanValue(state2[4]), (JoinPoint) state2[5]);
        AppMethodBeat.o(116778);
        return inflateView;
    }
}
