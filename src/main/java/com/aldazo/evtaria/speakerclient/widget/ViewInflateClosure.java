/*
 * Around-closure whose run ignores its args and unpacks the constructor state in a fixed order:
 * SlidingTab target, LayoutInflater, boxed resource id, parent ViewGroup, state[4] passed through
 * b_2.a, and JoinPoint. It then returns the view from SlidingTab.inflateView. The array given to
 * the constructor must follow that order and those types, or the casts fail.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class ViewInflateClosure extends AroundClosure {
    public ViewInflateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(128554);
        Object[] state = this.state;
        SlidingTab slidingTab = (SlidingTab) state[0];
        LayoutInflater layoutInflater = (LayoutInflater) state[1];
        int resource = Conversions.intValue(state[2]);
        ViewGroup viewGroup = (ViewGroup) state[3];
        View inflateView = SlidingTab.inflateView(slidingTab, layoutInflater, resource, viewGroup, b_2.a(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(128554);
        return inflateView;
    }
}
