/*
 * Handles taps on a device type in the left-hand list of SmartHomeAllDeviceFragment. It records
 * the click for tracing, moves the left highlight to the tapped row, stores the position as the
 * fragment's selectedPosition and rebuilds the right-hand product list for that type. A fresh
 * AllDeviceItemClickListener is attached on each tap, and it later reads selectedPosition to find
 * the tapped product.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;
import android.widget.AdapterView;

import com.cmcm.xiaobao.phone.smarthome.adapter.ProductListAdapter;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class AllDeviceTypeClickListener implements AdapterView.OnItemClickListener {
    /**
     * Trace description for this listener's onItemClick, built once in the static initializer.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    final SmartHomeAllDeviceFragment fragment;

    static {
        AppMethodBeat.i(5106);
        initJoinPoints();
        AppMethodBeat.o(5106);
    }

    AllDeviceTypeClickListener(SmartHomeAllDeviceFragment smartHomeAllDeviceFragment) {
        this.fragment = smartHomeAllDeviceFragment;
    }

    // Join point for tracing the type click
    private static void initJoinPoints() {
        AppMethodBeat.i(5109);
        Factory factory = new Factory("SmartHomeAllDeviceFragment.java", AllDeviceTypeClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeAllDeviceFragment$1", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 98);
        AppMethodBeat.o(5109);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppMethodBeat.i(5104);
        JoinPoint makeJP = Factory.makeJP(clickStaticPart, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        PluginAgent.aspectOf().onItemLick(makeJP);
        this.fragment.leftAdapter.setSelectedPosition(position);
        this.fragment.leftAdapter.notifyDataSetInvalidated();
        // selectedPosition must match the adapter built below, because product taps index types by
        // it. Tapping row 3 shows the products of types.get(3), and a later product tap opens one
        // of them.
        this.fragment.selectedPosition = position;
        ProductListAdapter adapter = new ProductListAdapter(this.fragment.getActivity(), this.fragment.types, position);
        this.fragment.rightList.setAdapter(adapter);
        this.fragment.rightList.setOnItemClickListener(new AllDeviceItemClickListener(this));
        AppMethodBeat.o(5104);
    }
}
