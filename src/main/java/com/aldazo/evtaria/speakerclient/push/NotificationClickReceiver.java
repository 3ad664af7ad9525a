/*
 * Parses the intent's "data" extra as push notification JSON with Gson and opens the link URL from
 * its data part through SchemeRouter.
 */
package com.aldazo.evtaria.speakerclient.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.utils.SchemeRouter;
import com.aldazo.evtaria.speakerclient.utils.bean.PushNotificationBean;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 广播接收者
 */
public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppMethodBeat.i(60800);
        Log.d("onReceive context: ", context.getPackageName());

        // The extra holds the same JSON shape that PushReceiver parses from push message content.
        String data = intent.getStringExtra("data");
        Gson gson = new Gson();
        PushNotificationBean pushNotificationBean = gson.fromJson(data, PushNotificationBean.class);

        SchemeRouter.openScheme(pushNotificationBean.getData().getLinkUrl());

        AppMethodBeat.o(60800);
    }
}
