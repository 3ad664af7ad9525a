/*
 * Lets the AspectJ runtime resume an intercepted GridPasswordView inflate call through
 * inflate_aroundBody2. run ignores its argument and uses the state array captured at construction,
 * between AppMethodBeat.i and o calls that use the same number.
 */
package com.aldazo.evtaria.xmlogin.veiw.gridedittext;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GridPasswordLayoutInvoker extends AroundClosure {
    public GridPasswordLayoutInvoker(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        AppMethodBeat.i(31956);
        Object[] objArr2 = this.state;
        // The state slots are, in order: view, inflater, boxed layout id, parent and join point,
        // matching the parameter order of inflate_aroundBody2.
        View view = GridPasswordView.inflate_aroundBody2((GridPasswordView) objArr2[0], (LayoutInflater) objArr2[1], org.aspectj.runtime.internal.Conversions.intValue(objArr2[2]), (ViewGroup) objArr2[3], (JoinPoint) objArr2[4]);
        AppMethodBeat.o(31956);
        return view;
    }
}
