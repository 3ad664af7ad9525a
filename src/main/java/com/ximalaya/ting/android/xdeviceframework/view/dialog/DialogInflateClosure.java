/*
 * Around-advice closure for the dialog layout inflation. Its run unpacks the state array built in
 * DialogBuilder2's constructor, in the order builder, inflater, boxed layout id, root view group
 * and join point, and returns the view from DialogBuilder2.inflateView.
 */
package com.ximalaya.ting.android.xdeviceframework.view.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DialogInflateClosure extends AroundClosure {

    public DialogInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] obj) {
        AppMethodBeat.i(23659);
        DialogBuilder2 builder = (DialogBuilder2) this.state[0];
        LayoutInflater layoutInflater = (LayoutInflater) this.state[1];
        // The layout id arrives boxed as an Object, so Conversions.intValue turns it back into an
        // int.
        int resId = Conversions.intValue(this.state[2]);
        ViewGroup viewGroup = (ViewGroup) this.state[3];
        JoinPoint joinPoint = (JoinPoint) this.state[4];
        View obj2 = DialogBuilder2.inflateView(builder, layoutInflater, resId, viewGroup, joinPoint);
        AppMethodBeat.o(23659);
        return obj2;
    }
}
