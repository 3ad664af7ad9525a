/*
 * Around-closure that inflates through ImageTextButtonViewHolder.inflateItem. Unlike the five-slot
 * closures, its state has six slots, with the holder instance first.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ViewInflateClosure3 extends AroundClosure {
    public ViewInflateClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] state) {
        AppMethodBeat.i(87496);
        // Expected state is holder, inflater, layout id as a boxed int, parent, attachToRoot as a
        // boxed boolean, then join point; run uses the constructor's array, not its own argument.
        Object[] args = this.state;
        View view = ImageTextButtonViewHolder.inflateItem((ImageTextButtonViewHolder)args[0], (LayoutInflater)args[1], Conversions.intValue(args[2]), (ViewGroup)args[3], Conversions.booleanValue(args[4]), (JoinPoint)args[5]);
        AppMethodBeat.o(87496);
        return view;
    }
}
