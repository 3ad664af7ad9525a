/*
 * Acts as an AspectJ around-closure: an inflate advice calls run to proceed, and run unpacks the
 * saved state, performs the speaker list adapter's item inflation and returns the resulting View.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ContentTopSpeakerItemInflater extends AroundClosure {
    public ContentTopSpeakerItemInflater(Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        AppMethodBeat.i(123796);
        // Slots hold, in order, the adapter, LayoutInflater, boxed layout id, parent, boxed attach
        // flag and join point; the run arguments are ignored.
        Object[] state = this.state;
        View view = ContentTopSpeakerListAdapter.inflateItemView((ContentTopSpeakerListAdapter) state[0],
                (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]),
                (JoinPoint) state[5]);
        AppMethodBeat.o(123796);
        return view;
    }
}
