/*
 * Closure passed to LayoutInflaterAgent's around advice: when run, it unpacks the state array
 * built in BaseFragmentLib.onCreateView, performs the real inflate through doInflate and returns
 * the View.
 */
package com.sdk.orion.ui.baselibrary.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class InflateClosure extends AroundClosure {
    public InflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(56193);
        Object[] state = this.state;
        // The args parameter is ignored and every value comes from state, whose six slots must
        // keep onCreateView's order.
        View view_ = BaseFragmentLib.doInflate((BaseFragmentLib)state[0], (LayoutInflater)state[1], Conversions.intValue(state[2]), (ViewGroup)state[3], Conversions.booleanValue(state[4]), (JoinPoint)state[5]);
        AppMethodBeat.o(56193);
        return view_;
    }
}
