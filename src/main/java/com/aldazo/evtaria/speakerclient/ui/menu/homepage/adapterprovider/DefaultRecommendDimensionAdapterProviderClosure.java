/*
 * Stores the arguments of one intercepted inflate call for a
 * DefaultRecommendDimensionAdapterProvider row. run, which is reached when the around advice
 * proceeds, rebuilds the typed values and returns the View made by
 * DefaultRecommendDimensionAdapterProvider.inflateItemView.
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
public class DefaultRecommendDimensionAdapterProviderClosure extends AroundClosure {

    public DefaultRecommendDimensionAdapterProviderClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(99011);
        // The state is read by fixed position (provider, inflater, boxed layout id, parent, boxed
        // attach flag, join point), so whoever builds the array must keep this order. The args
        // passed to run are not consulted.
        Object[] state = this.state;
        DefaultRecommendDimensionAdapterProvider provider = (DefaultRecommendDimensionAdapterProvider) state[0];
        LayoutInflater inflater = (LayoutInflater) state[1];
        int resource = Conversions.intValue(state[2]);
        ViewGroup root = (ViewGroup) state[3];
        boolean attachToRoot = Conversions.booleanValue(state[4]);
        JoinPoint thisJoinPoint = (JoinPoint) state[5];
        View view = DefaultRecommendDimensionAdapterProvider.inflateItemView(provider, inflater, resource, root,
                attachToRoot, thisJoinPoint);
        AppMethodBeat.o(99011);
        return view;
    }

}
