/*
 * Keeps the arguments of one intercepted inflate call for a DefaultRecommendAdapterProvider row.
 * When the advice proceeds, run unpacks them and calls inflater.inflate directly with the captured
 * layout id, parent and attach flag, returning the new View.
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
public class DefaultRecommendAdapterProviderClosure extends AroundClosure {

    public DefaultRecommendAdapterProviderClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(98962);
        Object[] state = this.state;
        // Slots 0 and 5 are still cast, so they must hold the provider and a JoinPoint, even
        // though the inflation itself uses only slots 1 to 4.
        DefaultRecommendAdapterProvider provider = (DefaultRecommendAdapterProvider) state[0];
        LayoutInflater inflater = (LayoutInflater) state[1];
        int resource = Conversions.intValue(state[2]);
        ViewGroup root = (ViewGroup) state[3];
        boolean attachToRoot = Conversions.booleanValue(state[4]);
        JoinPoint thisJoinPoint = (JoinPoint) state[5];
        View view = inflater.inflate(resource, root,
                attachToRoot);
        AppMethodBeat.o(98962);
        return view;
    }

}
