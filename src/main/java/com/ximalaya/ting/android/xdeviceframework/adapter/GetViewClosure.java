package com.ximalaya.ting.android.xdeviceframework.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

/**
 * Around-closure that runs the woven LayoutInflater.inflate call of HolderAdapter2.
 */
public class GetViewClosure extends f.a.a.a.a_2 {
    public GetViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(11906);
        Object[] state = this.state;
        // The state order must match the array built in HolderAdapter2.getView: adapter, inflater,
        // layout id, parent, attach flag, join point.
        View inflateItem = HolderAdapter2.inflateItem((HolderAdapter2) state[0], (LayoutInflater) state[1], f.a.a.a.b_2.b(state[2]), (ViewGroup) state[3], f.a.a.a.b_2.a(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(11906);
        return inflateItem;
    }
}
