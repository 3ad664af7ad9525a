/*
 * Holds the arguments of an intercepted inflate call on FocusImageView and performs that call when
 * the around advice proceeds.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.focusimage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FocusImageViewInflateClosure extends AroundClosure {
    public FocusImageViewInflateClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        AppMethodBeat.i(125923);
        // The state array has a fixed order: view, inflater, boxed int, parent, boxed boolean,
        // join point. The two primitives are unboxed through Conversions.
        View inflateView = FocusImageView.inflateView((FocusImageView) this.state[0], (LayoutInflater) this.state[1], Conversions.intValue(this.state[2]), (ViewGroup) this.state[3], Conversions.booleanValue(this.state[4]), (JoinPoint) this.state[5]);
        AppMethodBeat.o(125923);
        return inflateView;
    }
}
