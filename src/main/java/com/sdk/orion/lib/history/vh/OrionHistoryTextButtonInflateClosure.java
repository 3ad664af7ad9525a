/*
 * Lets an around-advice resume the intercepted inflate for the text-and-button history row. run
 * ignores args and passes the constructor's five state slots (inflater, boxed layout id, parent,
 * boxed attach flag, join point) in order to OrionHistoryTextButtonVHolder.inflateAroundBody.
 */
package com.sdk.orion.lib.history.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OrionHistoryTextButtonInflateClosure extends AroundClosure {
    public OrionHistoryTextButtonInflateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(62781);
        Object[] state = this.state;
        // The slot order must match the array built in OrionHistoryTextButtonVHolder.create; a
        // mismatched slot throws ClassCastException here.
        View view = OrionHistoryTextButtonVHolder.inflateAroundBody((LayoutInflater) state[0], Conversions.intValue(state[1]), (ViewGroup) state[2], Conversions.booleanValue(state[3]), (JoinPoint) state[4]);
        AppMethodBeat.o(62781);
        return view;
    }
}
