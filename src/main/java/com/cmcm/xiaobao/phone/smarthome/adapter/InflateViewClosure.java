package com.cmcm.xiaobao.phone.smarthome.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the real inflation for ProductListAdapter when the inflate advice proceeds.
 */
public class InflateViewClosure extends AroundClosure {
    public InflateViewClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        AppMethodBeat.i(14071);
        // The slots are fixed by ProductListAdapter.getView: adapter, inflater, boxed id, parent,
        // boxed flag, join point. Reordering either side fails in these casts.
        Object[] state = this.state;
        ProductListAdapter productListAdapter = (ProductListAdapter) state[0];
        LayoutInflater layoutInflater = (LayoutInflater) state[1];
        int unboxInt = Conversions.intValue(state[2]);
        ViewGroup viewGroup = (ViewGroup) state[3];
        boolean unboxBoolean = Conversions.booleanValue(state[4]);
        JoinPoint joinPoint = (JoinPoint) state[5];
        View inflateItemView = ProductListAdapter.inflateItemView(productListAdapter, layoutInflater, unboxInt, viewGroup, unboxBoolean, joinPoint);
        AppMethodBeat.o(14071);
        return inflateItemView;
    }
}
