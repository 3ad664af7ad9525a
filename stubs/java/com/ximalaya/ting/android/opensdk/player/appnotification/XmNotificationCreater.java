/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.player.appnotification;

import android.content.Context;

import androidx.core.app.NotificationCompat;

public class XmNotificationCreater {

    public static NotificationCompat.Builder setSmallIcon(Context context, NotificationCompat.Builder builder) {
        return builder.setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                : android.R.drawable.stat_sys_download);
    }
}
