/*
 * AspectJ around-closure that replays an inflate call for SmartHomeDeviceHeaderViewHolder. The
 * state array holds the inflater, an int, the parent, a boolean and the join point in slots 0 to
 * 4. run reads them in that order and then calls inflate_aroundBody0.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HeaderInflateClosure extends AroundClosure {
    public HeaderInflateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args){
        AppMethodBeat.i(5764);
        Object[] state = this.state;
        LayoutInflater arg0 = (LayoutInflater) state[0];
        // Conversions unboxes the int and boolean values that were boxed into the Object array.
        int arg1 = Conversions.intValue(state[1]);
        ViewGroup arg2 = (ViewGroup) state[2];
        boolean arg3 = Conversions.booleanValue(state[3]);
        JoinPoint joinPoint = (JoinPoint) state[4];
        View view = SmartHomeDeviceHeaderViewHolder.inflate_aroundBody0(arg0, arg1, arg2, arg3,
                joinPoint);
        AppMethodBeat.o(5764);
        return view;
    }
}
