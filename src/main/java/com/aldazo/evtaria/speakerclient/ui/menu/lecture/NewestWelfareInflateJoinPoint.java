/*
 * Carries the arguments of NewestWelfareAdapterProvider's inflate call so the around advice can
 * run it: run unpacks them and calls that provider's static inflateView.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.lecture;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that runs the woven inflate call of NewestWelfareAdapterProvider.
 */
public class NewestWelfareInflateJoinPoint extends AroundClosure {

    public NewestWelfareInflateJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] argv) {
        AppMethodBeat.i(104041);
        // Values come from the state array given to the constructor; indices 0 to 5 must match the
        // order createView packs them in, and the boxed id and flag are unboxed through
        // Conversions.
        Object[] objectArray = this.state;
        View view = NewestWelfareAdapterProvider.inflateView(((NewestWelfareAdapterProvider) objectArray[0]), ((LayoutInflater) objectArray[1]), Conversions.intValue(objectArray[2]), ((ViewGroup) objectArray[3]), Conversions.booleanValue(objectArray[4]), ((JoinPoint) objectArray[5]));
        AppMethodBeat.o(104041);
        return view;
    }
}
