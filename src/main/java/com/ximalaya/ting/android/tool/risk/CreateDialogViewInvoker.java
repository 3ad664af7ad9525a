/*
 * Closure for AspectJ around advice: run ignores its args and replays the captured call to
 * RiskVerifyDialogFragment.inflateLayout with the values stored at construction.
 */
package com.ximalaya.ting.android.tool.risk;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// AspectJ 环绕通知的闭包：从 state 数组中解包参数，再调用原始的布局加载逻辑
public class CreateDialogViewInvoker extends AroundClosure {
    public CreateDialogViewInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(12265);
        Object[] state = this.state;
        // State slots must hold, in order, the fragment, a LayoutInflater, a boxed int, a
        // ViewGroup, a boxed Boolean and the JoinPoint; any other type in a cast slot throws
        // ClassCastException here.
        Object obj = RiskVerifyDialogFragment.inflateLayout((RiskVerifyDialogFragment) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(12265);
        return obj;
    }
}
