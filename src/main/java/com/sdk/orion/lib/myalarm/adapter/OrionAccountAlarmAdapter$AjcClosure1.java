/*
 * Holds the arguments of one LayoutInflater.inflate call from OrionAccountAlarmAdapter so an
 * aspect's around advice can run that call later. run unpacks the stored state and calls the
 * adapter's static inflateAroundBody0, which does the real inflate.
 */
package com.sdk.orion.lib.myalarm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OrionAccountAlarmAdapter$AjcClosure1 extends AroundClosure {
    public OrionAccountAlarmAdapter$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(41549);
        Object[] state = this.state;
        // Index order must match the args array built in onCreateContentView: adapter, inflater,
        // layout id, parent, attach flag, join point. Conversions unboxes the int and the boolean.
        View inflateAroundBody0 = OrionAccountAlarmAdapter.inflateAroundBody0((OrionAccountAlarmAdapter) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(41549);
        return inflateAroundBody0;
    }

}
