package com.cmcm.xiaobao.phone.smarthome.baseui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the woven inflate call of CommonDialog; the state array holds its arguments in order.
 */
class InflateClosure extends AroundClosure {

    InflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] s = this.state;
        return CommonDialog.inflateView((CommonDialog) s[0], (LayoutInflater) s[1], Conversions.intValue(s[2]), (ViewGroup) s[3], (JoinPoint) s[4]);
    }
}
