/*
 * Carries the arguments of WakeWordSelectDialog's layout inflate call into AspectJ around advice.
 * When the advice runs the closure, it unpacks the state array and calls
 * WakeWordSelectDialog.inflateView to do the real inflate.
 */
package com.aldazo.sdk.lib.wakeupword.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

public class InflateViewClosure extends org.aspectj.runtime.internal.AroundClosure {

    public InflateViewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(43998);
        Object[] state = this.state;
        // Slots must match the array built in inflateLayout: dialog, inflater, boxed layout id,
        // root, join point. Index 2 is unboxed back to an int.
        View result = WakeWordSelectDialog.inflateView(
                (WakeWordSelectDialog) state[0],
                (LayoutInflater) state[1],
                org.aspectj.runtime.internal.Conversions.intValue(state[2]),
                (ViewGroup) state[3],
                (JoinPoint) state[4]
        );
        AppMethodBeat.o(43998);
        return result;
    }
}
