/*
 * Handles the server reply to a single-platform device sync for SpeakerSdkSyncTask. A reply that
 * parses into SmartHomeSyncDataBean posts an EquipInfoEvent flagged false with the new-equipment
 * info, then hands the device list to the task. A failure or a null parse ends the task with
 * SyncException code 3.
 */
package com.cmcm.xiaobao.phone.smarthome.sync;

import com.cmcm.xiaobao.phone.smarthome.SmartHomeSyncDataBean;
import com.cmcm.xiaobao.phone.smarthome.base.SyncException;
import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.google.gson.Gson;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

class SinglePlatformCallback extends ContentCallBack<String> {
    final SpeakerSdkSyncTask task;

    SinglePlatformCallback(SpeakerSdkSyncTask speakerSdkSyncTask) {
        this.task = speakerSdkSyncTask;
    }

    @Override
    public void onFailed(int i, String s) {
        AppMethodBeat.i(23615);
        SpeakerSdkSyncTask.logSync("SyncSpeakerSdkDevice error.......");
        task.notifyError(new SyncException(3, "同步失败" + s));
        AppMethodBeat.o(23615);
    }

    @Override
    public void onSucceed(String s) {
        AppMethodBeat.i(23613);
        SpeakerSdkSyncTask.logSync("SyncSpeakerSdkDevice success");
        Gson gson = new Gson();
        // Gson returns null for an empty body and throws on malformed JSON, so only the null
        // result reaches the else branch.
        SmartHomeSyncDataBean smartHomeSyncDataBean = gson.fromJson(s, SmartHomeSyncDataBean.class);
        if (smartHomeSyncDataBean != null) {
            EventBus.getDefault().post(new EventTag.EquipInfoEvent(false, smartHomeSyncDataBean.getNew_equip_info()));
            task.notifySuccess(smartHomeSyncDataBean.getList());
        } else {
            // Reuses the failure path, so the error message is the bare prefix with an empty
            // suffix.
            onFailed(3, "");
        }
        AppMethodBeat.o(23613);
    }
}
