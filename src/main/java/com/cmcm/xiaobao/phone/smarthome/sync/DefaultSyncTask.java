/*
 * Sends the default platform list to the speaker through SocketMgr with 1 as the first argument.
 * It picks CM_DEFAULT_PLATFORMS when the SDK reports isXiaobao, and DEFAULT_PLATFORMS otherwise.
 * Results arrive on the UI thread through OnSendCallBackOnUIThread. Only doOnSend and doOnFailed
 * are overridden, so an ack alone completes nothing.
 */
package com.cmcm.xiaobao.phone.smarthome.sync;

import com.cmcm.xiaobao.phone.smarthome.R;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeCommon;
import com.cmcm.xiaobao.phone.smarthome.base.BaseDeviceTask;
import com.cmcm.xiaobao.phone.smarthome.base.SyncException;
import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSDK;
import com.cmcm.xiaobao.phone.smarthome.socket.SocketMgr;
import com.cmcm.xiaobao.phone.smarthome.socket.transmission.OnSendCallBackOnUIThread;

/**
 * 1、默认平台同步任务
 * 通过 socket 把默认平台列表发送给音箱
 */
public class DefaultSyncTask extends BaseDeviceTask {

    @Override
    protected void processImpl() {
        SocketMgr.getIns().sendData(1,
                SmartHomeSDK.getInstance().isXiaobao() ? SmartHomeCommon.CM_DEFAULT_PLATFORMS : SmartHomeCommon.DEFAULT_PLATFORMS,new OnSendCallBackOnUIThread() {
                    @Override
                    public void doOnSend(int size, String content) {
                        // Succeeds only when the reported size is exactly 1; any other size, for
                        // example 0, reports SyncException code 2.
                        if (size == 1) {
                            notifySuccess();
                        } else {
                            notifyError(new SyncException(2,"同步失败") );
                        }
                    }

                    @Override
                    public void doOnFailed(int errCode, Exception exception) {
                        // Any send failure maps to the connect_speakers_timeout string resource,
                        // whatever the error code.
                        notifyError(new SyncException(2, R.string.connect_speakers_timeout));
                    }
                });
    }

}
