/*
 * AspectJ around-closure for the inflate call in SingleLineThreeAlbumView. When the advice
 * proceeds, run unpacks the saved call state and does the real inflate through
 * SingleLineThreeAlbumView.inflateAroundBody, returning the inflated view.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SingleLineThreeAlbumInflater extends AroundClosure {
    public SingleLineThreeAlbumInflater(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        {
            AppMethodBeat.i(125298);
            // The state slots are fixed: 0 is the SingleLineThreeAlbumView, 1 the LayoutInflater,
            // 2 the boxed layout id, 3 the root ViewGroup and 4 the join point. The builder of the
            // array must keep this order.
            Object obj_this = state[0];
            SingleLineThreeAlbumView ajc_this = (SingleLineThreeAlbumView) obj_this;
            obj_this = state[1];
            LayoutInflater inflater = (LayoutInflater)obj_this;
            int ajc_resourceId = Conversions.intValue(state[2]);
            obj_this = state[3];
            ViewGroup viewGroup = (ViewGroup)obj_this;

            obj_this = state[4];
            JoinPoint jp = (JoinPoint)obj_this;
            View __ajc_rlt = SingleLineThreeAlbumView.inflateAroundBody(ajc_this, inflater, ajc_resourceId, viewGroup, jp);
            AppMethodBeat.o(125298);
            return  __ajc_rlt;
        }
    }
}
