package com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import f.a.a.a.a_2;
import f.a.a.a.b_2;

import org.aspectj.lang.JoinPoint;

/**
 * Around closure that performs the woven inflate call of {@link CategoryAdapter}.
 */
public class CategoryViewClosure extends a_2 {
    public CategoryViewClosure(Object[] state) {
        super(state);
    }

    /**
     * Reads state in the order CategoryAdapter.getView builds it: adapter, inflater, layout id,
     * parent, attachToRoot, join point. Both sides must change together.
     */
    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(115464);
        Object[] state = this.state;
        CategoryAdapter adapter = (CategoryAdapter) state[0];
        LayoutInflater inflater= (LayoutInflater) state[1];
        int layoutId = b_2.b(state[2]);
        ViewGroup parent = (ViewGroup) state[3];
        boolean attachToRoot = b_2.a(state[4]);
        JoinPoint joinPoint = (JoinPoint) state[5];
        View result = CategoryAdapter.inflateView(adapter, inflater, layoutId, parent, attachToRoot, joinPoint);
        AppMethodBeat.o(115464);
        return result;
    }
}
