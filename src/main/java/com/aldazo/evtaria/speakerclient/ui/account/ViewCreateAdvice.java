/*
 * An AspectJ AroundClosure whose run method unpacks its state array and passes it to
 * QCodeDialog.inflateView. The array must hold, in order, the dialog, a LayoutInflater, a boxed
 * int, a ViewGroup and the JoinPoint.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewCreateAdvice extends AroundClosure
{    
    public ViewCreateAdvice(Object[] data) {
        super(data);
    }
    
    @Override
    public Object run(Object[] data) {
        AppMethodBeat.i(67225);
        Object[] state = this.state;
        // Conversions.intValue unboxes state[2]. A wrong type or order in state fails with a cast
        // error here.
        View view = QCodeDialog.inflateView((QCodeDialog) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], (JoinPoint) state[4]);
        AppMethodBeat.o(67225);
        return view;
    }
}
