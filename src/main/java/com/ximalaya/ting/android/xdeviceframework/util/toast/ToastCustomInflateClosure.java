/*
 * AspectJ around-closure that carries one inflate call's arguments, so LayoutInflaterAgent's
 * advice can proceed to the real inflate in ToastCustomManager.inflateView.
 */
package com.ximalaya.ting.android.xdeviceframework.util.toast;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;

public class ToastCustomInflateClosure extends AroundClosure {

    public ToastCustomInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(19531);
        Object[] state = this.state;
        // The state order must match the array built in displayToast: inflater, boxed layout id,
        // root, join point.
        Object obj = ToastCustomManager.inflateView((LayoutInflater) state[0], Conversions.intValue(state[1]), (ViewGroup) state[2], (JoinPoint) state[3]);
        AppMethodBeat.o(19531);
        return obj;
    }
}
