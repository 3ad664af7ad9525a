// Stand-in for the Xiaomi MiPush SDK: the receiver of the SDK's keep-alive ping alarms; with no push
// connection to ping it does nothing.
package com.xiaomi.push.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
