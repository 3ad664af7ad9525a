/*
 * Carries the arguments of one LayoutInflater.inflate call from
 * OrionAlarmCustomAdapter.onCreateViewHolder into the inflate aspect's around advice. When the
 * advice calls run, the six packed values are unpacked in a fixed order, and
 * OrionAlarmCustomAdapter.inflateView does the real inflate.
 */
package com.sdk.orion.lib.myalarm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class CustomInflateClosure extends AroundClosure {

    public CustomInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(41604);
        // Slot order must match the array built in onCreateViewHolder: adapter, inflater, layout
        // id, parent, attach flag, join point. If the order differs, the casts below fail.
        Object[] state = this.state;
        OrionAlarmCustomAdapter adapter = (OrionAlarmCustomAdapter) state[0];
        LayoutInflater inflater = (LayoutInflater) state[1];
        int layoutId = Conversions.intValue(state[2]); // int type arguments unboxing
        ViewGroup root = (ViewGroup) state[3];
        boolean attachToRoot = Conversions.booleanValue(state[4]); // boolean type arguments unboxing
        JoinPoint joinPoint = (JoinPoint) state[5];
        View view = OrionAlarmCustomAdapter.inflateView(adapter, inflater, layoutId, root, attachToRoot, joinPoint);
        AppMethodBeat.o(41604);
        return view;
    }
}
