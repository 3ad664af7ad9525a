/*
 * Tracks a server-side wake-word transaction: it polls its status every second and fills a
 * progress bar by 1% every 200 ms while a screen-dim wake lock is held. A "SUCC" result leads to
 * successHandle; a non-success reply or request error whose request was sent after the time limit
 * leads to overTimeHandle. Both paths hide the view, release the lock, stop both message loops and
 * then call the status listener, which must be set before startProgress. removeHandle cancels
 * everything silently and makes late responses be ignored. The two handlers use the no-argument
 * Handler constructor, so the object must be created on a thread with a Looper.
 */
package com.aldazo.sdk.lib.wakeupword.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.sdk.orion.bean.WakeWordOperateStatusBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;

import java.lang.ref.WeakReference;

public class WakeWordPoll {
    /**
     * Delay in milliseconds between one status response and the next request.
     */
    private static final long GET_STATUTAS_TIME = 1000L;

    private static final int MSG_STUTAS_GET = 0x10;
    private static final int MSG_PROGRESS_UPDATE = 0x110;

    /**
     * Each handler holds the poll only weakly, so queued messages do not keep it reachable; a
     * cleared reference makes a message a no-op.
     */
    private StatusHandler mStatusHandler = new StatusHandler(this);
    private ProgressHandler mProgressHandler = new ProgressHandler(this);

    private Context mContext;
    private int mTxId;
    private long mMaxTime;//毫秒
    private long mStartTime;

    private LinearLayout mView;
    private HorizontalProgressBar mProgressBar;

    private WakeWordStatusListener mWakeWordSwitchListener;

    private PowerManager.WakeLock mWakeLock;

    /**
     * Set by removeHandle and cleared by startProgress; callbacks check it so responses arriving
     * after removal do nothing.
     */
    private boolean mRemoved;

    public WakeWordPoll(@NonNull Context context, HorizontalProgressBar progressBar) {
        mContext = context;
        mProgressBar = progressBar;
    }

    /**
     * startTime must be on the System.currentTimeMillis clock, because every timeout check
     * subtracts it from that clock.
     */
    public void startProgress(LinearLayout view, int txId, long maxtime, long startTime) {
        mRemoved = false;
        initData(txId, maxtime, startTime);
        initView(view);
        getBuildStutas(txId, startTime);
        // Acquired without a timeout. It is released in finishHandle, on success or timeout, or in
        // removeHandle.
        mWakeLock.acquire();
    }


    private void initView(LinearLayout view) {
        mView = view;
        mView.setVisibility(View.VISIBLE);
        mView.setOnClickListener(null);
    }

    /**
     * Resets the bar and starts the progress loop; at one step per 200 ms it reaches 100 after
     * about 20 seconds, independent of mMaxTime.
     */
    private void initData(int txId, long maxtime, long startTime) {
        mTxId = txId;
        mMaxTime = maxtime;
        mStartTime = startTime;
        mProgressBar.setProgress(0);
        mProgressHandler.sendEmptyMessage(MSG_PROGRESS_UPDATE);

        PowerManager powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        // A new lock object is created on each start and replaces the field, so the release calls
        // act on the lock of the latest start.
        mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "TAG");
    }

    private void getBuildStutas(int txId, Long startTime) {
        // The time is taken when the request is sent, not when the response arrives, so a reply
        // can land after the limit and still schedule one more poll.
        final long currentTime = System.currentTimeMillis();
        OrionClient.getInstance().getWakeWordStatus(txId, new JsonXYCallback<WakeWordOperateStatusBean>() {
            @Override
            public void onSucceed(WakeWordOperateStatusBean wakeWordOperateStatusBean) {
                if (mRemoved)
                    return;
                if ("SUCC".equals(wakeWordOperateStatusBean.getRst()))
                    successHandle();
                else {
                    // With startTime t and mMaxTime 60000, a non-success reply to a request sent
                    // at t+59000 schedules another poll; a reply to one sent at t+61000 ends in
                    // overTimeHandle.
                    if (currentTime - startTime <= mMaxTime)
                        mStatusHandler.sendEmptyMessageDelayed(MSG_STUTAS_GET, GET_STATUTAS_TIME);
                    else
                        overTimeHandle();
                }
            }

            // After a request error another poll is scheduled until the time limit is reached.
            @Override
            public void onFailed(int code, String message) {
                if (mRemoved)
                    return;
                if (currentTime - startTime <= mMaxTime)
                    mStatusHandler.sendEmptyMessageDelayed(MSG_STUTAS_GET, GET_STATUTAS_TIME);
                else
                    overTimeHandle();
            }
        });
    }


    private void finishProgress() {
        mProgressBar.setProgress(100);
        mView.setVisibility(View.GONE);
    }

    /**
     * Safe to call repeatedly or before any start: the lock is released only if it exists and is
     * held.
     */
    public void removeHandle() {
        mRemoved = true;
        mProgressHandler.removeCallbacksAndMessages(null);
        mStatusHandler.removeCallbacksAndMessages(null);
        if (mWakeLock != null && mWakeLock.isHeld())
            mWakeLock.release();
    }

    private void overTimeHandle() {
        finishHandle();
        mWakeWordSwitchListener.onFailed();
    }

    private void successHandle() {
        finishHandle();
        mWakeWordSwitchListener.onSuccess();
    }

    /**
     * Sets the bar to 100 and hides the view, then releases the lock and removes pending messages
     * from both loops.
     */
    private void finishHandle() {
        finishProgress();
        mWakeLock.release();
        mStatusHandler.removeMessages(MSG_STUTAS_GET);
        mProgressHandler.removeMessages(MSG_PROGRESS_UPDATE);
    }


    public void setWakeWordStatusListener(WakeWordStatusListener mWakeWordSwitchListener) {
        this.mWakeWordSwitchListener = mWakeWordSwitchListener;
    }

    private static class ProgressHandler extends Handler {

        private WeakReference<WakeWordPoll> reference;

        private ProgressHandler(WakeWordPoll wakeWordPoll) {
            reference = new WeakReference<>(wakeWordPoll);
        }

        @Override
        public void handleMessage(Message msg) {
            WakeWordPoll wakeWordPoll = reference.get();
            if (wakeWordPoll == null || wakeWordPoll.mProgressBar == null)
                return;

            if (msg.what == MSG_PROGRESS_UPDATE) {
                // Adds one percent per tick and stops rescheduling at 100.
                int proiogress = wakeWordPoll.mProgressBar.getProgress() + 1;
                wakeWordPoll.mProgressBar.setProgress(proiogress);
                if (proiogress >= 100)
                    removeMessages(MSG_PROGRESS_UPDATE);
                else
                    sendEmptyMessageDelayed(MSG_PROGRESS_UPDATE, 200);
            }
        }
    }

    private static class StatusHandler extends Handler {

        private WeakReference<WakeWordPoll> reference;

        private StatusHandler(WakeWordPoll wakeWordPoll) {
            reference = new WeakReference<>(wakeWordPoll);
        }

        @Override
        public void handleMessage(Message msg) {
            WakeWordPoll wakeWordPoll = reference.get();
            if (wakeWordPoll == null)
                return;

            if (msg.what == MSG_STUTAS_GET) {
                // Each scheduled message sends one new status request with the stored transaction
                // id and start time.
                wakeWordPoll.getBuildStutas(wakeWordPoll.mTxId, wakeWordPoll.mStartTime);
                return;
            }
        }

    }

    public interface WakeWordStatusListener {
        void onSuccess();

        void onFailed();
    }

}
