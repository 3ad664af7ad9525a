/*
 * Asks the Orion endpoint /SmartHome/syncUserAllDevices for the user's devices and parses the
 * reply into SmartHomeSyncDataBean. It posts the bean's new equipment info on the default
 * EventBus, then reports success. A failed call, or a reply that parses to null, reports
 * SyncException code 3 with the message or raw reply appended.
 */
package com.cmcm.xiaobao.phone.smarthome.sync;

import com.cmcm.xiaobao.phone.smarthome.SmartHomeSyncDataBean;
import com.cmcm.xiaobao.phone.smarthome.base.BaseDeviceTask;
import com.cmcm.xiaobao.phone.smarthome.base.SyncException;
import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.google.gson.Gson;
import com.sdk.orion.callback.ContentCallBack;
import com.sdk.orion.orion.OrionClient;

import org.greenrobot.eventbus.EventBus;

/**
 * 2、服务类: 同步用户的所有设备
 */
public class DefaultApiSyncTask extends BaseDeviceTask {

    @Override
    protected boolean needProcess() {
        return true;
    }

    @Override
    protected void processImpl() {
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/syncUserAllDevices", null, new ContentCallBack<String>() {
            @Override
            public void onSucceed(String result) {
                SmartHomeSyncDataBean smartHomeSyncDataBean = new Gson().fromJson(result, SmartHomeSyncDataBean.class);
                // Gson's fromJson returns null for an empty or blank body, which lands here;
                // malformed JSON instead throws from fromJson itself.
                if (smartHomeSyncDataBean == null) {
                    notifyError(new SyncException(3, "同步失败" + result));
                    return;
                }
                // The event is posted before notifySuccess runs.
                EventBus.getDefault().post(new EventTag.EquipInfoEvent(true, smartHomeSyncDataBean.getNew_equip_info()));
                notifySuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                notifyError(new SyncException(3, "同步失败" + msg));
            }
        });

    }
}
