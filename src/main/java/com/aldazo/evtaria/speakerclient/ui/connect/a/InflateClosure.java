package com.aldazo.evtaria.speakerclient.ui.connect.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

// Around-advice closure that performs the woven LayoutInflater.inflate call of the adapter.
public class InflateClosure extends AroundClosure {

    public InflateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(84073);
        // The state array layout must match the array built in BluetoothDeviceListAdapter.getView: 0 the
        // adapter, 1 the inflater, 2 the boxed layout id, 3 the root (null there), 4 the join
        // point.
        Object[] state = this.state;
        Object[] objects = state;
        BluetoothDeviceListAdapter adapter = (BluetoothDeviceListAdapter) objects[ 0 ];
        LayoutInflater layoutInflater = (LayoutInflater) objects[ 1 ];
        int layoutId = Conversions.intValue(objects[ 2 ]);
        ViewGroup root = (ViewGroup) objects[ 3 ];
        JoinPoint joinPoint = (JoinPoint) objects[ 4 ];
        View inflateItemView = BluetoothDeviceListAdapter.inflateItemView(adapter, layoutInflater, layoutId, root, joinPoint);
        AppMethodBeat.o(84073);
        return inflateItemView;
    }

}
