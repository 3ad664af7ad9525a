package com.aldazo.evtaria.speakerclient.ui.account.feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import f.a.a.a.a_2;
import f.a.a.a.b_2;

import org.aspectj.lang.JoinPoint;

/**
 * Closure run by the layout inflate aspect. Its state array must follow the order built in
 * createItemViewHolder.
 */
public class ViewInflateClosure extends a_2 {

    public ViewInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        AppMethodBeat.i(73348);
        Object[] state2 = this.state;
        // The slots are the adapter, inflater, boxed layout id, parent, boxed attachToRoot and
        // join point, unboxed back to int and boolean.
        View view = CheckedRecyclerAdapter.inflateView((CheckedRecyclerAdapter) state2[0], (LayoutInflater) state2[1],
                b_2.b(state2[2]), (ViewGroup) state2[3], b_2.a(state2[4]), (JoinPoint) state2[5]);
        AppMethodBeat.o(73348);
        return view;
    }
}
