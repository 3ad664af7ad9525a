package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

/**
 * Unpacks state by position: inflater, boxed layout id, root, boxed attach flag, join point. This
 * must match the order AdCardViewFactory.inflateView builds.
 */
public class AdInflateClosure extends f.a.a.a.a_2 {
    public AdInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(86104);
        Object[] state = this.state;
        View view = AdCardViewFactory.inflateLayout((LayoutInflater) state[0], f.a.a.a.b_2.b(state[1]), (ViewGroup) state[2], f.a.a.a.b_2.a(state[3]), (JoinPoint) state[4]);
        AppMethodBeat.o(86104);
        return view;
    }
}
