/*
 * Wraps one item inflation for DeviceTypeListAdapter so the around-advice can run it later. run
 * unpacks the six-slot state array into adapter, inflater, layout id, parent, attach flag and join
 * point, and returns the view that DeviceTypeListAdapter.inflateItemView gives back.
 */
package com.cmcm.xiaobao.phone.smarthome.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SkillItemInflateClosure extends AroundClosure {
    public SkillItemInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(13974);
        Object[] state = this.state;
        // The casts fix the slot order that the array's builder must follow.
        View view = DeviceTypeListAdapter.inflateItemView((DeviceTypeListAdapter)state[0], (LayoutInflater)state[1], Conversions.intValue(state[2]), (ViewGroup)state[3], Conversions.booleanValue(state[4]), (JoinPoint)state[5]);
        AppMethodBeat.o(13974);
        return view;
    }
}
