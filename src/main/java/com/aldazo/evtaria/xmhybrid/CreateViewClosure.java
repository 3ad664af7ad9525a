/*
 * Holds the arguments of a fragment's layout inflation for AspectJ around advice: run ignores its
 * args parameter, rebuilds the call from the state array captured at construction, and returns the
 * view that HybridFragment.inflateLayout inflates.
 */
package com.aldazo.evtaria.xmhybrid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class CreateViewClosure extends AroundClosure {
    public CreateViewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(87448);
        Object[] state = this.state;
        HybridFragment fragment;
        LayoutInflater inflater;
        ViewGroup container;
        fragment = (HybridFragment) state[0];
        inflater = (LayoutInflater) state[1];
        container = (ViewGroup) state[3];
        JoinPoint joinPoint = (JoinPoint) state[4];
        // State slots are fixed: 0 is the fragment, 1 the inflater, 2 the boxed int argument
        // unboxed by Conversions.intValue, 3 the container and 4 the join point.
        View view = HybridFragment.inflateLayout(fragment, inflater, org.aspectj.runtime.internal.Conversions.intValue(state[2]), container, joinPoint);
        AppMethodBeat.o(87448);
        return view;
    }
}
