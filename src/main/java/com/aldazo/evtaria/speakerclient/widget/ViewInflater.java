/*
 * Around closure that carries out a CommonPicTipsDialog2 layout inflation once proceeded: run
 * ignores its argument, unpacks the captured state array (owner, inflater, boxed layout id, root,
 * join point) by index, and passes the values to CommonPicTipsDialog2.inflateContent.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ViewInflater extends AroundClosure {


    public ViewInflater(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        AppMethodBeat.i(127902);
        Object[] objs = this.state;
        View view = CommonPicTipsDialog2.inflateContent((CommonPicTipsDialog2) objs[0], (LayoutInflater) objs[1], Conversions.intValue(objs[2]), (ViewGroup) objs[3], (JoinPoint) objs[4]);
        AppMethodBeat.o(127902);
        return view;
    }
}
