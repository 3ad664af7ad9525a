/*
 * Receives the result of the device detail request and writes it into
 * SmartHomeDeviceDetailFragment's views and its dataBean. On failure it only shows the retry view.
 * On success it parses the JSON with Gson and copies the rename, location, logo and change type
 * into dataBean, so the edit and type-list listeners later pass the updated values. It then sets
 * the query list and the change-type button from the response.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DeviceDetailCallback extends ContentCallBack<String> {

    final SmartHomeDeviceDetailFragment fragment;

    DeviceDetailCallback(SmartHomeDeviceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(int i, String s) {
        AppMethodBeat.i(5652);
        fragment.showRetryView();
        AppMethodBeat.o(5652);
    }

    @Override
    public void onSucceed(String content) {
        AppMethodBeat.i(5648);
        // The content view is shown before parsing, so a parse error still leaves it visible.
        fragment.showContentView();
        SmartHomeDeviceDetailBean detailBean = new Gson().fromJson(content, SmartHomeDeviceDetailBean.class);
        fragment.dataBean.setEquip_rename(detailBean.getIot_equip_rename());
        fragment.dataBean.setEquip_rename_location(detailBean.getIot_equip_location());
        fragment.nameView.setText(detailBean.getIot_equip_rename());
        String modelName = detailBean.getModel_name();
        // Falls back to brand plus subtype with no separator. Example: an empty model name, brand
        // "Acme" and subtype "Lamp" give "AcmeLamp".
        if (TextUtils.isEmpty(modelName)) {
            modelName = detailBean.getBrand_name() + detailBean.getIot_equip_subtype_name();
        }
        fragment.companyView.setText(modelName);
        fragment.typeView.setText(detailBean.getBrand_name());
        // Both the brand and the equipment name are trimmed, so both must be non-null here.
        // Surrounding spaces are dropped before formatting.
        String detailUrl = String.format(fragment.getActivity().getResources().getString(SmartHomeStrings.smart_home_device_detail_text), detailBean.getBrand_name().trim(), detailBean.getIot_equip_name().trim());
        fragment.detailView.setText(detailUrl);
        Glide.with(fragment.getActivity()).load(detailBean.getEquip_type_logo()).fitCenter().into(fragment.iconLogo);
        fragment.dataBean.setEquip_type_logo(detailBean.getEquip_type_logo());
        // A value of 0 hides the example list. Any other value, including a negative one, shows it
        // and refreshes the adapter with query_exmaples.
        if (detailBean.getShow_querys() == 0) {
            fragment.queryNullLayout.setVisibility(View.VISIBLE);
            fragment.cardList.setVisibility(View.GONE);
        } else {
            fragment.queryNullLayout.setVisibility(View.GONE);
            fragment.cardList.setVisibility(View.VISIBLE);
            fragment.adapter.setItems(detailBean.getQuery_exmaples());
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.dataBean.setChange_type(detailBean.getChange_type());
        // Same 0 / non-zero rule as above: 0 hides the change-type button and anything else shows
        // it.
        if (detailBean.getChange_type() == 0) {
            fragment.changeTypeButton.setVisibility(View.GONE);
        } else {
            fragment.changeTypeButton.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(5648);
    }
}
