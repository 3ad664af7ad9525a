/*
 * AspectJ around-closure for the inflate call in RankListView.initViews. When the advice proceeds,
 * run unpacks the saved call state and does the real inflate through
 * RankListView.inflateAroundBody, returning the inflated view.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RankListInflater extends AroundClosure {
    public RankListInflater(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        {
            AppMethodBeat.i(125216);
            // The state slots are fixed: 0 is the RankListView, 1 the LayoutInflater, 2 the boxed
            // layout id, 3 the root ViewGroup and 4 the join point. This matches the array built
            // in initViews.
            Object obj_this = state[0];
            RankListView ajc_this = (RankListView) obj_this;
            obj_this = state[1];
            LayoutInflater inflater = (LayoutInflater)obj_this;
            int ajc_resourceId = Conversions.intValue(state[2]);
            obj_this = state[3];
            ViewGroup viewGroup = (ViewGroup)obj_this;

            obj_this = state[4];
            JoinPoint jp = (JoinPoint)obj_this;
            View __ajc_rlt = RankListView.inflateAroundBody(ajc_this, inflater, ajc_resourceId, viewGroup, jp);
            AppMethodBeat.o(125216);
            return  __ajc_rlt;
        }
    }
}
