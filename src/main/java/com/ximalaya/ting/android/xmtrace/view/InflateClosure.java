package com.ximalaya.ting.android.xmtrace.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/** Carries the arguments of TraceSettingDialog's inflate so the inflater advice can proceed with it. */
class InflateClosure extends AroundClosure {
    InflateClosure(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] s = this.state;
        return TraceSettingDialog.inflateView((TraceSettingDialog) s[0], (LayoutInflater) s[1],
                Conversions.intValue(s[2]), (ViewGroup) s[3], (JoinPoint) s[4]);
    }
}
