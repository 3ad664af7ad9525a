/*
 * AspectJ around-closure that replays a layout inflation for VIPBannerView. The woven call site
 * packs the view, inflater, layout id, parent, attach flag and join point into the closure's state
 * array. run unpacks them in that order and delegates to VIPBannerView.inflateView.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class InstantiateItemClosure extends AroundClosure {
    public InstantiateItemClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(125440);
        VIPBannerView bannerView = (VIPBannerView)state[0];
        LayoutInflater inflater = (LayoutInflater)state[1];
        // Primitives travel boxed in the state array, so Conversions unboxes the layout id and the
        // attach flag; the slot order must match the order in which the array was filled.
        int layoutId = Conversions.intValue(state[2]);
        ViewGroup parent = (ViewGroup)state[3];
        boolean attach = Conversions.booleanValue(state[4]);
        JoinPoint thisJoinPoint = (JoinPoint)state[5];
        View itemView = VIPBannerView.inflateView(bannerView, inflater, layoutId, parent, attach, thisJoinPoint);
        AppMethodBeat.o(125440);
        return itemView;
    }
}
