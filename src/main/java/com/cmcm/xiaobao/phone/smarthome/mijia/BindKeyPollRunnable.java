/*
 * Polling step of the Mijia bind page: each run advances the progress bar, asks the cloud for the
 * bind key, and then either starts the auth or reschedules itself through the fragment's handler.
 * The retry count lives on the fragment, so it persists across runs.
 */
package com.cmcm.xiaobao.phone.smarthome.mijia;

import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.GsonSingleton;

import android.text.TextUtils;

/**
 * Asks the cloud for the Mijia bind key, once a second, up to MAX_TRIES times. A key starts the
 * Mijia auth request; running out of tries sends the fragment's handler a message, which shows the
 * retry view.
 */
class BindKeyPollRunnable implements Runnable {
    static final int MAX_TRIES = 10;
    final MijiaAuthFragment fragment;

    BindKeyPollRunnable(MijiaAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A detached fragment has no views to update, so the run stops and is not rescheduled.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.retryCount++;
        // Progress is capped at 99 so the poll itself never shows 100%; with MAX_TRIES at 10, the
        // third run shows 30.
        int percent = Math.min(99, fragment.retryCount * 100 / MAX_TRIES);
        fragment.progressBar.setProgress(percent * fragment.progressBar.getMax() / 100);
        fragment.percentView.setText(percent + "%");
        OrionClient.getInstance().getMiotBindkey(new JsonXYCallback<String>() {
            @Override
            public void onSucceed(String result) {
                MiotBindInfo info = TextUtils.isEmpty(result) ? null : GsonSingleton.get().fromJson(result, MiotBindInfo.class);
                if (info != null && !TextUtils.isEmpty(info.getBind_key())) {
                    fragment.dismissRetry();
                    if (fragment.getActivity() != null) {
                        fragment.startMiotAuth(fragment.getActivity(), info);
                    }
                } else {
                    retryOrGiveUp();
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                retryOrGiveUp();
            }
        });
    }

    void retryOrGiveUp() {
        if (fragment.handler == null || fragment.getActivity() == null) {
            return;
        }
        // retryCount was raised before the request, so the tenth failed run sends the give-up
        // message instead of posting again.
        if (fragment.retryCount < MAX_TRIES) {
            fragment.handler.postDelayed(this, 1000);
        } else {
            fragment.handler.sendEmptyMessage(0);
        }
    }
}
