/*
 * Handles the speaker-info lookup started by fetchSpeakerInfo. A reply with a usable IP and secret
 * key sets the signing prefix and opens the socket via connectSocket; a failed call or an unusable
 * reply only sets RECONNECTING, with no retry here.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.protocol;

import android.text.TextUtils;

import app.log.LogUtil;
import com.cmcm.xiaobao.phone.smarthome.security.SocketSigner;
import com.google.gson.Gson;
import com.sdk.orion.callback.ContentCallBack;

class SpeakerIpCallback extends ContentCallBack<String> {
    final SpeakerSocketProtocol speaker;

    SpeakerIpCallback(SpeakerSocketProtocol self) {
        this.speaker = self;
    }

    @Override
    public void onFailed(int code, String message) {
        LogUtil.log(SpeakerSocketProtocol.TAG, "pull ip failed [" + code + "] msg=" + message);
        speaker.state = SpeakerSocketProtocol.Status.RECONNECTING;
    }

    @Override
    public void onSucceed(String result) {
        SpeakerInfo info = new Gson().fromJson(result, SpeakerInfo.class);
        String ip = info.getIp();
        LogUtil.log(SpeakerSocketProtocol.TAG, "pulled ip = " + ip);
        // The prefix is set before connecting so messages on the new socket are signed with this
        // key.
        if (!TextUtils.isEmpty(ip) && ip.contains(".") && !TextUtils.isEmpty(info.getSecretKey())) {
            SocketSigner.setSignPrefix(info.getSecretKey());
            speaker.connectSocket(ip);
        } else {
            // success states, but without valid ip address
            speaker.state = SpeakerSocketProtocol.Status.RECONNECTING;
        }
    }
}
