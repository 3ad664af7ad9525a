/*
 * Around-advice closure that defers a layout inflation: run unpacks the six values stored at
 * construction and passes them to XimaLectureAdapterProvider.inflateLayout, then returns the
 * resulting view to the advice that called it.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.lecture;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DeferredInflateClosure extends AroundClosure {
    public DeferredInflateClosure(Object[] args) {super(args); }
    @Override public Object run(Object[] args) {
        AppMethodBeat.i(104168);
        // Values are read from the stored state, and the run argument is ignored: slot 0 the
        // provider, 1 the inflater, 2 the boxed layout id, 3 the parent, 4 the boxed attach flag,
        // 5 the join point; a differently ordered array fails these casts.
        Object[] state = (Object[]) this.state;
        XimaLectureAdapterProvider inst = (XimaLectureAdapterProvider) state[0];
        LayoutInflater inflater = (LayoutInflater) state[1];
        int resource = Conversions.intValue(state[2]);
        ViewGroup root = (ViewGroup) state[3];
        boolean attachToRoot = Conversions.booleanValue(state[4]);
        JoinPoint joinPoint = (JoinPoint) state[5];
        View view = XimaLectureAdapterProvider.inflateLayout(inst, inflater, resource, root, attachToRoot, joinPoint);
        AppMethodBeat.o(104168);
        return view;
    }
}
