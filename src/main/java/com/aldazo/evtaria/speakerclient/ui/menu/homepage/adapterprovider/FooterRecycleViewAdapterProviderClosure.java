/*
 * Keeps the arguments of one intercepted inflate call for a FooterRecycleViewAdapterProvider row.
 * run, invoked when the around advice proceeds, restores them to typed values and returns the View
 * from FooterRecycleViewAdapterProvider.inflateItemView.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * 闭包
 */
public class FooterRecycleViewAdapterProviderClosure extends AroundClosure {

    public FooterRecycleViewAdapterProviderClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(99152);
        // The args parameter is unused; everything comes from the captured state, in the order
        // provider, inflater, layout id, parent, attach flag, join point, which the creating code
        // must match.
        Object[] state = this.state;
        FooterRecycleViewAdapterProvider provider = (FooterRecycleViewAdapterProvider) state[0];
        LayoutInflater inflater = (LayoutInflater) state[1];
        int resource = Conversions.intValue(state[2]);
        ViewGroup root = (ViewGroup) state[3];
        boolean attachToRoot = Conversions.booleanValue(state[4]);
        JoinPoint thisJoinPoint = (JoinPoint) state[5];
        View view = FooterRecycleViewAdapterProvider.inflateItemView(provider, inflater, resource, root,
                attachToRoot, thisJoinPoint);
        AppMethodBeat.o(99152);
        return view;
    }

}
