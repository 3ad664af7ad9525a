/*
 * Wraps the arguments of one intercepted inflate call for a CustomizeRecommendAdapterProvider row.
 * Proceeding from the around advice lands in run, which unboxes them and returns the View built by
 * CustomizeRecommendAdapterProvider.inflateLayout.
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
public class CustomizeRecommendAdapterProviderClosure extends AroundClosure {

    public CustomizeRecommendAdapterProviderClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(98297);
        // Only the stored state is used, not args: slot 0 provider, 1 inflater, 2 boxed layout id,
        // 3 parent, 4 boxed attach flag, 5 join point; a different order breaks the casts.
        Object[] state = this.state;
        CustomizeRecommendAdapterProvider provider = (CustomizeRecommendAdapterProvider) state[0];
        LayoutInflater inflater = (LayoutInflater) state[1];
        int resource = Conversions.intValue(state[2]);
        ViewGroup root = (ViewGroup) state[3];
        boolean attachToRoot = Conversions.booleanValue(state[4]);
        JoinPoint thisJoinPoint = (JoinPoint) state[5];
        View view = CustomizeRecommendAdapterProvider.inflateLayout(provider, inflater, resource, root,
                attachToRoot, thisJoinPoint);
        AppMethodBeat.o(98297);
        return view;
    }

}
