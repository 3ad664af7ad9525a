/*
 * Carries one CategoryAdapter inflate call into LayoutInflaterAgent's around advice. getView packs
 * the adapter, inflater, layout id, parent, attachToRoot and join point into state. run() unpacks
 * them, calls CategoryAdapter.inflateView and returns that view.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

/**
 * Around closure that performs the woven inflate call of {@link CategoryAdapter}.
 */
public class CategoryViewClosure extends AroundClosure {
    public CategoryViewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(115464);
        Object[] state = this.state;
        CategoryAdapter adapter = (CategoryAdapter) state[0];
        LayoutInflater inflater= (LayoutInflater) state[1];
        // The primitive values were boxed when stored, so Conversions unboxes them. These indices
        // follow the array order built in getView.
        int layoutId = Conversions.intValue(state[2]);
        ViewGroup parent = (ViewGroup) state[3];
        boolean attachToRoot = Conversions.booleanValue(state[4]);
        JoinPoint joinPoint = (JoinPoint) state[5];
        View result = CategoryAdapter.inflateView(adapter, inflater, layoutId, parent, attachToRoot, joinPoint);
        AppMethodBeat.o(115464);
        return result;
    }
}
