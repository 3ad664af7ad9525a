/*
 * Carries the arguments of an item-view inflation for an AspectJ around advice and, when run,
 * replays them into SubCategoryAdapter.inflateItemView.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class SubCategoryViewAction extends AroundClosure {
        public SubCategoryViewAction(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            AppMethodBeat.i(117892);
            Object[] state = this.state;
            // state holds, in order, the adapter, the inflater, a boxed int, the parent, a boxed
            // boolean and the join point. run ignores its own args and uses only this captured
            // state.
            View onViewCreated = SubCategoryFragment.SubCategoryAdapter.inflateItemView((SubCategoryFragment.SubCategoryAdapter) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
            AppMethodBeat.o(117892);
            return onViewCreated;
        }
    }
