/*
 * Packs the arguments of a call to AlbumViewPagerIndicator.inflateTabLayout into an AspectJ around
 * closure, and replays that call when run is invoked.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class IndicatorViewInflater extends AroundClosure {
    public IndicatorViewInflater(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(122978);
        Object[] state = this.state;
        // The state array must hold, in this order: the indicator, the LayoutInflater, a boxed
        // int, the parent ViewGroup, a boxed boolean and the join point. Conversions unboxes slots
        // 2 and 4.
        View inflateTabLayout = AlbumViewPagerIndicator.inflateTabLayout((AlbumViewPagerIndicator) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(122978);
        return inflateTabLayout;
    }
}
