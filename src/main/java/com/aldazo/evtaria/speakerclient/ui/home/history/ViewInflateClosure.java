/*
 * AspectJ around-closure whose run performs the actual layout inflation for DayBookViewHolder. It
 * unpacks its stored state as inflater, layout id, parent, attachToRoot and join point.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ViewInflateClosure extends AroundClosure {
    public ViewInflateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] state) {
        AppMethodBeat.i(86170);
        // The array passed to run is ignored and the constructor's array is used, so its five
        // slots must keep this order, with the id and flag boxed for Conversions.
        Object[] args = this.state;
        View view = DayBookViewHolder.inflate((LayoutInflater)args[0], Conversions.intValue(args[1]), (ViewGroup)args[2], Conversions.booleanValue(args[3]), (JoinPoint)args[4]);
        AppMethodBeat.o(86170);
        return view;
    }
}
