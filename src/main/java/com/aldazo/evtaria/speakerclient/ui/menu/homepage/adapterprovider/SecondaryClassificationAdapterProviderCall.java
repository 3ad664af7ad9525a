/*
 * Lets AspectJ around-advice proceed with an intercepted inflate call. run takes the provider and
 * inflate arguments out of the closure state and calls
 * SecondaryClassificationAdapterProvider.inflateItemView with them and the join point, returning
 * the View.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;

/**
 * Around-advice closure that runs the provider's original inflate call.
 */
public class SecondaryClassificationAdapterProviderCall extends AroundClosure {
    public SecondaryClassificationAdapterProviderCall(Object[] args){ super(args); }
    @Override
    public Object run(Object[] args){
        AppMethodBeat.i(99646);
        // state must have six entries: provider at 0, LayoutInflater at 1, boxed int at 2,
        // ViewGroup at 3, boxed boolean at 4 and JoinPoint at 5.
        Object[] state = this.state;
        SecondaryClassificationAdapterProvider provider = (SecondaryClassificationAdapterProvider) state[0];
        LayoutInflater arg0 = (LayoutInflater) state[1];
        int arg1 = Conversions.intValue(state[2]);
        ViewGroup arg2 = (ViewGroup) state[3];
        boolean arg3 = Conversions.booleanValue(state[4]);
        JoinPoint joinPoint = (JoinPoint) state[5];
        View view = SecondaryClassificationAdapterProvider.inflateItemView(provider,arg0,arg1,arg2,arg3,joinPoint);
        AppMethodBeat.o(99646);
        return view;
    }
}
