package com.aldazo.evtaria.xmlogin.loginflow.unfreeze;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.aldazo.evtaria.xmlogin.common.lifecycle.ActivityRegistry;
import com.ximalaya.ting.android.loginservice.PassportUrls;

/**
 * Opens the passport service's account-unfreeze page (the frozen-account dialog's 去解封 button)
 * from the newest login activity. The page path is not named in the tree: "unfreeze" under the
 * passport base URL stands for it.
 */
public final class UnfreezeLauncher {
    private UnfreezeLauncher() {
    }

    public static void launch() {
        Activity top = ActivityRegistry.getTop();
        if (top == null || top.isFinishing()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PassportUrls.getInstance().getBaseUrl() + "unfreeze"));
        try {
            top.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
