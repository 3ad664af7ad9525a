/*
 * Carries the arguments of one inflate call into an AspectJ around advice.
 * XYBaseActivity.setContentView packs the activity, inflater, layout id, content frame and join
 * point into the state array. When the advice proceeds, run() unpacks them by position and calls
 * XYBaseActivity.inflateView, returning the inflated view.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

/**
 * Around closure that performs the woven inflate call of {@link XYBaseActivity}.
 */
public class InflateViewClosure extends AroundClosure {
    public InflateViewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(115027);
        Object[] state = this.state;
        XYBaseActivity activity = (XYBaseActivity) state[0];
        LayoutInflater inflater = (LayoutInflater) state[1];
        // The layout id was stored boxed, so Conversions unboxes it. These indices must match the
        // array order built in XYBaseActivity.setContentView.
        int contentLayout = Conversions.intValue(state[2]);
        ViewGroup mFrameLayout = (ViewGroup) state[3];
        JoinPoint joinPoint = (JoinPoint) state[4];
        View resultView = XYBaseActivity.inflateView(activity, inflater,contentLayout,mFrameLayout,joinPoint);
        AppMethodBeat.o(115027);
        return resultView;
    }
}
