package com.aldazo.evtaria.speakerclient.ui.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

/**
 * Runs the intercepted inflate call of {@link SearchResultAdapter} for the inflate aspect.
 */
public class SearchResultInflateClosure extends AroundClosure {

    public SearchResultInflateClosure(Object[] state) {
        super(state);
    }

    /**
     * state must hold the adapter, inflater, boxed layout id, parent, boxed attachToRoot and join
     * point, in that order. This matches the array built in SearchResultAdapter.getView.
     */
    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(108876);
        Object[] state = this.state;
        View view = SearchResultAdapter.inflateItem((SearchResultAdapter) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(108876);
        return view;
    }
}
