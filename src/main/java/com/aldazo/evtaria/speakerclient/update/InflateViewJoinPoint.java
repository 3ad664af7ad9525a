/*
 * Closure handed to LayoutInflaterAgent.aroundInflate by UpgradeDialog2.onCreate. When the agent
 * runs it, the stored state is unpacked and passed to UpgradeDialog2.inflateView, which does the
 * actual layout inflation.
 */
package com.aldazo.evtaria.speakerclient.update;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class InflateViewJoinPoint extends AroundClosure {
    public InflateViewJoinPoint(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(125980);
        // The state order must match the array built in onCreate: dialog, inflater, boxed layout
        // id, root, join point.
        View view = UpgradeDialog2.inflateView((UpgradeDialog2) this.state[0], (LayoutInflater) this.state[1], Conversions.intValue(this.state[2]), (ViewGroup) this.state[3], (JoinPoint) this.state[4]);
        AppMethodBeat.o(125980);
        return view;
    }
}
