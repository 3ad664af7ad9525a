/*
 * Around-advice closure for MyProgressDialog2's layout inflation. Its run unpacks the state array
 * in the order dialog, inflater, boxed layout id, root and join point, and returns the view from
 * MyProgressDialog2.inflateView; it reads only the state given at construction.
 */
package com.ximalaya.ting.android.xdeviceframework.view.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LayoutInflateClosure extends AroundClosure {

    public LayoutInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] obj) {
        AppMethodBeat.i(24866);
        View view = MyProgressDialog2.inflateView((MyProgressDialog2) state[0], (LayoutInflater) state[1],
                Conversions.intValue(state[2]), (ViewGroup) state[3], (JoinPoint) state[4]);
        AppMethodBeat.o(24866);
        return view;
    }
}
