/*
 * Holds the arguments of an intercepted PtrHeader inflate call. When run, it forwards them
 * unchanged to PtrHeader.inflateHeaderLayout and returns the inflated header View.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

// Around-advice closure that runs PtrHeader's original inflate call with the captured arguments.
public class PtrHeaderViewInflater extends AroundClosure {
    public PtrHeaderViewInflater(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(123497);
        // The closure's stored state is used, not the args passed to run. Its slots are in fixed
        // order: header, inflater, boxed layout id, parent group, join point.
        Object[] state = this.state;
        // Conversions.intValue unboxes the layout id, which is stored as an Object.
        View inflateHeaderLayout = PtrHeader.inflateHeaderLayout((PtrHeader) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], (JoinPoint) state[4]);
        AppMethodBeat.o(123497);
        return inflateHeaderLayout;
    }
}
