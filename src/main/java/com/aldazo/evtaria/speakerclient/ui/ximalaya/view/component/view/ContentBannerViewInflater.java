/*
 * Wraps a deferred call to ContentBannerView.inflateWithJoinPoint as an AspectJ AroundClosure, so
 * advice can run the inflation later from the arguments captured at construction.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ContentBannerViewInflater extends AroundClosure {
    public ContentBannerViewInflater(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(124839);
        Object[] state = this.state;
        View view = ContentBannerView.inflateWithJoinPoint((ContentBannerView) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(124839);
        return view;
    }
}
