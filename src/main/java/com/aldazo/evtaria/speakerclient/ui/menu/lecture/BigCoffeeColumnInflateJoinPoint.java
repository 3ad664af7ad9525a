/*
 * Runs the deferred inflate call of OperationSelfBuilderAdapterProvider: the around advice calls
 * run, which unpacks the stored arguments and hands them to that provider's static inflateView,
 * returning the View it builds.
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
 * Closure that runs the woven inflate call of OperationSelfBuilderAdapterProvider.
 */
public class BigCoffeeColumnInflateJoinPoint extends AroundClosure {

    public BigCoffeeColumnInflateJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] argv) {
        AppMethodBeat.i(104068);
        // Reads the array given to the constructor, not argv; the slots are provider, inflater,
        // boxed layout id, parent, boxed attach flag and join point, and must match the order the
        // caller packed them in.
        Object[] objectArray = this.state;
        View view = OperationSelfBuilderAdapterProvider.inflateView(((OperationSelfBuilderAdapterProvider) objectArray[0]), ((LayoutInflater) objectArray[1]), Conversions.intValue(objectArray[2]), ((ViewGroup) objectArray[3]), Conversions.booleanValue(objectArray[4]), ((JoinPoint) objectArray[5]));
        AppMethodBeat.o(104068);
        return view;
    }
}
