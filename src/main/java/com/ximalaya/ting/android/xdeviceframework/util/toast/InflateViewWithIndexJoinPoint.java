package com.ximalaya.ting.android.xdeviceframework.util.toast;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/** Carries a toast layout's inflate arguments so the inflater advice can proceed with the call. */
class InflateViewWithIndexJoinPoint extends AroundClosure {
    InflateViewWithIndexJoinPoint(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] s = this.state;
        return ToastAnimationManager.inflateAttachedViewPoint((LayoutInflater) s[0], Conversions.intValue(s[1]), (ViewGroup) s[2], Conversions.booleanValue(s[3]), (JoinPoint) s[4]);
    }
}
