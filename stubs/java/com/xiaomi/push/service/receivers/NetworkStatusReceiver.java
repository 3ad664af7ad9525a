// Stand-in for the Xiaomi MiPush SDK: the receiver the SDK keeps for network changes; with no push connection
// to restore it does nothing.
package com.xiaomi.push.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
