/*
 * Turns a push message, given as JSON text, into a system notification, but only while a user is
 * logged in. The application context is cached once in a static initializer and used to build the
 * click intent, the notification channel and the notification itself. A tap is routed as a
 * broadcast to NotificationClickReceiver carrying the original JSON. After posting, the message
 * data is reported to AnalyticsTracker.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.push.NotificationClickReceiver;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.utils.bean.PushNotificationBean;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class PushNotifier {

    /**
     * Holds the application context from SpeakerApp, set once when the class loads, so callers
     * pass no context.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    static {
        AppMethodBeat.i(126972);
        appContext = SpeakerApp.getAppContext();
        AppMethodBeat.o(126972);
    }

    public static void showPushNotification(String data) {
        AppMethodBeat.i(126971);
        // When no user is logged in, the message is dropped with no notification and no report.
        if (AccountManager.isLoggedIn()){
            PushNotificationBean pn = new Gson().fromJson(data, PushNotificationBean.class);
            Intent notifyIntent = new Intent(appContext, NotificationClickReceiver.class);
            // The unparsed JSON goes along so the receiver gets the full message, not just the
            // title and text.
            notifyIntent.putExtra("data", data);
            Notification notification;
            NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder;
            // From Android O a notification must name a channel; creating a channel again with the
            // same id does not add a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("PUSH_NOTIFY_ID", "PUSH_NOTIFY_NAME", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true); //开启通知指示灯
                channel.setLightColor(Color.RED); //指示灯颜色
                channel.setShowBadge(true); //在桌面图标上显示此渠道通知的角标
                manager.createNotificationChannel(channel);
                builder = new NotificationCompat.Builder(appContext, "PUSH_NOTIFY_ID");
            } else {
                builder = new NotificationCompat.Builder(appContext);
            }
            // Title and body come from the parsed bean's data. The tap fires a broadcast with
            // request code 1 and FLAG_CANCEL_CURRENT, so each new push replaces the earlier
            // pending intent and its extras.
            builder.setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_xy_launcher))
                    .setSmallIcon(appContext.getApplicationInfo().icon)
                    .setTicker("通知来了")
                    .setContentTitle(pn.getData().getTitle())
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setContentText(pn.getData().getAppContent())
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND)
                    .setContentIntent(PendingIntent.getBroadcast(appContext,1, notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                builder.setPriority(NotificationCompat.PRIORITY_MAX);
            }
            notification = builder.build();
            if (manager != null) {
                // Notification id 0 is reused, so a newer push replaces the one still shown
                // instead of stacking; the report is sent only after posting.
                manager.notify(0, notification);
                AnalyticsTracker.getInstance().reportPushSlipped(pn.getData());
            }
        }

        AppMethodBeat.o(126971);
    }
}
