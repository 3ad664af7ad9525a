/*
 * Runs the inflate for VIPAudiobookHorizontalRecycleAdapter when the inflater aspect proceeds. run
 * ignores its args parameter and reads everything from the captured state array.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/*
 * Performs the woven inflate call of VIPAudiobookHorizontalRecycleAdapter with the captured arguments.
 */
public class VipAudiobookInflateClosure extends AroundClosure {

    public VipAudiobookInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(124233);
        Object[] state = this.state;
        // The casts expect this order: adapter, inflater, boxed layout id, parent, boxed attach
        // flag, join point. Any other packing by the caller throws ClassCastException here.
        View inflateView = VIPAudiobookHorizontalRecycleAdapter.inflateView((VIPAudiobookHorizontalRecycleAdapter)state[0], (LayoutInflater)state[1], Conversions.intValue(state[2]), (ViewGroup)state[3], Conversions.booleanValue(state[4]), (JoinPoint)state[5]);
        AppMethodBeat.o(124233);
        return inflateView;
    }
}
