/*
 * Lets LayoutInflaterAgent's around-advice run the real inflation for PushPermissionDialog: the
 * closure holds the dialog, inflater, boxed layout id, parent and join point, and run unpacks them
 * to call inflateView.
 */
package com.aldazo.evtaria.speakerclient.devicebind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PushDialogInflateClosure extends AroundClosure {
    public PushDialogInflateClosure (Object[] args) {
        super(args);
    }

    @Override
    public Object run (Object[] args) {
        AppMethodBeat.i(60524);
        Object[] state = (Object[])this.state;
        // The casts follow the slot order built in PushPermissionDialog.onCreate; a different
        // order fails with ClassCastException.
        View view = PushPermissionDialog.inflateView((PushPermissionDialog) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], (JoinPoint) state[4]);
        AppMethodBeat.o(60524);
        return view;
    }
}
