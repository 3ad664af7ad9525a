/*
 * Around closure that carries out CommonDialog2's layout inflation once LayoutInflaterAgent
 * proceeds. run ignores its argument and unpacks the state array captured at construction, where
 * indexes 0 to 4 hold the dialog, inflater, boxed layout id, root and join point, then hands them
 * to CommonDialog2.inflateContent.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DialogViewInflater extends AroundClosure {
    public DialogViewInflater(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        AppMethodBeat.i(127873);
        Object[] objs = this.state;
        View view = CommonDialog2.inflateContent((CommonDialog2) objs[0], (LayoutInflater) objs[1], Conversions.intValue(objs[2]), (ViewGroup) objs[3], (JoinPoint) objs[4]);
        AppMethodBeat.o(127873);
        return view;
    }
}
