/*
 * AspectJ around-closure for inflating the title bar's root layout. TitleBar2.attachTo hands it a
 * six-element state array. run reads that captured array rather than its parameter, turns the
 * boxed int and boolean back into primitives, and returns TitleBar2.inflateRootLayout's result.
 */
package com.ximalaya.ting.android.xdeviceframework.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RootInflateClosure extends AroundClosure {
    public RootInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        AppMethodBeat.i(23425);
        Object[] args = this.state;
        View result = TitleBar2.inflateRootLayout((TitleBar2)args[0], (LayoutInflater)args[1], (Conversions.intValue(args[2])), (ViewGroup)args[3], (Conversions.booleanValue(args[4])), (JoinPoint)args[5]);
        AppMethodBeat.o(23425);
        return result;
    }
}
