/*
 * Handles the result of the rename request from SmartHomeEditNameActivity. On success it either
 * returns RESULT_OK to the caller or, when the page came from the type list, opens
 * BLActionFragment to assign infrared actions. Both success paths post a device list refresh event
 * and finish the activity. On failure the server message is shown and the page stays open.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.app.Activity;

import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

class EditNameCallback extends ContentCallBack<String> {
    final SmartHomeEditNameActivity activity;

    EditNameCallback(SmartHomeEditNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(String data) {
        AppMethodBeat.i(5987);
        if (!activity.mFromTypeList) {
            activity.setResult(Activity.RESULT_OK);
        } else {
            BLActionFragment.start(activity, activity.mDeviceInfo,
                    "指定红外码对应的动作");
        }
        // Posted on both success paths, so any list subscribed to RefreshDeviceList marks itself
        // stale.
        EventBus.getDefault().post(new EventTag.RefreshDeviceList());
        activity.finish();
        AppMethodBeat.o(5987);
    }

    @Override
    public void onFailed(int code, String message) {
        AppMethodBeat.i(5988);
        activity.showToast(message);
        AppMethodBeat.o(5988);
    }
}
