/*
 * Carries the arguments of one view inflation in its state array. When run, it passes them in a
 * fixed order to SmartDeviceTypeAdapter.inflateView and returns the view that call produces.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// Around closure that runs the woven view inflation of SmartDeviceTypeAdapter.
public class ViewCreateClosure extends AroundClosure {
    @Override
    public Object run(Object[] _ajc_args) {
        AppMethodBeat.i(5013);
        // The state slots are fixed: the adapter at 0, the inflater at 1, the parent at 3 and the
        // join point at 5, while slots 2 and 4 go through Conversions. An array built in any other
        // order fails here with ClassCastException.
        Object[] state = this.state;
        View inflateView = SmartDeviceTypeAdapter.inflateView((SmartDeviceTypeAdapter) state[0], (LayoutInflater) state[1], Conversions.b(state[2]), (ViewGroup) state[3], Conversions.a(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(5013);
        return inflateView;
    }

    public ViewCreateClosure(Object[] args) {
        super(args);
    }
}
