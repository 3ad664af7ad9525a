/*
 * Adapts an AspectJ around-closure to a layout inflate: run unpacks the arguments captured at
 * construction and hands them to HistoryImageTextHolder.inflateLayout, returning the inflated
 * view.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ImageTextButtonInflater extends AroundClosure {
    public ImageTextButtonInflater(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(87669);
        // Reads the array given to the constructor, not run's parameter; its order must be
        // inflater, boxed layout id, parent, boxed attach flag, join point, the same order
        // inflateView builds.
        Object[] state = this.state;
        View view = HistoryImageTextHolder
                .inflateLayout((LayoutInflater)state[0], Conversions
                        .intValue(state[1]), (ViewGroup)state[2], Conversions.booleanValue(state[3]), (JoinPoint)state[4]);
        AppMethodBeat.o(87669);
        return view;
    }
}
