/*
 * Calls the Orion smart-home endpoint /SmartHome/mideaDiscovery with no parameters. Any reply
 * reports success without its body being read, and a failure reports SyncException with code 3.
 */
package com.cmcm.xiaobao.phone.smarthome.sync;

import com.cmcm.xiaobao.phone.smarthome.base.BaseDeviceTask;
import com.cmcm.xiaobao.phone.smarthome.base.SyncException;
import com.sdk.orion.callback.ContentCallBack;
import com.sdk.orion.orion.OrionClient;

/**
 *  3、推送类：同步智能硬件设备信息任务
 *  这个接口是专门对接美的的
 */
public class DecoveryDeviceTask extends BaseDeviceTask {

    @Override
    protected void processImpl() {
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/mideaDiscovery", null, new ContentCallBack<String>() {
            @Override
            public void onSucceed(String result) {
                notifySuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                notifyError(new SyncException(3, "同步失败"));
            }
        });
    }
}
