/*
 * Gets an HMS push token and passes it on. a() resubmits the cached static token, or starts
 * HmsTokenThread. That thread calls uploadToken on success and scheduleRetry on a retryable
 * failure, and HmsRetryTask then calls requestToken again. b() removes every callback queued on
 * the main handler, so pending retries and posted uploads are dropped.
 */
package com.xiaomi.assemble.control;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.liteav.trtcvideocalldemo.push.TRTCThirdPushTokenMgr;
import com.xiaomi.mipush.sdk.a_2;
import com.xiaomi.mipush.sdk.g;

import java.lang.ref.WeakReference;

public class HmsPushManager implements a_2 {
    private static volatile HmsPushManager instance;

    /**
     * Set only in uploadToken after its check passes, and shared by all instances. While it is not
     * empty, a() reuses it instead of asking the SDK.
     */
    private static volatile String token;

    private WeakReference<Activity> activityRef;
    Context appContext;

    int retryCount;

    private static final int[] RETRY_DELAYS = new int[] {2 * 1000, 4 * 1000, 8 * 1000};

    private static Handler mainHandler = new Handler(Looper.getMainLooper());


    public static HmsPushManager newInstance(Context context) {
        if (instance == null) {
            synchronized (HmsPushManager.class) {
                instance = new HmsPushManager(context);
            }
        }
        return instance;
    }

    private HmsPushManager(Context context) {
        this.appContext = context.getApplicationContext();
    }
    private void obtainToken() {
        if (TextUtils.isEmpty(token)) {
            requestToken();
        } else {
            uploadToken(appContext, token);
        }
    }

    /**
     * Prefers the Activity in activityRef while it is still alive, and otherwise uses the
     * application context.
     */
    final Context currentContext() {
        if (activityRef != null && activityRef.get() != null) {
            return activityRef.get();
        }
        return appContext;
    }

    final void requestToken() {
        new HmsTokenThread(this).start();
    }

    @Override
    public void b() {
        Log.i("ASSEMBLE_PUSH-hpm", "unregister" );
        mainHandler.removeCallbacksAndMessages(null);
        g.a(false);
    }

    @Override
    public void a() {
        Log.i("ASSEMBLE_PUSH-hpm", "register version: 30000000");

        if (TextUtils.isEmpty("YOUR_HMS_APP_ID")) {
            Log.w("ASSEMBLE_PUSH-hpm", "Fail: not config hms app id.");
            return;
        }

        obtainToken();
    }

    final void scheduleRetry(int retryIndex) {
        long delay = retryDelay(retryIndex);
        Log.i("ASSEMBLE_PUSH-hpm", "Hms connect fail, retryIndex: " + retryIndex + " delay:" + delay);
        mainHandler.postDelayed(new HmsRetryTask(this), delay);
    }

    /**
     * Clamps the index to the last entry: index 0 gives 2000, index 2 gives 8000, and index 5 also
     * gives 8000.
     */
    private long retryDelay(int i) {
        int[] delays = RETRY_DELAYS;
        int len = delays.length;
        return i < len ? delays[i] : delays[len - 1];
    }

    static void uploadToken(Context context, String token) {
        // When g.b(context) is true nothing else runs: no caching, no upload and no TRTC token
        // update.
        if (g.b(context)) {
            Log.w("ASSEMBLE_PUSH-hpm", "upload token forbidden, because it is synced.");
            return;
        }
        HmsPushManager.token = token;
        g.a(false);
        // Off the main thread, the g.b call is posted through TokenUploadTask so it runs on the
        // main looper. On the main thread it runs at once.
        if(Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new TokenUploadTask(context, token));
        }else {
            g.b(context, token);
        }

        TRTCThirdPushTokenMgr.getInstance().setThirdPushToken(token, 1);
        TRTCThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }
}
