/*
 * Keeps an argument array as the closure's state. When run, it casts the entries back and passes
 * them to MyListView.inflateAroundBody, placing that call between AppMethodBeat.i and
 * AppMethodBeat.o with the same id. The array must hold, in order, a MyListView, a LayoutInflater,
 * a boxed int, a ViewGroup and a JoinPoint.
 */
package com.ximalaya.ting.android.xdeviceframework.view.refreshload;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;

public class InflateClosure extends org.aspectj.runtime.internal.AroundClosure {
    public InflateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(25016);
        Object[] state = this.state;
        View result = MyListView.inflateAroundBody((MyListView) state[0], (LayoutInflater) state[1], org.aspectj.runtime.internal.Conversions.intValue(state[2]), (ViewGroup) state[3], (JoinPoint) state[4]);
        AppMethodBeat.o(25016);
        return result;
    }
}
