/*
 * Background thread that asks HMS for a token using the manager's current context and uploads any
 * non-empty result. An empty token is dropped with no retry.
 */
package com.xiaomi.assemble.control;

import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.xiaomi.mipush.sdk.g;

class HmsTokenThread extends Thread {

    final HmsPushManager manager;

    HmsTokenThread(HmsPushManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            Log.i("ASSEMBLE_PUSH-hpm", "Hms get token call");
            String token = HmsInstanceId.getInstance(manager.currentContext())
                    .getToken("YOUR_HMS_APP_ID", "HCM");
            Log.i("ASSEMBLE_PUSH-hpm", "Hms get token call success! " + token);

            if (!TextUtils.isEmpty(token)) {
                HmsPushManager.uploadToken(manager.appContext, token);
            }
        } catch (ApiException e) {
            Log.w("ASSEMBLE_PUSH-hpm", "getToken failed.", e);
            int code = e.getStatusCode();
            g.a("HmsGetTokenError", code);
            g.a(true);
            // status 907135003 is not retried
            if (code != 907135003) {
                // Retries also need g.a(appContext) to be true. retryCount lives on the manager,
                // so with the cap of 3 the delay indices passed are 0, 1 and 2, waiting 2, 4 and 8
                // seconds.
                if(g.a(manager.appContext)) {
                    if (manager.retryCount < 3) {
                        manager.scheduleRetry(manager.retryCount ++);
                    } else {
                        Log.i("ASSEMBLE_PUSH-hpm", "Hms connect fail, but retry too many times, stop retry");
                    }
                }
            }
        }
    }

}
