package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import f.a.a.a.a_2;
import f.a.a.a.b_2;

import org.aspectj.lang.JoinPoint;

/**
 * Calls SubCategoryAdapter.inflateItemView with arguments held in state.
 */
public class SubCategoryViewAction extends a_2 {
        public SubCategoryViewAction(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            AppMethodBeat.i(117892);
            Object[] state = this.state;
            // state must hold six values in inflateItemView's parameter order; slots 2 and 4 are
            // converted before the call.
            View onViewCreated = SubCategoryFragment.SubCategoryAdapter.inflateItemView((SubCategoryFragment.SubCategoryAdapter) state[0], (LayoutInflater) state[1], b_2.b(state[2]), (ViewGroup) state[3], b_2.a(state[4]), (JoinPoint) state[5]);
            AppMethodBeat.o(117892);
            return onViewCreated;
        }
    }
