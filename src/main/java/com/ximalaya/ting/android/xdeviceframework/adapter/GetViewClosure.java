/*
 * Carries the arguments of one layout inflation so LayoutInflaterAgent's around advice can run the
 * real inflate through HolderAdapter2.inflateItem.
 */
package com.ximalaya.ting.android.xdeviceframework.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

/**
 * Around-closure that runs the woven LayoutInflater.inflate call of HolderAdapter2.
 */
public class GetViewClosure extends org.aspectj.runtime.internal.AroundClosure {
    public GetViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(11906);
        Object[] state = this.state;
        // Reads the state captured at construction, not the run arguments. The slot order adapter,
        // inflater, boxed layout id, root, boxed attach flag, join point must match the array
        // HolderAdapter2.getView builds.
        View inflateItem = HolderAdapter2.inflateItem((HolderAdapter2) state[0], (LayoutInflater) state[1], org.aspectj.runtime.internal.Conversions.intValue(state[2]), (ViewGroup) state[3], org.aspectj.runtime.internal.Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(11906);
        return inflateItem;
    }
}
