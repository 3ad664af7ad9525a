/*
 * Turns a push payload given as a JSON string into a system notification for a logged-in user. The
 * payload is parsed into PushNotificationBean for the title and text, while the raw string rides
 * along to NotificationClickReceiver as the "data" extra. Once posted, the display is reported to
 * both PushReporter and GrabLogReport.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.infoc.GrabLogReport;
import com.aldazo.evtaria.speakerclient.infoc.PushReporter;
import com.aldazo.evtaria.speakerclient.push.NotificationClickReceiver;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.utils.bean.PushNotificationBean;

public class NotificationUtil {
    @SuppressLint("StaticFieldLeak")
    private static Context context = SpeakerApp.getAppContext();
    public static final int INT_16 = 16;
    
    public static void showNotification(String bean) {
        // Returns before parsing anything when no account is logged in, so nothing is shown or
        // reported.
        if (!AccountManager.hasLogin()) {
            return;
        }
        PushNotificationBean dataBean = new Gson().fromJson(bean, PushNotificationBean.class);
        Intent i = new Intent(context, NotificationClickReceiver.class);
        i.putExtra("data", bean);
        // FLAG_CANCEL_CURRENT with request code 1 replaces any earlier pending broadcast, so a tap
        // always delivers the newest payload.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("通知来了")
                .setContentTitle(dataBean.getData().getTitle())
                .setContentText(dataBean.getData().getAppContent())
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentIntent(PendingIntent.getBroadcast(context, 1, i, PendingIntent.FLAG_CANCEL_CURRENT));
        if (Build.VERSION.SDK_INT >= INT_16) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = builder.build();
        if (null != notificationManager) {
            // The fixed id 0 makes each new push replace the one already shown instead of
            // stacking.
            notificationManager.notify(0, notification);
            // Both reports run only after the notification was actually posted.
            PushReporter.reportPushAction("2", dataBean.getData().getTaskId(),dataBean.getData().getPushType()+"");
            GrabLogReport.reportPushAction("2",
                    dataBean.getData().getTaskId(), dataBean.getData().getAppContent());
        }
        
    }
}
