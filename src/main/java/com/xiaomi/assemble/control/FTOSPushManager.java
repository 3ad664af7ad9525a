package com.xiaomi.assemble.control;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.liteav.trtcvideocalldemo.push.TRTCThirdPushTokenMgr;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.a_2;
import com.xiaomi.mipush.sdk.c_2;
import com.xiaomi.mipush.sdk.f_2;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Drives vivo push through PushClient. a() turns push on and b() turns it off. The failure states
 * handled in PushStateListener re-enter the failed call, a() or b(), through a RetryController.
 */
public class FTOSPushManager implements a_2 {

    static final String TAG = FTOSPushManager.class.getSimpleName();
    private Context context;

    private PushStateListener registerListener;
    private PushStateListener unregisterListener;

    private RetryController retryController = null;
    /**
     * Runs retries one at a time on a single worker thread. Each attempt first waits
     * retryDelays[retryCount], so the array length is the attempt limit.
     */
    static class RetryController {
        int[] retryDelays;
        int maxRetries;
        int retryCount = 0;
        volatile boolean stopped = false;
        Runnable callback;
        private Executor executor;

        private RetryController(int[] retryDelays, Runnable callback) {
            // An empty delay array would allow no attempt, so it is rejected up front.
            if (retryDelays == null || retryDelays.length <= 0) {
                throw new IllegalArgumentException("参数传入出错！");
            }
            maxRetries = retryDelays.length;
            this.retryDelays = retryDelays;
            this.callback = callback;
            executor = Executors.newSingleThreadExecutor();
        }

        /**
         * Queues one attempt. Nothing is queued once the limit is reached or after stopRetrying().
         */
        private void scheduleRetry() {
            if (retryCount < maxRetries && !stopped) {
                // 延迟特定的时间后在线程中执行
                executor.execute(new FtosRetryTask(this));
            }
        }

        /**
         * This controller queues no further attempts after this call until a later failure
         * reaches registerPushToken, which sets stopped back to false.
         */
        private void stopRetrying() {
            stopped = true;
            retryCount = 0;
        }
    }
    /**
     * The client is initialized before either listener can reach turnOnPush or turnOffPush.
     */
    private FTOSPushManager(Context context) {
        this.context = context;
        PushClient.getInstance(context.getApplicationContext()).initialize();
        registerListener = new PushStateListener(new WeakReference(this),"bind");
        unregisterListener = new PushStateListener(new WeakReference(this),"unbind");
    }

    /**
     * Runs on a bind success state. Retries stop first so a queued attempt does not
     * run again after success.
     */
    private void handleRegId() {
        disablePushRetry();
        String regId = PushClient.getInstance(context).getRegId();
        Log.i(TAG," onReceiveRegId regId = "+regId);
        // Only a non-empty regId goes to f_2.a. The TRTC calls below still receive it as is,
        // including empty or null.
        if (!TextUtils.isEmpty(regId)){
            f_2.a(context,regId);
        }
        // This class passes 3 to setThirdPushToken, while HmsPushManager passes 1.
        TRTCThirdPushTokenMgr.getInstance().setThirdPushToken(regId, 3);
        TRTCThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }

    /**
     * 禁止重试
     */
    private void disablePushRetry() {
        if (null != retryController )
            retryController.stopRetrying();
        f_2.a(false);
    }

    /**
     * system support push
     */
    public static boolean isSupportPush(Context context) {
        return PushClient.getInstance(context.getApplicationContext()).isSupport();
    }

    public static FTOSPushManager newInstance(Context context) {
        return new FTOSPushManager(context);
    }

    @Override
    public void b() {
        if (!isSupportPush(context)) {
            Log.i(TAG, "Assemble vivo push unregister failed. cause system not support");
            return;
        }
        PushClient.getInstance(context.getApplicationContext()).turnOffPush(unregisterListener);
    }

    @Override
    public void a() {
        if (!isSupportPush(context)) {
            Log.i(TAG, "Assemble vivo push register failed. cause system not support");
            return;
        }
        // The result arrives later in registerListener.onStateChanged.
        PushClient.getInstance(context.getApplicationContext()).turnOnPush(registerListener);

    }



    private class PushStateListener implements IPushActionListener {
        private WeakReference<FTOSPushManager> managerRef;
        private String action;
        public PushStateListener(WeakReference<FTOSPushManager> manager, String action) {
            managerRef = manager;
            this.action = action;
        }
        @Override
        public void onStateChanged(int i) {
            // State 0 counts as success. The listed codes retry this listener's action, and 102
            // re-initializes the client first. Any other code is dropped without a retry.
            if (i == 0){
                if ("bind".equals(action)) {
                    handleRegId();
                } else {
                    disablePushRetry();
                }
                Log.i(TAG, action + " success" );
            } else if (i == 1003 || i == 1005 || i == 10000) {
                registerPushToken(managerRef.get().context, "bind".equals(action));
            } else if (i == 102) {
                PushClient.getInstance(context.getApplicationContext()).initialize();
                registerPushToken(managerRef.get().context, "bind".equals(action));
            }
        }
    }

    /**
     * Retries push registration (register true) or unregistration when the SDK allows it.
     *
     * @param context
     */
    private void registerPushToken(Context context, boolean register) {
        // On unsupported systems no RetryController is ever created.
        if (!isSupportPush(this.context)) {
            Log.i(TAG, "Assemble vivo push failed. cause system not support");
            return;
        }
        if (f_2.b(context)) {
            // The controller is created once and reused, so retryCount keeps growing across
            // failures. The length of c_2.a bounds the total number of attempts.
            FtosRegisterTask task = new FtosRegisterTask(this, register);
            if(null == retryController) {
                retryController = new RetryController(c_2.a, task);
            }
            retryController.callback = task;
            retryController.stopped = false;
            retryController.scheduleRetry();
        } else {
            // In this branch no retry is queued.
            f_2.a(true);
        }
    }




}
