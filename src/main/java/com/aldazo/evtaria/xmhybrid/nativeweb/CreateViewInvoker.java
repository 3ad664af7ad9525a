/*
 * An AspectJ around-closure that replays a view-inflation call from its captured argument array
 * and returns the inflated view, between paired AppMethodBeat calls that share one number.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CreateViewInvoker extends AroundClosure {
    public CreateViewInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(94113);
        Object[] state = this.state;
        // Slot order matters: fragment, inflater, a boxed int unboxed through Conversions, parent
        // group, join point; a different packing order would make these casts throw.
        View view = NativeHybridFragment.inflateLayout((NativeHybridFragment) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]),
                (ViewGroup) state[3], (JoinPoint) state[4]);
        AppMethodBeat.o(94113);
        return view;
    }
}
