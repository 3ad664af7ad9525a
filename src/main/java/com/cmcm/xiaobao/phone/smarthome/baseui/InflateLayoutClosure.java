/*
 * Carries BaseFragment's layout inflation through the AspectJ around advice. onCreateView packs
 * the fragment, inflater, boxed layout id, parent, boxed attach flag and join point, in that
 * order, and run unpacks them by index into BaseFragment.inflateView, returning the inflated view.
 */
package com.cmcm.xiaobao.phone.smarthome.baseui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class InflateLayoutClosure extends AroundClosure {

    public InflateLayoutClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(15765);
        Object[] state = this.state;
        View inflateView = BaseFragment.inflateView((BaseFragment) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(15765);
        return inflateView;
    }
}
