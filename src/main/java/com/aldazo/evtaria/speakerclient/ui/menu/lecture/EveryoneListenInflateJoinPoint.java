/*
 * Holds the inflate arguments that EveryoneListenAdapterProvider packs in createView and, when the
 * around advice runs it, passes them to that provider's static inflateView.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.lecture;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that runs the woven inflate call of EveryoneListenAdapterProvider.
 */
public class EveryoneListenInflateJoinPoint extends AroundClosure {

    public EveryoneListenInflateJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] argv) {
        AppMethodBeat.i(104022);
        // Reads this.state from the constructor; slots 2 and 4 hold boxed values unboxed with
        // Conversions, and a reordered array would fail these casts.
        Object[] objectArray = this.state;
        View view = EveryoneListenAdapterProvider.inflateView(((EveryoneListenAdapterProvider) objectArray[0]), ((LayoutInflater) objectArray[1]), Conversions.intValue(objectArray[2]), ((ViewGroup) objectArray[3]), Conversions.booleanValue(objectArray[4]), ((JoinPoint) objectArray[5]));
        AppMethodBeat.o(104022);
        return view;
    }
}
