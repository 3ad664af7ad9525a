/*
 * Bridge for the SDK's event listener. Each event's JSON string is published unchanged through the
 * MQTT manager. getAppMessage returns a new AppMessage whose only field set is whether the MQTT
 * heartbeat manager reports a connection, and it logs that value at error level under the
 * InitManager tag.
 */
package com.aldazo.evtaria.speakerclient;

import android.util.Log;

import com.aldazo.evtaria.speakerclient.push.mqtt.AliyunMqttManager;
import com.aldazo.evtaria.speakerclient.push.mqtt.MqttHeartbeatManager;
import com.sdk.orion.ui.baselibrary.listener.ISdkEventListener;
import com.sdk.orion.ui.baselibrary.listener.bean.AppMessage;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SdkEventHandler implements ISdkEventListener {

    final InitManager manager;

    SdkEventHandler(InitManager manager){
        this.manager = manager;
    }

    @Override
    public void onSdkEvent(String jsonString) {
        AppMethodBeat.i(53634);
        // No parsing or filtering happens here: the string goes straight to publish, in whatever
        // format the SDK produced.
        AliyunMqttManager.getInstance().publish(jsonString);
        AppMethodBeat.o(53634);
    }

    @Override
    public AppMessage getAppMessage() {
        AppMethodBeat.i(53636);
        AppMessage appMessage = new AppMessage();
        boolean isMqttConnected = MqttHeartbeatManager.getInstance().isConnected();
        appMessage.setMqttConnected(isMqttConnected);

        Log.e("InitManager","getAppMessage isMqttConnected="+appMessage.isMqttConnected());

        AppMethodBeat.o(53636);
        return appMessage;
    }
}
