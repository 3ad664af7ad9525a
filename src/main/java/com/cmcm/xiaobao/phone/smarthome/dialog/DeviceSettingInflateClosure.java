/*
 * An AspectJ around-closure for DeviceSettingDialog's layout inflation: it keeps the argument
 * array built by the dialog and, when run, passes its five entries to
 * DeviceSettingDialog.inflateView.
 */
package com.cmcm.xiaobao.phone.smarthome.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

public class DeviceSettingInflateClosure extends org.aspectj.runtime.internal.AroundClosure {
    public DeviceSettingInflateClosure(Object[] objArr) {
        super(objArr);
    }

    @Override 
    public Object run(Object[] objArr) {
        AppMethodBeat.i(16212);
        Object[] objArr2 = this.state;
        // Entries are read by position (dialog, inflater, boxed layout id, root, join point), so
        // the array built by the dialog must keep this order.
        View view = DeviceSettingDialog.inflateView((DeviceSettingDialog) objArr2[0], (LayoutInflater) objArr2[1], org.aspectj.runtime.internal.Conversions.intValue(objArr2[2]), (ViewGroup) objArr2[3], (JoinPoint) objArr2[4]);
        AppMethodBeat.o(16212);
        return view;
    }
}
