/*
 * Around-closure for the recommendation adapter's item inflation: when an inflate advice proceeds,
 * run unpacks the saved state and returns the View built by the adapter's static inflateItemView.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CustomizeRecommendItemInflater extends AroundClosure {
    public CustomizeRecommendItemInflater(Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        AppMethodBeat.i(123857);
        // State order is adapter, inflater, boxed layout id, parent, boxed attach flag, join
        // point; a different order fails with a ClassCastException.
        Object[] state = this.state;
        View view = CustomizeRecommendViewRecycleAdapter.inflateItemView((CustomizeRecommendViewRecycleAdapter) state[0],
                (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]),
                (JoinPoint) state[5]);
        AppMethodBeat.o(123857);
        return view;
    }
}
