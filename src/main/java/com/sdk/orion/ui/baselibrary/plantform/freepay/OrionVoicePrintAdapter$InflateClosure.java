/*
 * An AspectJ around-closure that carries the arguments of one inflate call in its state array and,
 * when run, passes them to OrionVoicePrintAdapter.inflateView, which performs the real
 * LayoutInflater.inflate call for the aspect.
 */
package com.sdk.orion.ui.baselibrary.plantform.freepay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OrionVoicePrintAdapter$InflateClosure extends AroundClosure {
    public OrionVoicePrintAdapter$InflateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(72119);
        Object[] state = this.state;
        // The casts follow the order of the args array built in OrionVoicePrintAdapter.getView:
        // adapter, inflater, boxed layout id, root, join point. Reordering that array breaks these
        // casts.
        View view = OrionVoicePrintAdapter.inflateView((OrionVoicePrintAdapter) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], (JoinPoint) state[4]);
        AppMethodBeat.o(72119);
        return view;
    }
}
