/*
 * Around-closure that defers a call to RankListAdapter.inflateThreeItemView, letting advice
 * proceed with the stored arguments.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class RankListGetViewBClosure extends AroundClosure {
    public RankListGetViewBClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(124039);
        Object[] state = this.state;
        // run ignores its args and reads state. Slots 0 to 5 must hold the adapter, inflater,
        // boxed int, parent, boxed boolean and join point in that order, or a cast fails.
        View view = RankListAdapter.inflateThreeItemView((RankListAdapter)state[0], (LayoutInflater)state[1], Conversions.intValue(state[2]), (ViewGroup)state[3], Conversions.booleanValue(state[4]), (JoinPoint)state[5]);
        AppMethodBeat.o(124039);
        return view;
    }
}
