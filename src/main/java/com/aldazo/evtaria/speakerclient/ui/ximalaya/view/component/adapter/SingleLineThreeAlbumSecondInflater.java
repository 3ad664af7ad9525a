/*
 * Closure that LayoutInflaterAgent's around advice can run to perform a stored inflate call: the
 * six saved arguments go to SingleLineThreeAlbumAdapter.inflateSecondView and the inflated view is
 * returned.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class SingleLineThreeAlbumSecondInflater extends AroundClosure {
    public SingleLineThreeAlbumSecondInflater(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(124126);
        // run takes its values from the state stored at construction, not from its own args
        // parameter, so the slot order is fixed by whoever builds this closure.
        Object[] state = this.state;
        // Slots 0, 1, 3 and 5 are cast to adapter, inflater, parent and join point; slots 2 and 4
        // pass through Conversions.
        View view = SingleLineThreeAlbumAdapter.inflateSecondView((SingleLineThreeAlbumAdapter) state[0],
                (LayoutInflater) state[1],
                Conversions.intValue(state[2]),
                (ViewGroup) state[3],
                Conversions.booleanValue(state[4]),
                (JoinPoint) state[5]);
        AppMethodBeat.o(124126);
        return view;
    }
}
