/*
 * Handles the result of saving a new device type from SmartHomeDeviceTypeListFragment. On success
 * it builds an intent for SmartHomeEditNameActivity that carries the updated dataBean and a flag
 * for whether the device has an infrared code. It posts a list refresh and the new type id on
 * EventBus, then replaces the list page with the edit page. On failure it only shows a toast, so
 * the user can pick again.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.Intent;

import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

class SaveDeviceTypeCallback extends ContentCallBack<String> {
    final SmartHomeDeviceTypeListFragment fragment;

    SaveDeviceTypeCallback(SmartHomeDeviceTypeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(String data) {
        AppMethodBeat.i(5867);
        Intent intent = new Intent(fragment.activity, SmartHomeEditNameActivity.class);
        intent.putExtra("extra_device_info", fragment.dataBean);
        // The flag is written in both branches, so the edit page always gets an explicit value
        // whichever way hasInfraredCode answers.
        if (fragment.dataBean.hasInfraredCode())
            intent.putExtra("from_bl_choose_type", true);
        else
            intent.putExtra("from_bl_choose_type", false);
        EventBus.getDefault().post(new EventTag.RefreshDeviceList());
        // Carries the newly saved type id, taken from the same bean that goes into the intent.
        EventBus.getDefault().post(new EventTag.RefreshSh_equip_type_id(fragment.dataBean.getSh_equip_type_id()));
        fragment.activity.startActivity(intent);
        fragment.activity.finish();
        AppMethodBeat.o(5867);
    }

    @Override
    public void onFailed(int code, String message) {
        AppMethodBeat.i(5871);
        fragment.showToast("修改失败，请重试");
        AppMethodBeat.o(5871);
    }
}
