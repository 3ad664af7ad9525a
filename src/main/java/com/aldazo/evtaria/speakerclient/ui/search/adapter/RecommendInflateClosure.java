/*
 * Holds the arguments of the album-row inflate call in SearchingAdapter so the layout inflate
 * aspect can run it. Calling run unpacks the captured state array and calls
 * SearchingAdapter.inflateRecommendItem.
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
 * Runs the intercepted inflate call of the recommend item in {@link SearchingAdapter} for the inflate aspect.
 */
public class RecommendInflateClosure extends AroundClosure {

    public RecommendInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(108902);
        Object[] state = this.state;
        // The index order must match the array built for the type 0 row in
        // SearchingAdapter.getView: adapter, inflater, boxed layout id, parent, boxed attach flag,
        // join point. The args parameter is not read.
        View view = SearchingAdapter.inflateRecommendItem((SearchingAdapter) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(108902);
        return view;
    }
}
