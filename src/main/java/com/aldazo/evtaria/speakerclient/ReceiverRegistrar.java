/*
 * Runnable that registers broadcast receivers at runtime on the SplashActivity and stores each one
 * in a field of that activity. It registers a push receiver for three push message actions, a
 * network-status receiver for connectivity changes and a ping receiver for the push ping timer,
 * then a notification-click receiver. All registrations use the activity as the context, so they
 * are tied to that activity.
 */
package com.aldazo.evtaria.speakerclient;

import android.content.Intent;
import android.content.IntentFilter;

import com.aldazo.evtaria.speakerclient.push.NotificationClickReceiver;
import com.aldazo.evtaria.speakerclient.push.PushReceiver;
import com.xiaomi.push.service.receivers.NetworkStatusReceiver;
import com.xiaomi.push.service.receivers.PingReceiver;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ReceiverRegistrar implements Runnable {
    final SplashActivity activity;

    ReceiverRegistrar(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(53791);
            // The received, arrived and error actions share one filter, so a single PushReceiver
            // instance handles all three.
            IntentFilter pushFilter = new IntentFilter();
            pushFilter.addAction("com.xiaomi.mipush.RECEIVE_MESSAGE");
            pushFilter.addAction("com.xiaomi.mipush.MESSAGE_ARRIVED");
            pushFilter.addAction("com.xiaomi.mipush.ERROR");
            // Each receiver is created fresh and written to the activity's field before it is
            // registered, replacing any earlier reference.
            activity.pushReceiver = new PushReceiver();
            activity.registerReceiver(activity.pushReceiver, pushFilter);

            // A separate filter, so the network receiver gets connectivity changes and not push
            // messages.
            IntentFilter netFilter = new IntentFilter();
            netFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            netFilter.addCategory("android.intent.category.DEFAULT");
            activity.networkStatusReceiver = new NetworkStatusReceiver();
            activity.registerReceiver(activity.networkStatusReceiver, netFilter);

            // The ping receiver gets only the ping timer action, through a filter of its own.
            IntentFilter pingFilter = new IntentFilter();
            pingFilter.addAction("com.xiaomi.push.PING_TIMER");
            activity.pingReceiver = new PingReceiver();
            activity.registerReceiver(activity.pingReceiver, pingFilter);

            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_BOOT_COMPLETED);//开机完成
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);//安装包
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter.addDataScheme("package");
            filter.addAction("android.intent.action.ACTION_USER_PRESENT");//屏幕唤醒
            filter.addAction(Intent.ACTION_MEDIA_MOUNTED); //挂载
            filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED); //取消挂载
            filter.addDataScheme("file");
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            filter.addAction("android.net.wifi.STATE_CHANGE");
            activity.notificationClickReceiver = new NotificationClickReceiver();
            activity.registerReceiver(activity.notificationClickReceiver,new IntentFilter());
        AppMethodBeat.o(53791);
    }
}
