/*
 * Carries the inflate arguments through the AspectJ around advice. When the advice proceeds, run
 * unpacks the state in the order initActionBar packed it and calls DefaultTitleView.inflateLayout.
 */
package com.aldazo.evtaria.xmhybrid.provider.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class InflateClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(98769);
        // run ignores its own args and reads the array given to the constructor, so indexes 0 to 4
        // must keep initActionBar's packing order.
        Object[] objArr = this.state;
        View view = DefaultTitleView.inflateLayout((DefaultTitleView) objArr[0], (LayoutInflater) objArr[1], Conversions.intValue(objArr[2]), (ViewGroup) objArr[3], (JoinPoint) objArr[4]);
        AppMethodBeat.o(98769);
        return view;
    }

    public InflateClosure(Object[] args) {
        super(args);
    }
}
