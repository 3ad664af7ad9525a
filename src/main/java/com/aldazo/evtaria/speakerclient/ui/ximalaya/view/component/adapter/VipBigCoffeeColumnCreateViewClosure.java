/*
 * Carries the arguments of an intercepted layout inflation through an AspectJ around-advice
 * closure. run unpacks the six values held in its state array and forwards them to the adapter's
 * static inflateView, then returns the inflated view. The casts depend on the array order:
 * adapter, inflater, layout id, parent, attach flag, join point.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class VipBigCoffeeColumnCreateViewClosure extends AroundClosure {
    public VipBigCoffeeColumnCreateViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] para) {
        AppMethodBeat.i(124264);
        Object[] state = this.state;
        VIPBigCoffeeColumnRecycleAdapter inst = (VIPBigCoffeeColumnRecycleAdapter) 		state[0];
        LayoutInflater inflater = (LayoutInflater) 				state[1];
        // The layout id and the attach flag arrive boxed, so Conversions unwraps them back to
        // primitives.
        int layoutId = Conversions.intValue(state[2]);
        ViewGroup parent = (ViewGroup) 							state[3];
        boolean attachToRoot = Conversions.booleanValue(state[4]);
        JoinPoint joinPoint = (JoinPoint)                state[5];
        View view = VIPBigCoffeeColumnRecycleAdapter.inflateView(inst, inflater, layoutId, parent, attachToRoot, joinPoint);
        AppMethodBeat.o(124264);
        return view;
    }
}
