package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

/**
 * Around-advice closure that unpacks the intercepted inflate arguments.
 */
public class BannerViewCreator extends AroundClosure {
    public BannerViewCreator(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(124620);
        // The slot order is fixed: banner at 0, inflater at 1, parent at 3 and join point at 5.
        // Slots 2 and 4 go through Conversions before the call.
        Object[] state = this.state;
        View view = BannerView.inflateView((BannerView) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(124620);
        return view;
    }
}
