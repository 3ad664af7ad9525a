/*
 * Reacts to connectivity broadcasts by checking the active network. When there is none, or it is
 * unavailable, it logs the disconnect and posts an IntWithDefault of 0 on the default EventBus; a
 * connected network is only logged.
 */
package com.aldazo.evtaria.speakerclient.ui.videocall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.push.IntWithDefault;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

public class NetWorkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppMethodBeat.i(109673);
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isAvailable()) {
            AppLogger.debug("NetWorkChangeReceiver","网络已断开");
            // Nothing is posted when the network comes back, so subscribers hear only about
            // losses.
            EventBus.getDefault().post(new IntWithDefault(0));
        } else {
            AppLogger.debug("NetWorkChangeReceiver","网络已连接");
        }
        AppMethodBeat.o(109673);
    }
}
