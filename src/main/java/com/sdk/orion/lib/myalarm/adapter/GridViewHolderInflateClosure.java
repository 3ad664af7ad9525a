/*
 * Plays the same role as CustomInflateClosure, but for the grid ViewHolder's two-argument
 * inflate(resource, root). run unpacks the five values packed in the ViewHolder constructor and
 * hands them to ViewHolder.inflateView.
 */
package com.sdk.orion.lib.myalarm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class GridViewHolderInflateClosure extends AroundClosure {

    public GridViewHolderInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(41666);
        // Indexes follow the state array built in the ViewHolder constructor: holder, inflater,
        // layout id, root (null there), join point. There is no slot for an attach flag.
        Object[] state = this.state;
        OrionAlarmGridAdapter.ViewHolder holder = (OrionAlarmGridAdapter.ViewHolder) state[0];
        LayoutInflater inflater = (LayoutInflater) state[1];
        int layoutId = Conversions.intValue(state[2]); // int type arguments unboxing

        ViewGroup root = (ViewGroup) state[3];
        JoinPoint joinPoint = (JoinPoint) state[4];
        View view = OrionAlarmGridAdapter.ViewHolder.inflateView(holder, inflater, layoutId, root, joinPoint);
        AppMethodBeat.o(41666);
        return view;
    }
}
