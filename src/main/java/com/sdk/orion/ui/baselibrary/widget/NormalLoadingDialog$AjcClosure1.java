/*
 * AspectJ around-closure that carries the arguments of NormalLoadingDialog's layout inflate call
 * and, when the aspect proceeds, passes them to NormalLoadingDialog.inflate.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class NormalLoadingDialog$AjcClosure1 extends AroundClosure {
    public NormalLoadingDialog$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(88204);
        Object[] state = this.state;
        // Index order (dialog, inflater, boxed layout id, root, join point) must match the array
        // built in the dialog's constructor; index 2 is unboxed.
        View inflate = NormalLoadingDialog.inflate((NormalLoadingDialog) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], (JoinPoint) state[4]);
        AppMethodBeat.o(88204);
        return inflate;
    }
}
