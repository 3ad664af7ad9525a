/*
 * Listens for connectivity broadcasts and compares the current Wi-Fi SSID with the one
 * SocketManager last recorded. The speaker connection is forced to reconnect only when the SSID is
 * non-empty and differs from the stored one.
 */
package com.cmcm.xiaobao.phone.smarthome.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.log.LogUtil;
import app.support.NetworkUtils;

class NetworkChangeReceiver extends BroadcastReceiver {
    final SocketManager owner;

    NetworkChangeReceiver(SocketManager owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String currentWifiSsid = NetworkUtils.getWifiSsid();
        LogUtil.log("XPhoneSocket", "network change current wifi " + currentWifiSsid + " vs " + this.owner.wifiSsid);
        // An empty SSID, for example while Wi-Fi is down, and an unchanged SSID both leave the
        // stored value and the connection untouched.
        if(TextUtils.isEmpty(currentWifiSsid)) {
        } else if(TextUtils.equals(currentWifiSsid, this.owner.wifiSsid)) {
        } else {
            // The new SSID is stored before reconnecting, so later broadcasts for the same network
            // do not reconnect again.
            this.owner.wifiSsid = currentWifiSsid;
            this.owner.connection.forceReconnect();
        }
    }
}
