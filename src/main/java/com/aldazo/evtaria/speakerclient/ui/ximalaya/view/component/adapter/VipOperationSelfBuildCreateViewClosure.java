package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import f.a.a.a.a_2;
import f.a.a.a.b_2;

import org.aspectj.lang.JoinPoint;

/**
 * Holds the arguments of one inflate call and replays them through the adapter's inflateItemView
 * when run.
 */
public class VipOperationSelfBuildCreateViewClosure extends a_2 {
    public VipOperationSelfBuildCreateViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] para) {
        AppMethodBeat.i(124414);
        // Slot order is fixed: adapter, inflater, layout id, parent, attach flag, join point. Any
        // other order fails the casts. Slots 2 and 4 are read back as an int and a boolean, and
        // para is never read.
        Object[] state = this.state;
        VIPOperationSelfBuildRecycleAdapter inst = (VIPOperationSelfBuildRecycleAdapter) 		state[0];
        LayoutInflater inflater = (LayoutInflater) 				state[1];
        int layoutId = b_2.b(state[2]);
        ViewGroup parent = (ViewGroup) 							state[3];
        boolean attachToRoot = b_2.a(state[4]);
        JoinPoint joinPoint = (JoinPoint)                state[5];
        View view = VIPOperationSelfBuildRecycleAdapter.inflateItemView(inst, inflater, layoutId, parent, attachToRoot, joinPoint);
        AppMethodBeat.o(124414);
        return view;
    }
}
