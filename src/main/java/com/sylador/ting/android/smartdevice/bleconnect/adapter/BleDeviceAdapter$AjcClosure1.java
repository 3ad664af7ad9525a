/*
 * Runs the around-advice closure for the layout inflation in BleDeviceAdapter.getView: it unpacks
 * the captured arguments and calls BleDeviceAdapter.inflate_aroundBody0, so the real
 * LayoutInflater.inflate runs when the advice proceeds.
 */
package com.sylador.ting.android.smartdevice.bleconnect.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BleDeviceAdapter$AjcClosure1 extends AroundClosure {
    public BleDeviceAdapter$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(50223);
        Object[] state = this.state;
        // The slot order must match the array built in getView: adapter, inflater, boxed layout id
        // (unboxed here), root, join point.
        View view = BleDeviceAdapter.inflate_aroundBody0((BleDeviceAdapter) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], (JoinPoint) state[4]);
        AppMethodBeat.o(50223);
        return view;
    }
}
