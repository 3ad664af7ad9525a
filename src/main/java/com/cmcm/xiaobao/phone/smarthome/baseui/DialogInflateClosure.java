/*
 * Lets the woven inflate aspect run CommonDialog's layout inflation. The state array holds the
 * dialog, inflater, boxed layout id, parent and join point, in that order, and run unpacks them by
 * position into CommonDialog.inflateLayout.
 */
package com.cmcm.xiaobao.phone.smarthome.baseui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DialogInflateClosure extends AroundClosure {

    public DialogInflateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(15853);
        Object[] state = this.state;
        View inflateLayout = CommonDialog.inflateLayout((CommonDialog) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], (JoinPoint) state[4]);
        AppMethodBeat.o(15853);
        return inflateLayout;
    }
}
