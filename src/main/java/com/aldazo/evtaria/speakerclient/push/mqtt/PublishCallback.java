/*
 * Receives the outcome of a publish started by AliyunMqttManager.publish and only logs it: the
 * response data when present, or the error code and message on failure.
 */
package com.aldazo.evtaria.speakerclient.push.mqtt;

import android.util.Log;

import com.aliyun.alink.linksdk.cmp.core.base.ARequest;
import com.aliyun.alink.linksdk.cmp.core.base.AResponse;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSendListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PublishCallback implements IConnectSendListener {
    final AliyunMqttManager outer;

    PublishCallback(AliyunMqttManager outer) {
        this.outer = outer;
    }

    @Override
    public void onResponse(ARequest aRequest, AResponse aResponse) {
        AppMethodBeat.i(65334);
        Log.v("AliyunMqttManager", "publish onResponse");
        // Either the response or its data may be null; data is logged only when both exist.
        if (aResponse != null && aResponse.getData() != null) {
            Log.v("AliyunMqttManager", "publish onResponse: " + aResponse.getData().toString());
        }
        AppMethodBeat.o(65334);
    }

    @Override
    public void onFailure(ARequest aRequest, com.aliyun.alink.linksdk.tools.AError aError) {
        AppMethodBeat.i(65335);
        // A failure is logged at warn level only and nothing is resent. Heartbeat failures are
        // counted separately, from the missing reply.
        Log.w("AliyunMqttManager", "publish onFailure: " + aError.getCode() + ", msg : " + aError.getMsg());
        AppMethodBeat.o(65335);
    }
}
