/*
 * Around closure for VIPRightsAdapterProvider.createView: run ignores its argument, takes the
 * provider, inflater, layout id, parent, attach flag and join point from its stored state, and
 * returns the view that VIPRightsAdapterProvider.inflateView inflates from them.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.lecture;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class VIPRightsInflateClosure extends AroundClosure {
    public VIPRightsInflateClosure(Object[] args) {super(args); }
    @Override public Object run(Object[] args) {
        AppMethodBeat.i(104134);
        // The values come from the state passed at construction; if the array's order differs from
        // createView's, the casts below fail.
        Object[] state = (Object[]) this.state;
        VIPRightsAdapterProvider inst = (VIPRightsAdapterProvider) state[0];
        LayoutInflater inflater = (LayoutInflater) state[1];
        int resource = Conversions.intValue(state[2]);
        ViewGroup root = (ViewGroup) state[3];
        boolean attachToRoot = Conversions.booleanValue(state[4]);
        JoinPoint joinPoint = (JoinPoint) state[5];
        // Forwards the unboxed values unchanged, so the attach flag set to false in createView
        // reaches inflate as false.
        View view = VIPRightsAdapterProvider.inflateView(inst, inflater, resource, root, attachToRoot, joinPoint);
        AppMethodBeat.o(104134);
        return view;
    }
}
