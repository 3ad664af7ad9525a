/*
 * Wraps one category-header inflation so the LayoutInflaterAgent around-advice can run it later.
 * run unpacks the six-slot state array and passes it to NewSkillAdapter.inflateCategoryItem, which
 * does the real LayoutInflater.inflate call.
 */
package com.cmcm.xiaobao.phone.smarthome.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CategoryInflateClosure extends AroundClosure {
    public CategoryInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(13842);
        Object[] state = this.state;
        // The slot order is fixed by onCreateViewHolder: adapter, inflater, boxed layout id,
        // parent, boxed attach flag, join point.
        View view = NewSkillAdapter.inflateCategoryItem((NewSkillAdapter)state[0], (LayoutInflater)state[1], Conversions.intValue(state[2]), (ViewGroup)state[3], Conversions.booleanValue(state[4]), (JoinPoint)state[5]);
        AppMethodBeat.o(13842);
        return view;
    }
}
