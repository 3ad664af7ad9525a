/*
 * Base for fragments that act like a standalone screen. Ready callbacks are either run at once or
 * queued in a copy-on-write list, finishing goes through the attached activity, and a finish
 * listener is installed once the activity is created. The animating, deferDuringAnimation and
 * ready flags decide whether a callback waits.
 */
package com.aldazo.evtaria.xmlogin.fragment.base;

import android.os.Bundle;
import android.os.Looper;

import com.ximalaya.ting.android.xdeviceframework.download.ReadyCallback;
import com.ximalaya.ting.android.xdeviceframework.view.SlideView;
import com.ximalaya.ting.android.xmutil.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 基本activity like片段
 */
public abstract class BaseActivityLikeFragment extends BaseFragment {

    /**
     * 就绪回调
     */
    protected List<ReadyCallback> readyCallbacks = new CopyOnWriteArrayList<>();
    /**
     * 在动画
     */
    protected boolean animating = true;
    /**
     * 当动画播放时推迟
     */
    protected boolean deferDuringAnimation = true;
    /**
     * 准备好
     */
    protected boolean ready = false;


    /**
     * 基本activity like片段
     * @param canGoWindowTerminal can go window通讯
     * @param mFinishCallback     m完成回调
     */
    public BaseActivityLikeFragment(boolean canGoWindowTerminal, SlideView.OnFinishListener mFinishCallback) {
        super(canGoWindowTerminal, mFinishCallback);
    }

    /**
     * 基本activity like片段
     * @param canGoWindowTerminal can go window通讯
     * @param layerStyle          图层方式
     * @param slideView           完成回调
     */
    public BaseActivityLikeFragment(boolean canGoWindowTerminal, int layerStyle, SlideView.OnFinishListener slideView) {
        super(canGoWindowTerminal, layerStyle, slideView);
    }

    /**
     * 基本activity like片段
     */
    public BaseActivityLikeFragment() {
        super();
    }

    /**
     * 可以使用窗口重复
     * @return boolean
     */
    public boolean canRepeatInActivity() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * 添加就绪回调
     * @param callback 回调
     */
    public void addReadyCallback(ReadyCallback callback) {
        if (callback != null) {
            // A callback runs immediately only when ready is true and either deferral is off or no
            // animation is running. For example, ready with animating and deferDuringAnimation
            // both true queues it. Before running, one earlier queued copy of the same callback is
            // removed from the list.
            if ((!deferDuringAnimation || !animating) && ready) {
                readyCallbacks.remove(callback);
                callback.onReady();
            } else {
                readyCallbacks.add(callback);
            }
        }
    }

    /**
     * 完成
     */
    public void finish() {
        if (isAdded() && getAttachedActivity() != null) {
            Runnable finishTask = new ActivityAttachRunnable(this);
            // On the main thread the finish task runs directly. From another thread it is posted
            // with runOnUiThread, after checking again that an activity is still attached.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                finishTask.run();
            } else if (getAttachedActivity() != null) {
                getAttachedActivity().runOnUiThread(finishTask);
            }
        }

    }

    /**
     * 完成片段
     */
    public void finishFragment() {
        finishFragment(false);
    }

    /**
     * 完成片段
     * @param isFurther 为true时结束activity
     */
    public void finishFragment(boolean isFurther) {
        Logger.d("backPress", getClass().getSimpleName());
        if (isAdded()) {
            try {
                // isFurther true finishes the whole activity; false goes through the activity's
                // back handling. Exceptions from either are caught and printed, so a failed finish
                // does not propagate to the caller.
                if (isFurther) {
                    getAttachedActivity().finish();
                } else {
                    getAttachedActivity().onBackPressed();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setOnFinishListener(new FragmentFinishListener(this));
    }

}
