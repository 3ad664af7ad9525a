/*
 * Carries the six arguments captured in VIPDiscountAdapterProvider.createView and, when run,
 * performs the actual inflation through VIPDiscountAdapterProvider.inflateDiscountView.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.lecture;

// AspectJ closure that performs the woven LayoutInflater.inflate call
public class DiscountInflateClosure extends org.aspectj.runtime.internal.AroundClosure {
    public DiscountInflateClosure(java.lang.Object[] args) {
        super(args);
    }
    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(103905);
        java.lang.Object[] state = this.state;
        // The args parameter is ignored and everything comes from the stored state, with the
        // layout id and attach flag unboxed through Conversions. The slot order must therefore
        // match createView's array.
        android.view.View ret = com.aldazo.evtaria.speakerclient.ui.menu.lecture.VIPDiscountAdapterProvider.inflateDiscountView(((com.aldazo.evtaria.speakerclient.ui.menu.lecture.VIPDiscountAdapterProvider) state[0]), ((android.view.LayoutInflater) state[1]), org.aspectj.runtime.internal.Conversions.intValue(state[2]), ((android.view.ViewGroup) state[3]), org.aspectj.runtime.internal.Conversions.booleanValue(state[4]), ((org.aspectj.lang.JoinPoint) state[5]));
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(103905);
        return ret;
    }
}
