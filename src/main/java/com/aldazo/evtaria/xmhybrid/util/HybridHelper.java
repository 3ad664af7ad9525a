package com.aldazo.evtaria.xmhybrid.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.aldazo.evtaria.xmhybrid.activity.SmartDeviceWebActivity;

/**
 * Opens a web address in the hybrid container (SmartDeviceWebActivity), as the smart-device pages'
 * help and device links do. An empty address opens nothing.
 */
public final class HybridHelper {
    private HybridHelper() {
    }

    public static void openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, SmartDeviceWebActivity.class);
        intent.putExtra("extra_url", url);
        intent.putExtra("web_activity_page_stack_manager_key", "smart_device_home_page_stack_key");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
