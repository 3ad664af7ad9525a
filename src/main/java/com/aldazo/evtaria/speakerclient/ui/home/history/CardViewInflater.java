/*
 * Unpacks the argument array captured at construction and runs the inflation it describes through
 * HistoryTextButtonViewHolder.inflateItem. This lets an around-advice on layout inflation proceed
 * with the original call.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CardViewInflater extends AroundClosure {

    public CardViewInflater(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        AppMethodBeat.i(88878);
        // The slots are, in order: layout inflater, boxed layout id, parent, boxed attachToRoot
        // flag and join point. The run argument array is not read.
        Object[] state = this.state;
        Object obj = state[0];
        int i = Conversions.intValue(state[1]);
        View view = HistoryTextButtonViewHolder.inflateItem((LayoutInflater) obj, i, (ViewGroup) state[2], Conversions.booleanValue(state[3]), (JoinPoint) state[4]);
        AppMethodBeat.o(88878);
        return view;
    }

}
