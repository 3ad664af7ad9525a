/*
 * Triggers device discovery on the Orion endpoint /SmartHome/deviceDiscovery for PlatformId 5. Any
 * reply reports success, and a failure reports SyncException code 3. needProcess is overridden to
 * return true unconditionally.
 */
package com.cmcm.xiaobao.phone.smarthome.sync;

import com.cmcm.xiaobao.phone.smarthome.base.BaseDeviceTask;
import com.cmcm.xiaobao.phone.smarthome.base.SyncException;
import com.cmcm.xiaobao.phone.smarthome.model.PlatformId;
import com.sdk.orion.callback.ContentCallBack;
import com.sdk.orion.orion.OrionClient;

/**
 * 同步绿米设备
 */
public class LvMiSyncTask extends BaseDeviceTask {

    @Override
    protected boolean needProcess() {
        return true;
    }

    @Override
    protected void processImpl() {
        // Unlike the other server-side sync tasks here, this request carries a PlatformId argument
        // instead of null.
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/deviceDiscovery", new PlatformId(5),
                new ContentCallBack<String>() {
                    @Override
                    public void onSucceed(String result) {
                        notifySuccess();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        notifyError(new SyncException(3, "绿米同步失败"));
                    }
                });
    }
}
