/*
 * Carries the captured arguments of one LayoutInflater.inflate call, so an around-advice handler
 * can run that call later by invoking run.
 */
package com.sylador.ting.android.framework.smartdevice.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ImageToastInflateClosure extends AroundClosure {
    public ImageToastInflateClosure(Object[] objects) {
        super(objects);
    }

    // Unpacks the captured arguments and performs the original inflate call
    @Override
    public Object run(Object[] objArr) {
        AppMethodBeat.i(39873);
        // state is the array given to the constructor, in the order ImageToast.init builds it:
        // toast, inflater, boxed layout id, root group, join point. The casts fail if that order
        // changes.
        Object[] state = this.state;
        View inflateView = ImageToast.inflateView((ImageToast) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], (JoinPoint) state[4]);
        AppMethodBeat.o(39873);
        return inflateView;
    }
}
