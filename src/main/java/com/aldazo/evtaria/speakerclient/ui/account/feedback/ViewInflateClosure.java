/*
 * An AspectJ around-closure used when CheckedRecyclerAdapter inflates a row: run unpacks the
 * six-element state array built in createItemViewHolder and passes it to
 * CheckedRecyclerAdapter.inflateView.
 */
package com.aldazo.evtaria.speakerclient.ui.account.feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class ViewInflateClosure extends AroundClosure {

    public ViewInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        AppMethodBeat.i(73348);
        // Reads the state stored by the constructor rather than the run argument; indexes 0 to 5
        // must follow the order used in createItemViewHolder.
        Object[] state2 = this.state;
        View view = CheckedRecyclerAdapter.inflateView((CheckedRecyclerAdapter) state2[0], (LayoutInflater) state2[1],
                Conversions.intValue(state2[2]), (ViewGroup) state2[3], Conversions.booleanValue(state2[4]), (JoinPoint) state2[5]);
        AppMethodBeat.o(73348);
        return view;
    }
}
