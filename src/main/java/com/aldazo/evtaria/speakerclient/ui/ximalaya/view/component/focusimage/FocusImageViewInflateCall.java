/*
 * AspectJ around-closure that replays a captured inflate call: run unpacks the stored state array,
 * hands it to FocusImageView.inflateAroundBody and returns the View it produces.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.focusimage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * FocusImageView 中 inflate 调用的 AspectJ 环绕闭包
 */
public class FocusImageViewInflateCall extends AroundClosure {
    public FocusImageViewInflateCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(124539);
        Object[] state = this.state;
        // Slot order is fixed: view, inflater, int, parent, boolean, join point. Slots 2 and 4 are
        // boxed and are unwrapped with Conversions.
        View view = FocusImageView.inflateAroundBody((FocusImageView) state[0], (LayoutInflater) state[1],
                Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(124539);
        return view;
    }
}
