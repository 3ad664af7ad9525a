/*
 * Unpacks a fixed six-slot state array and forwards it to NormalRecyclerViewAdapter.inflateView as
 * an AspectJ around-closure, returning the inflated view.
 */
package com.aldazo.evtaria.speakerclient.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class InflateItemViewClosure extends AroundClosure {

    public InflateItemViewClosure(Object[] state) {
        super(state);
    }


    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(76262);
        // Slot order must match inflateView's parameters: adapter, inflater, layout id, root,
        // attach flag, join point; the id and flag are unboxed through Conversions.
        Object[] state = this.state;
        View view = NormalRecyclerViewAdapter
                .inflateView((NormalRecyclerViewAdapter) state[0],
                        (LayoutInflater) state[1],
                        Conversions.intValue(state[2]),
                        (ViewGroup) state[3],
                        Conversions.booleanValue(state[4]),
                        (JoinPoint) state[5]);
        AppMethodBeat.o(76262);
        return view;
    }
}
