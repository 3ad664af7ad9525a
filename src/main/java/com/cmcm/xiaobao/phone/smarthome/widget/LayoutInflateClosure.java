/*
 * Wraps the adapter's inflate call so an around aspect can run it: the constructor stores the
 * call's arguments, and run unpacks them and calls NormalRecyclerViewAdapter.inflateView.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * 环绕通知的闭包，执行NormalRecyclerViewAdapter中原本的inflate调用
 */
public class LayoutInflateClosure extends AroundClosure {
    public LayoutInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] paramArgs) {
        AppMethodBeat.i(23870);
        Object[] state = this.state;
        // state must hold, in this order, the adapter, inflater, boxed layout id, parent, boxed
        // attach flag and join point; the arguments passed to run are ignored.
        View view = NormalRecyclerViewAdapter.inflateView((NormalRecyclerViewAdapter)state[0], (LayoutInflater)state[1], Conversions.intValue(state[2]), (ViewGroup)state[3], Conversions.booleanValue(state[4]), (JoinPoint)state[5]);
        AppMethodBeat.o(23870);
        return view;
    }
}
