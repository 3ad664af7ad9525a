/*
 * AspectJ around-closure that re-enters SpeakerListAdapter.inflateAddView with the arguments held
 * in its state array: the adapter, a LayoutInflater, an int and a boolean unboxed through
 * Conversions, a parent ViewGroup and the JoinPoint.
 */
package com.aldazo.evtaria.speakerclient.ui.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SpeakerAdapterViewClosureB extends AroundClosure {
    public SpeakerAdapterViewClosureB(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(109318);
        Object[] state = this.state;
        // Indexes 0 to 5 must match the order in which the state array was filled, or the casts
        // fail.
        View view = SpeakerListAdapter.inflateAddView((SpeakerListAdapter)state[0], (LayoutInflater)state[1], Conversions.intValue(state[2]), (ViewGroup)state[3], Conversions.booleanValue(state[4]), (JoinPoint)state[5]);
        AppMethodBeat.o(109318);
        return view;
    }
}
