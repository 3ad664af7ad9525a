/*
 * Forwards the state captured at construction to the static BaseFragment.inflate_aroundBody0 and
 * returns the View it builds, so an AspectJ around advice can go on with the intercepted call.
 */
package com.sylador.ting.android.framework.smartdevice.fragment.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// AspectJ around-closure that runs the woven inflate call with the captured state.
public class BaseFragment$AjcClosure1 extends AroundClosure {
    /**
     * The array must hold, in order: fragment, inflater, boxed int, parent ViewGroup, boxed
     * boolean and JoinPoint.
     */
    public BaseFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(22253);
        Object[] state = this.state;
        // Only this.state is read and the args parameter is ignored; the int and boolean slots are
        // unboxed.
        View view = BaseFragment.inflate_aroundBody0((BaseFragment) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (org.aspectj.lang.JoinPoint) state[5]);
        AppMethodBeat.o(22253);
        return view;
    }
}
