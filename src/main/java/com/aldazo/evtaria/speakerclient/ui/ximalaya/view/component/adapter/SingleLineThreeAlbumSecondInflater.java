package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import f.a.a.a.a_2;
import f.a.a.a.b_2;

import org.aspectj.lang.JoinPoint;

public class SingleLineThreeAlbumSecondInflater extends a_2 {
    /**
     * run reads only the array given here, never its own args parameter.
     */
    public SingleLineThreeAlbumSecondInflater(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(124126);
        Object[] state = this.state;
        // Slots 0, 1, 3 and 5 are cast to adapter, inflater, parent and join point; slots 2 and 4
        // pass through b_2.
        View view = SingleLineThreeAlbumAdapter.inflateSecondView((SingleLineThreeAlbumAdapter) state[0],
                (LayoutInflater) state[1],
                b_2.b(state[2]),
                (ViewGroup) state[3],
                b_2.a(state[4]),
                (JoinPoint) state[5]);
        AppMethodBeat.o(124126);
        return view;
    }
}
