/*
 * Runs the wait for a wake word to take effect. start shows an overlay, animates a progress bar,
 * holds a screen-dim wake lock and sends a status request. Each WakeWordStatusCallback reply
 * either schedules another request one second later through statusHandler or ends the cycle via
 * succeed, cancel or fail. Each of those three calls release, which hides the overlay, frees the
 * lock and clears the cycle's messages, and then notifies the ProgressResultListener. That
 * listener must be set before a reply arrives, and stop halts everything without notifying it.
 */
package com.aldazo.sdk.lib.wakeupword.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

/**
 * 协助展示语音唤醒词进度的 这个类
*/
public class WakeWordProgressController {

    private LinearLayout progressLayout; // 显示进度的 view
    private Context context;

    private PowerManager.WakeLock wakeLock;

    private HorizontalProgressBar progressBar; // 进度条
    private ProgressResultListener resultListener; // 结果回调 监听器
    private int wakeWordId; // 要处理的 唤醒词的id
    /**
     * Start of the timeout window. It is supplied by the caller rather than taken inside start,
     * and every status request is measured against it.
     */
    private long baseTime;

    long timeoutMs; // 超时时间，/毫秒

    /**
     * Set by stop(); a status reply that arrives afterwards schedules no further request.
     */
    boolean stopped;

    /**
     * Package access because WakeWordStatusCallback posts message code 16 here to schedule the
     * next request.
     */
    StatusCheckHandler statusHandler = new StatusCheckHandler(this); // 用来延迟发送 检查唤醒词生效的状态 (handler)
    private ProgressHandler progressHandler = new ProgressHandler(this); // 用来处理 进度条加载

    public WakeWordProgressController(@NonNull Context context, HorizontalProgressBar progressBar) {
        AppMethodBeat.i(44415);
        this.context = context;
        this.progressBar = progressBar;
        AppMethodBeat.o(44415);
    }

    /**
     * 触发检查状态接口，每隔 1000 ms 发送检查生效状态请求
     * */
    public void start(LinearLayout progressLayout, int wakeWordId, long timeoutMs, long baseTime) {
        AppMethodBeat.i(44417);
        // Cleared so this cycle's replies may schedule follow-ups after an earlier stop().
        // initState must run before the acquire below, because it creates the lock.
        stopped = false;
        // 初始化 进度的 状态信息 以及 初始化 加载动画
        initState(wakeWordId,timeoutMs,baseTime);

        // 展示进度条 view
        showLayout(progressLayout);

        // 启动 接口请求
        checkStatus(wakeWordId, baseTime);

        // 持有 wakeLock，检测期间保持设备唤醒
        wakeLock.acquire();
        AppMethodBeat.o(44417);
    }

    private void showLayout(LinearLayout progressLayout) {
        AppMethodBeat.i(44420);
        this.progressLayout = progressLayout;
        progressLayout.setVisibility(View.VISIBLE);
        // Passing null still marks the view clickable, so the visible overlay consumes taps
        // instead of letting them reach views beneath it.
        progressLayout.setOnClickListener(null);
        AppMethodBeat.o(44420);
    }

    /**
     * 初始化 进度相关的 状态等 信息
     * */
    private void initState(int wakeWordId, long timeoutMs, long baseTime) {
        AppMethodBeat.i(44424);
        this.wakeWordId = wakeWordId;
        this.timeoutMs = timeoutMs;
        this.baseTime = baseTime;

        // Reset to 0 because hideProgress leaves the bar at 100; without this, a second start
        // would have nothing to animate.
        progressBar.setProgress(0);

        // 开启进度 加载动画
        progressHandler.sendEmptyMessage(272);

        // 保持屏幕（暗）亮和 CPU 处于唤醒状态
        PowerManager mPowerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        // A new lock is created on each start. start acquires it after sending the first request,
        // and release or stop frees it.
        wakeLock = mPowerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "TAG");
        AppMethodBeat.o(44424);
    }

    /**
     * 检查唤醒词是否生效 接口请求，在请求回调中会一直发送 handle message ，每隔 1000 ms (1s) 请求一次
     *      直到生效 结束，超时等，然后回调给对应的处理，结束整个周期
     * */
    private void checkStatus(int wakeWordId, Long baseTime) {
        AppMethodBeat.i(44427);
        // The send time, not the reply time, is compared with the timeout. With timeoutMs 60000, a
        // request sent at baseTime+59000 whose reply comes at +61000 still schedules another
        // request.
        long nowTime = System.currentTimeMillis();
        OrionClient.getInstance().getWakeWordStatus(wakeWordId, new WakeWordStatusCallback(this, nowTime, baseTime, wakeWordId));
        AppMethodBeat.o(44427);
    }

    void rollbackWakeWord2(int wakeWordId) {
        AppMethodBeat.i(44431);
        // The reply goes to RollbackNoOpCallback and is not acted on.
        OrionClient.getInstance().rollbackWakeWord(wakeWordId, new RollbackNoOpCallback(this));
        AppMethodBeat.o(44431);
    }

    private void hideProgress() {
        AppMethodBeat.i(44435);
        progressBar.setProgress(100);
        // Needs the layout saved by showLayout, so release and the three endings are only valid
        // after start.
        progressLayout.setVisibility(View.GONE);
        AppMethodBeat.o(44435);
    }

    /**
     * 页面销毁时调用，移除两个 handler 中的消息和回调
    * */
    public void stop() {
        AppMethodBeat.i(44446);
        // Set before clearing the queues, because a request already in flight can still reply, and
        // this flag stops that reply from posting a new check.
        stopped = true;
        progressHandler.removeCallbacksAndMessages(null);
        statusHandler.removeCallbacksAndMessages(null);
        // The null check covers stop before any start. Unlike release, stop leaves the overlay
        // visible and calls no listener.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        AppMethodBeat.o(44446);
    }

    public void setResultListener(ProgressResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Reached when a reply reports FAIL; the listener hears onCancel, not onFailed.
     */
    final void cancel() {
        AppMethodBeat.i(44459);
        release();
        resultListener.onCancel();
        AppMethodBeat.o(44459);
    }

    private void release() {
        AppMethodBeat.i(44465);
        hideProgress();

        // 为了省电，释放 wakeLock
        if(wakeLock.isHeld()){
            wakeLock.release();
        }

        // 停止进度和状态的 message 下发
        statusHandler.removeMessages(16);
        progressHandler.removeMessages(272);
        AppMethodBeat.o(44465);
    }

    /**
     * Reached on timeout or when a status request itself fails; the caller sends a rollback right
     * after.
     */
    final void fail() {
        AppMethodBeat.i(44452);
        release();
        resultListener.onFailed();
        AppMethodBeat.o(44452);
    }
    
    final void succeed() {
        AppMethodBeat.i(44455);
        release();
        resultListener.onSuccess();
        AppMethodBeat.o(44455);
    }

    /**
     * 回调生效的 通知
    * */
    public static interface ProgressResultListener{
        public void onFailed();
        public void onSuccess();
        public void onCancel();
    }

    /**
     * Holds the controller weakly so a pending delayed check does not keep it, its context or its
     * views reachable; a message handled after collection does nothing.
     */
    static class StatusCheckHandler extends Handler{

        private WeakReference<WakeWordProgressController> owner;

        private StatusCheckHandler(WakeWordProgressController progressController){
            AppMethodBeat.i(44390);
            this.owner = new WeakReference<>(progressController);
            AppMethodBeat.o(44390);
        }

        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(44395);
             WakeWordProgressController controller = owner.get();

             if(controller == null){
                 AppMethodBeat.o(44395);
                 return;
             }

             if(msg.what == 16 /* 用来 触发 检查唤醒词是否生效的 接口*/){
                controller.checkStatus(controller.wakeWordId, controller.baseTime);
             }
            AppMethodBeat.o(44395);
        }
    }


    /**
     * Advances the bar one step per message code 272: each message adds 1 and reposts itself until
     * progress reaches 100. A full run from 0 therefore takes about 100 × 200 ms = 20 s unless
     * release removes the message first.
     */
    private static class ProgressHandler extends Handler{

        private WeakReference<WakeWordProgressController> owner;

        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(44078);
            WakeWordProgressController controller = owner.get();
            if(controller == null || controller.progressBar == null){
                AppMethodBeat.o(44078);
                return;
            }

            if(msg.what == 272){
                int currentProgress = controller.progressBar.getProgress(); // 当前进度
                controller.progressBar.setProgress(++currentProgress);

                if(currentProgress >= 100){ // 进度到 100 后停止加载动画
                    removeMessages(272);
                } else {
                    sendEmptyMessageDelayed(272,200); // 这个值控制 进度条速度，200 ms 向前推一格(1%)
                }
            }
            AppMethodBeat.o(44078);
        }

        private ProgressHandler(WakeWordProgressController progressController){
            AppMethodBeat.i(44076);
            this.owner = new WeakReference<>(progressController);
            AppMethodBeat.o(44076);
        }
    }

}
