package com.ximalaya.ting.android.xmtrace;

import android.content.Context;
import android.content.Intent;

import com.ximalaya.ting.android.xmutil.NetworkType;

import time.server.clock.api.base.ServerClock;

/** When the network comes back, the clock is synced and the pending config retry is run. */
class NetworkChangeListener implements NetworkType.NetworkChangeListener {
    private final XMTraceApi api;

    NetworkChangeListener(XMTraceApi api) {
        this.api = api;
    }

    @Override
    public void onNetworkChanged(Context context, Intent intent) {
        if (!NetworkType.isConnectTONetWork(context)) {
            return;
        }
        ServerClock.sync();
        if (api.getEventHandler() != null && api.getTraceConfig() != null) {
            api.getEventHandler().post(new ConfigRetryTask(XMTraceApi.ConfigCallback.getInstance()));
        }
    }
}
