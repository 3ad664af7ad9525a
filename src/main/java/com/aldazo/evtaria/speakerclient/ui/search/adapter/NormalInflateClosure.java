/*
 * Holds the arguments of the keyword-row inflate call in SearchingAdapter so the layout inflate
 * aspect can run it. Calling run unpacks the captured state array and calls
 * SearchingAdapter.inflateNormalItem.
 */
package com.aldazo.evtaria.speakerclient.ui.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

/**
 * Runs the intercepted inflate call of the normal item in {@link SearchingAdapter} for the inflate aspect.
 */
public class NormalInflateClosure extends AroundClosure {

    public NormalInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(108903);
        Object[] state = this.state;
        // The index order must match the array built in SearchingAdapter.getView: adapter,
        // inflater, boxed layout id, parent, boxed attach flag, join point. The args parameter is
        // not read.
        View view = SearchingAdapter.inflateNormalItem((SearchingAdapter) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(108903);
        return view;
    }
}
