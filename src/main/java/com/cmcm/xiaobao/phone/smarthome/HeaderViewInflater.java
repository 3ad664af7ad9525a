package com.cmcm.xiaobao.phone.smarthome;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the woven inflate call of SmartHomeDeviceHeaderViewHolder; the state array holds its arguments in order.
 */
class HeaderViewInflater extends AroundClosure {

    HeaderViewInflater(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] s = this.state;
        return SmartHomeDeviceHeaderViewHolder.inflate_aroundBody0((LayoutInflater) s[0], Conversions.intValue(s[1]), (ViewGroup) s[2], Conversions.booleanValue(s[3]), (JoinPoint) s[4]);
    }
}
