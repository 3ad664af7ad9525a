/*
 * Carries the arguments of a fragment's layout inflation so that LayoutInflaterAgent's around
 * advice can resume it: run unpacks the six-element state array built in BaseFragment.onCreateView
 * and calls BaseFragment.inflateLayout, returning the inflated view.
 */
package com.aldazo.evtaria.speakerclient.ui.basefw;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class InflateClosure extends AroundClosure {
    public InflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(76483);
        Object[] state = this.state;
        View view = BaseFragment.inflateLayout((BaseFragment) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup)  state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(76483);
        return view;
    }
}
