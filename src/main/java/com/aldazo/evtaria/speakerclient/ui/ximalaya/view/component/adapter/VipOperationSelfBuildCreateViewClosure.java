/*
 * Carries the arguments of an intercepted inflate call through an AspectJ around-advice closure.
 * run unpacks the state array in a fixed order (adapter, inflater, layout id, parent, attach flag,
 * join point), then forwards those values to the adapter's static inflateItemView and returns the
 * view it produces.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class VipOperationSelfBuildCreateViewClosure extends AroundClosure {
    public VipOperationSelfBuildCreateViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] para) {
        AppMethodBeat.i(124414);
        Object[] state = this.state;
        VIPOperationSelfBuildRecycleAdapter inst = (VIPOperationSelfBuildRecycleAdapter) 		state[0];
        LayoutInflater inflater = (LayoutInflater) 				state[1];
        // The layout id and the attach flag are stored as objects, so Conversions turns them back
        // into primitives.
        int layoutId = Conversions.intValue(state[2]);
        ViewGroup parent = (ViewGroup) 							state[3];
        boolean attachToRoot = Conversions.booleanValue(state[4]);
        JoinPoint joinPoint = (JoinPoint)                state[5];
        View view = VIPOperationSelfBuildRecycleAdapter.inflateItemView(inst, inflater, layoutId, parent, attachToRoot, joinPoint);
        AppMethodBeat.o(124414);
        return view;
    }
}
