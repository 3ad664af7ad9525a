/*
 * Around-closure handed to the inflater aspect. Its state array carries the inflater, layout id,
 * parent, attach flag and join point in that order, and run unpacks them to call
 * ImageCardHolder.inflateItem.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CardInflateTask extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(87717);
        Object[] state = this.state;
        // The slot indices must match the array built in ImageCardHolder.inflateCardView; slots 1
        // and 3 hold boxed values that Conversions unboxes.
        View inflate = ImageCardHolder.inflateItem((LayoutInflater) state[0], Conversions.intValue(state[1]), (ViewGroup) state[2],
                Conversions.booleanValue(state[3]), (JoinPoint) state[4]);
        AppMethodBeat.o(87717);
        return inflate;
    }

    public CardInflateTask(Object[] args) {
        super(args);
    }
}
