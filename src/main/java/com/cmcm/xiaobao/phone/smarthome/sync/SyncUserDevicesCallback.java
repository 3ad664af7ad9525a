/*
 * Handles the server reply to the full user-device sync for SyncUserDevicesTask. A parsed reply
 * posts an EquipInfoEvent flagged true, unlike the false used by single-platform sync, then
 * completes the task without passing the device list. A failure or a null parse ends the task with
 * SyncException code 3 and the raw text appended.
 */
package com.cmcm.xiaobao.phone.smarthome.sync;

import com.cmcm.xiaobao.phone.smarthome.SmartHomeSyncDataBean;
import com.cmcm.xiaobao.phone.smarthome.base.SyncException;
import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.google.gson.Gson;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

class SyncUserDevicesCallback extends ContentCallBack<String> {
    final SyncUserDevicesTask task;

    SyncUserDevicesCallback(SyncUserDevicesTask systemManagerTask) {
        this.task = systemManagerTask;
    }

    @Override
    public void onFailed(int i, String s) {
        AppMethodBeat.i(23525);
        task.notifyError(new SyncException(3, "同步失败" + s));
        AppMethodBeat.o(23525);
    }

    @Override
    public void onSucceed(String s) {
        AppMethodBeat.i(23523);
        Gson gson = new Gson();
        SmartHomeSyncDataBean smartHomeSyncDataBean = gson.fromJson(s, SmartHomeSyncDataBean.class);
        // Null covers an empty body; malformed JSON makes fromJson throw instead.
        if (smartHomeSyncDataBean == null) {
            task.notifyError(new SyncException(3, "同步失败" + s));
            AppMethodBeat.o(23523);
            return;
        }
        EventBus.getDefault().post(new EventTag.EquipInfoEvent(true, smartHomeSyncDataBean.getNew_equip_info()));
        task.notifySuccess();
        AppMethodBeat.o(23523);
    }
}
