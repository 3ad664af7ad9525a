package com.cmcm.xiaobao.phone.smarthome;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the woven inflate call of SmartDeviceTypeAdapter; the state array holds its arguments in order.
 */
class TypeItemInflateClosure extends AroundClosure {

    TypeItemInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] s = this.state;
        return SmartDeviceTypeAdapter.inflateView((SmartDeviceTypeAdapter) s[0], (LayoutInflater) s[1], Conversions.intValue(s[2]), (ViewGroup) s[3], Conversions.booleanValue(s[4]), (JoinPoint) s[5]);
    }
}
