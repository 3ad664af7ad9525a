/*
 * Carries the saved arguments of an intercepted inflate call so the layout inflater aspect can
 * proceed with it. run unpacks them and hands them to OrionFavoriteChoiceView.inflateBody, then
 * returns the view it produced.
 */
package com.sdk.orion.lib.favorite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OrionFavoriteChoiceView$InflateClosure extends AroundClosure {
    public OrionFavoriteChoiceView$InflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] newState) {
        AppMethodBeat.i(91438);
        Object[] state = this.state;
        // The slot order must match the state array built in the OrionFavoriteChoiceView
        // constructor: view, inflater, layout id, root, attach flag, join point.
        View view = OrionFavoriteChoiceView.inflateBody((OrionFavoriteChoiceView) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(91438);
        return view;
    }
}
