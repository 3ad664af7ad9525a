package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import f.a.a.a.a_2;
import f.a.a.a.b_2;

import org.aspectj.lang.JoinPoint;

/**
 * run unpacks the state array by position: the indicator, the inflater, b_2-converted values at
 * index 2 and 4, the parent and the join point. The array must be built in this order.
 */
public class IndicatorViewInflater extends a_2 {
    public IndicatorViewInflater(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(122978);
        Object[] state = this.state;
        View inflateTabLayout = AlbumViewPagerIndicator.inflateTabLayout((AlbumViewPagerIndicator) state[0], (LayoutInflater) state[1], b_2.b(state[2]), (ViewGroup) state[3], b_2.a(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(122978);
        return inflateTabLayout;
    }
}
