/*
 * Requests /SmartHome/shORBSyncList from Orion with no parameters and leaves the reply body
 * unread. Any answer reports success, and a failure reports SyncException code 3. needProcess is
 * overridden to return true unconditionally.
 */
package com.cmcm.xiaobao.phone.smarthome.sync;

import com.cmcm.xiaobao.phone.smarthome.base.BaseDeviceTask;
import com.cmcm.xiaobao.phone.smarthome.base.SyncException;
import com.sdk.orion.callback.ContentCallBack;
import com.sdk.orion.orion.OrionClient;

/**
 * 同步欧瑞博设备
 */
public class OrviboSyncTask extends BaseDeviceTask {

    @Override
    protected boolean needProcess() {
        return true;
    }

    @Override
    protected void processImpl() {
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/shORBSyncList", null, new ContentCallBack<String>() {
            @Override
            public void onSucceed(String result) {
                notifySuccess();
            }
            @Override
            public void onFailed(int code, String msg) {
                notifyError(new SyncException(3, "欧瑞博同步失败"));
            }
        });
    }
}
