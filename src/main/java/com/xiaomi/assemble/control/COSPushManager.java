package com.xiaomi.assemble.control;

import android.util.Log;

import com.xiaomi.mipush.sdk.a_2;

/**
 * The OPPO (ColorOS) channel. No OPPO push SDK is built in, so the system never supports it: a() and b()
 * only log, as FTOSPushManager does on a system without vivo push. RetryController is the state that
 * CosRetryTask reads.
 */
public class COSPushManager implements a_2 {
    static class RetryController {
        int[] retryDelays;
        int maxRetries;
        int retryCount = 0;
        volatile boolean stopped = false;
        Runnable callback;
    }

    @Override
    public void a() {
        Log.i("ASSEMBLE_PUSH-cpm", "Assemble COS push register failed. cause system not support");
    }

    @Override
    public void b() {
        Log.i("ASSEMBLE_PUSH-cpm", "Assemble COS push unregister failed. cause system not support");
    }
}
