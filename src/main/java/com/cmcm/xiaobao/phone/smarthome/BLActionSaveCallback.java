/*
 * Handles the result of saving the action setup. On success it confirms with a toast, posts a
 * RefreshDeviceList event on the default EventBus and closes the activity; on failure it only
 * shows a retry toast, leaving the screen open.
 */
package com.cmcm.xiaobao.phone.smarthome;

import app.support.ToastUtils;

import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

class BLActionSaveCallback extends ContentCallBack<String> {

    final BLActionFragment fragment;

    BLActionSaveCallback(BLActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(String result) {
        AppMethodBeat.i(4611);
        ToastUtils.show("保存成功");
        //刷新设备列表

        EventBus.getDefault().post(new EventTag.RefreshDeviceList());

        fragment.activity.finish();
        AppMethodBeat.o(4611);
    }

    @Override
    public void onFailed(int code, String message) {
        AppMethodBeat.i(4615);
        ToastUtils.show("保存失败，请重试");
        AppMethodBeat.o(4615);
    }
}
