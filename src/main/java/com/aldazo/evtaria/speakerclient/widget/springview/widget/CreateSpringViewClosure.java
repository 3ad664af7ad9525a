/*
 * Around closure that finishes a captured spring-view inflation by passing its stored state to
 * SpringView.inflateSpringView.
 */
package com.aldazo.evtaria.speakerclient.widget.springview.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class CreateSpringViewClosure extends org.aspectj.runtime.internal.AroundClosure {
    public CreateSpringViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(130245);
        Object[] state = this.state;
        // Six fixed slots: view, inflater, boxed int, parent, boxed boolean unboxed by
        // Conversions.booleanValue, a_2; run ignores its own args and reads the constructor's
        // state.
        View view = SpringView.inflateSpringView((SpringView) state[0], (LayoutInflater) state[1], org.aspectj.runtime.internal.Conversions.intValue(state[2]), (ViewGroup) state[3], org.aspectj.runtime.internal.Conversions.booleanValue(state[4]), (org.aspectj.lang.a_2) state[5]);
        AppMethodBeat.o(130245);
        return view;
    }
}
