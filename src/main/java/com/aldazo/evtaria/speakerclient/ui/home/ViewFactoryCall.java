/*
 * Holds the arguments of an intercepted inflate call and, when run, replays it through
 * HomeGuideDialog.inflateView and returns the inflated view.
 */
package com.aldazo.evtaria.speakerclient.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

// Around-advice closure that replays the dialog's inflate call with its captured arguments
public class ViewFactoryCall extends AroundClosure {
    public ViewFactoryCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(86037);
        // The args parameter is ignored; the captured state is read in a fixed order: dialog,
        // inflater, boxed int, parent, join point. Conversions.intValue unboxes the third item.
        Object[] state = this.state;
        Object target0 = state[0];
        Object arg0 = state[1];
        Object arg1 = state[2];
        Object arg2 = state[3];
        Object arg3 = state[4];
        View r = HomeGuideDialog.inflateView((HomeGuideDialog) target0, (LayoutInflater) arg0, Conversions.intValue(arg1), (ViewGroup) arg2, (JoinPoint) arg3);
        AppMethodBeat.o(86037);
        return r;
    }

}// class end
