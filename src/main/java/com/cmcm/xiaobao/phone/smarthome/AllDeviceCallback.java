/*
 * Handles the reply to the all-devices request for SmartHomeAllDeviceFragment. A failure shows the
 * fragment's retry view. A success parses the JSON into an AllDeviceListBean, fills the fragment's
 * type list and its left-hand type adapter, and shows the products of the first type on the right.
 * It writes straight into the fragment's types, deviceUiTypes, leftAdapter and rightList fields,
 * so those must exist before the callback fires. Product taps on the right list then go to
 * SecondAllDeviceItemClickListener, which reads the same types and selectedPosition.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.cmcm.xiaobao.phone.smarthome.adapter.ProductListAdapter;
import com.cmcm.xiaobao.phone.smarthome.bean.AllDeviceListBean;
import com.cmcm.xiaobao.phone.smarthome.bean.DeviceUiTypeBean;
import com.google.gson.Gson;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Iterator;

class AllDeviceCallback extends ContentCallBack {
    final SmartHomeAllDeviceFragment fragment;

    AllDeviceCallback(SmartHomeAllDeviceFragment smartHomeAllDeviceFragment) {
        this.fragment = smartHomeAllDeviceFragment;
    }

    /**
     * The generic entry point casts the response to String and hands it to the String overload, so
     * a response of any other type fails with ClassCastException.
     */
    @Override
    public void onSucceed(Object response) {
        AppMethodBeat.i(5154);
        onSucceed((String) response);
        AppMethodBeat.o(5154);
    }

    @Override
    public void onFailed(int i, String s) {
        AppMethodBeat.i(5150);
        this.fragment.showRetryView();
        AppMethodBeat.o(5150);
    }

    public void onSucceed(String s) {
        AppMethodBeat.i(5147);
        // The content view is shown before the body is checked, so a null bean or an empty type
        // list still leaves the content view up, with the lists unchanged, rather than the retry
        // view.
        this.fragment.showContentView();
        AllDeviceListBean smartHomeDataBean = new Gson().fromJson(s, AllDeviceListBean.class);
        if (!(smartHomeDataBean == null || smartHomeDataBean.getList() == null || smartHomeDataBean.getList().size() <= 0)) {
            this.fragment.types = smartHomeDataBean.getList();
            Iterator it = this.fragment.types.iterator();
            while (it.hasNext()) {
                AllDeviceListBean.DeviceTypeBean type = (AllDeviceListBean.DeviceTypeBean) it.next();
                DeviceUiTypeBean uiTypeBean = new DeviceUiTypeBean();
                uiTypeBean.setType_key(type.getType_key());
                uiTypeBean.setType_logo(type.getType_logo());
                uiTypeBean.setType_logo_select(type.getType_logo_select());
                uiTypeBean.setType_name(type.getType_name());
                this.fragment.deviceUiTypes.add(uiTypeBean);
            }
            this.fragment.leftAdapter.setDeviceTypes(this.fragment.deviceUiTypes);
            // The left list highlights row 0 and the right adapter below is built for index 0, so
            // both sides start on the first type.
            this.fragment.leftAdapter.setSelectedPosition(0);
            this.fragment.leftAdapter.notifyDataSetInvalidated();
            ProductListAdapter adapter = new ProductListAdapter(this.fragment.getActivity(), this.fragment.types, 0);
            this.fragment.rightList.setAdapter(adapter);
            this.fragment.rightList.setOnItemClickListener(new SecondAllDeviceItemClickListener(this));
        }
        AppMethodBeat.o(5147);
    }
}
