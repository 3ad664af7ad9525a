/*
 * Around closure for VIPInformationAdapterProvider.createView: run ignores its argument array,
 * unpacks the six values stored at construction and calls
 * VIPInformationAdapterProvider.inflateView with them, returning the inflated view.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.lecture;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class VIPInformationInflateClosure extends AroundClosure {
    public VIPInformationInflateClosure(Object[] args) {super(args); }
    @Override public Object run(Object[] args) {
        AppMethodBeat.i(104097);
        // The state array comes from createView with slots in a fixed order; a mismatch fails the
        // casts below with ClassCastException.
        Object[] state = (Object[]) this.state;
        VIPInformationAdapterProvider inst = (VIPInformationAdapterProvider) state[0];
        LayoutInflater inflater = (LayoutInflater) state[1];
        // Slots 2 and 4 hold boxed values; Conversions unboxes them to the layout id and the
        // attach flag, which createView sets to false.
        int resource = Conversions.intValue(state[2]);
        ViewGroup root = (ViewGroup) state[3];
        boolean attachToRoot = Conversions.booleanValue(state[4]);
        JoinPoint joinPoint = (JoinPoint) state[5];
        View view = VIPInformationAdapterProvider.inflateView(inst, inflater, resource, root, attachToRoot, joinPoint);
        AppMethodBeat.o(104097);
        return view;
    }
}
