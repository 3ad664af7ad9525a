package com.aldazo.evtaria.xmlogin.fragment.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class InflateViewCall10 extends AroundClosure {
    public InflateViewCall10(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(16631);
        Object[] state = this.state;
        // Conversions unboxes slots 2 and 3's neighbours: the int layout id in slot 2 and the
        // boolean attach flag in slot 4. The other slots are plain casts and fail on a mismatched
        // type.
        View view = BaseFragment.inflate_aroundBody10((BaseFragment) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(16631);
        return view;
    }
}
