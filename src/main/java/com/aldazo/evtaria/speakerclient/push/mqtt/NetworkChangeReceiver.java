/*
 * Waits for a connectivity broadcast that finds the network up. It then asks the owning
 * AliyunPushManager to register for push again and unregisters itself, so it acts once per
 * registration.
 */
package com.aldazo.evtaria.speakerclient.push.mqtt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.aldazo.evtaria.speakerclient.utils.NetworkUtils2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class NetworkChangeReceiver extends BroadcastReceiver {
    final AliyunPushManager outer;

    NetworkChangeReceiver(AliyunPushManager outer) {
        this.outer = outer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppMethodBeat.i(65347);
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            // Decides from the current network state reported by NetworkUtils2, not from the
            // intent's extras.
            boolean networkAvailable = NetworkUtils2.isNetworkConnected();
            Log.i(AliyunPushManager.TAG, "receiver networkAvailable: " + networkAvailable);
            if (networkAvailable) {
                // 网络恢复后重新连接，只需触发一次
                outer.requestPushRegister(context);
                // Done right after requesting registration. A later offline-then-online cycle does
                // nothing unless the receiver is registered again.
                context.unregisterReceiver(this);
            }
        }
        AppMethodBeat.o(65347);
    }
}
