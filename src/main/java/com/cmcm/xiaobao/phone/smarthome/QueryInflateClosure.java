/*
 * Carries the arguments of one inflate call for DeviceQueryAdapter into LayoutInflaterAgent's
 * around advice. run reads the state array by fixed index and performs the inflate.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class QueryInflateClosure extends AroundClosure {
    public QueryInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(5732);
        // These indexes must match the order in which DeviceQueryAdapter.getView fills the state
        // array. The args given to run are not read; the captured state is used instead.
        Object v = DeviceQueryAdapter.inflateView((DeviceQueryAdapter) state[0],
                (LayoutInflater) state[1],
                Conversions.intValue(state[2]),
                (ViewGroup) state[3],
                Conversions.booleanValue(state[4]),
                (JoinPoint) state[5]);
        AppMethodBeat.o(5732);
        return v;
    }
}
