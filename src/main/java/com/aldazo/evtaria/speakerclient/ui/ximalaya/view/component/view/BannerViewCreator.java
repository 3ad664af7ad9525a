package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import f.a.a.a.a_2;
import f.a.a.a.b_2;

import org.aspectj.lang.JoinPoint;

/**
 * Around-advice closure that unpacks the intercepted inflate arguments.
 */
public class BannerViewCreator extends a_2 {
    public BannerViewCreator(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(124620);
        // The slot order is fixed: banner at 0, inflater at 1, parent at 3 and join point at 5.
        // Slots 2 and 4 go through b_2 before the call.
        Object[] state = this.state;
        View view = BannerView.inflateView((BannerView) state[0], (LayoutInflater) state[1], b_2.b(state[2]), (ViewGroup) state[3], b_2.a(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(124620);
        return view;
    }
}
