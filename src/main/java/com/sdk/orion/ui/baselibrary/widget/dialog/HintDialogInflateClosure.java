/*
 * Holds the state array built in HintDialog.onCreate for the around advice, and when run, unpacks
 * it by position to do the inflation in HintDialog.inflateBody.
 */
package com.sdk.orion.ui.baselibrary.widget.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HintDialogInflateClosure extends AroundClosure {
    public HintDialogInflateClosure(Object[] state_) { super(state_); }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(95985);
        Object[] state = this.state;
        // Each cast depends on the element order fixed in onCreate; Conversions.intValue unboxes
        // the layout id.
        Object obj = HintDialog.inflateBody((HintDialog) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], (JoinPoint) state[4]);
        AppMethodBeat.o(95985);
        return obj;
    }
}
