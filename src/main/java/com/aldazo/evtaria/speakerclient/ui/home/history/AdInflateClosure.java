/*
 * Carries the arguments of one layout inflate into the LayoutInflaterAgent around-advice and, when
 * run, performs that inflate through AdCardViewFactory.inflateLayout.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

public class AdInflateClosure extends org.aspectj.runtime.internal.AroundClosure {
    public AdInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(86104);
        Object[] state = this.state;
        // The args passed to run are ignored. All five values come from the state array, in the
        // order inflateView stored them.
        View view = AdCardViewFactory.inflateLayout((LayoutInflater) state[0], org.aspectj.runtime.internal.Conversions.intValue(state[1]), (ViewGroup) state[2], org.aspectj.runtime.internal.Conversions.booleanValue(state[3]), (JoinPoint) state[4]);
        AppMethodBeat.o(86104);
        return view;
    }
}
