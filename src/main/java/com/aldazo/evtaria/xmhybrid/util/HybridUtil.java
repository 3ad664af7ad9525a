package com.aldazo.evtaria.xmhybrid.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.aldazo.evtaria.xmhybrid.activity.SmartDeviceWebActivity;

/** Opens a web page of the app (help, guides, device pages) in the hybrid page screen. */
public class HybridUtil {

    public static void openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, SmartDeviceWebActivity.class);
        intent.putExtra("extra_url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openWebPage(Context context, String url) {
        openUrl(context, url);
    }
}
