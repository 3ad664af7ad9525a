/*
 * Five-slot around-closure whose run inflates through ImageTextButtonViewHolder.inflateHolderView
 * and returns that view to the around advice.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ViewInflateClosure2 extends AroundClosure {
    public ViewInflateClosure2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] state) {
        AppMethodBeat.i(87486);
        // The slot order is inflater, layout id as a boxed int, parent, attachToRoot as a boxed
        // boolean, then join point; a different order fails at the casts.
        Object[] args = this.state;
        View view = ImageTextButtonViewHolder.inflateHolderView((LayoutInflater)args[0], Conversions.intValue(args[1]), (ViewGroup)args[2], Conversions.booleanValue(args[3]), (JoinPoint)args[4]);
        AppMethodBeat.o(87486);
        return view;
    }
}
