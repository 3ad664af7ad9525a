/*
 * Shows any view as a toast-like overlay by adding it straight to an activity's window through its
 * WindowManager. The view is centered, non-touchable and non-focusable by default. show()
 * registers the instance with SuperToastLifecycleManager, adds the view and starts a main-thread
 * timer whose runnable calls cancel(). cancel() stops the timer, removes the view and unregisters
 * the instance. Setters edit the LayoutParams object, so changes made while the view is shown take
 * effect on the next show().
 */
package com.sylador.ting.android.framework.smartdevice.util.toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ximalaya.ting.android.xmutil.SystemServiceManager;

public class SuperToast {
    /**
     * Static and bound to the main looper, so every instance posts its auto-cancel runnable to the
     * UI thread whichever thread called show().
     */
    private static final Handler sHandle = new Handler(Looper.getMainLooper());
    private Activity mActivity;
    private View mToastView;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mWindowParams;
    private volatile boolean mIsShow = false;// 是否已显示
    private int mDuration = 0;// 显示时长
    private Runnable mCancelRunnable;
    /**
     * Set by stopTimer() and cleared by startTimer(), so a runnable that still runs after
     * stopTimer() skips its cancel().
     */
    private boolean mIsRemovedCancelRunnable = false;

    public SuperToast(Activity activity) {
        mActivity = activity;
        mWindowManager = SystemServiceManager.getWindowManager(mActivity);

        // 初始化View显示排盘
        mWindowParams = new WindowManager.LayoutParams();
        mWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowParams.format = PixelFormat.TRANSLUCENT;// 支持透明
        mWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;// 应用窗口层级
        mWindowParams.windowAnimations = android.R.style.Animation_Toast;// 显示和消失动画
        // Touches pass through to the activity beneath, and the window never takes input focus;
        // setCanClick(true) overwrites this whole flag set.
        mWindowParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |// 保持屏幕常亮
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |// 不接收触摸事件
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;// 不需要获取焦点
        mWindowParams.packageName = mActivity.getPackageName();
        mWindowParams.gravity = Gravity.CENTER;// 指定对齐窗口方向
        mCancelRunnable = new Runnable() {
            @Override
            public void run() {
                if (mIsRemovedCancelRunnable) {
                    return;
                }
                cancel();
            }
        };
    }

    /**
     * Any pending runnable is removed first, so showing again restarts the countdown instead of
     * stacking two; mDuration 1 gives 3500 ms, and 0 or a negative value gives 2000 ms.
     */
    private void startTimer() {
        stopTimer();
        mIsRemovedCancelRunnable = false;
        long timerTime = 2000;
        if (mDuration > 0) {
            timerTime = 3500;
        }
        sHandle.postDelayed(mCancelRunnable, timerTime);
    }

    private void stopTimer() {
        mIsRemovedCancelRunnable = true;
        sHandle.removeCallbacks(mCancelRunnable);
    }

    /****************************** 对外可调用方法 ********************************/


    public Context getContext() {
        return mActivity;
    }

    public int getDuration(int duration) {
        mDuration = duration;
        return mDuration;
    }

    public int getGravity() {
        return mWindowParams == null ? Gravity.CENTER : mWindowParams.gravity;
    }

    public float getHorizontalMargin() {
        return mWindowParams == null ? 0 : mWindowParams.horizontalMargin;
    }

    public float getVerticalMargin() {
        return mWindowParams == null ? 0 : mWindowParams.verticalMargin;
    }

    public View getView() {
        return mToastView;
    }

    public WindowManager getWindowManager() {
        return mWindowManager;
    }

    public WindowManager.LayoutParams getWindowParams() {
        return mWindowParams;
    }

    public boolean isShow() {
        return mIsShow;
    }


    /**
     * 设置显示动画
     */
    public SuperToast setAnimStyle(int animStyle) {
        if (mWindowParams == null) {
            return this;
        }

        mWindowParams.windowAnimations = animStyle;
        return this;
    }

    /**
     * Passing true replaces the flags with only keep-screen-on and not-focusable, dropping
     * FLAG_NOT_TOUCHABLE so the view can receive clicks; the new flags are applied by the next
     * show().
     */
    public void setCanClick(boolean isCanClick) {
        if (isCanClick) {
            mWindowParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |// 保持屏幕常亮
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;// 不需要获取焦点
        }
    }

    public SuperToast setDuration(int duration) {
        mDuration = duration;
        return this;
    }

    public SuperToast setGravity(int gravity) {
        if (mWindowParams == null) {
            return this;
        }

        mWindowParams.gravity = gravity;
        return this;
    }


    public SuperToast setGravity(int gravity, int vpHor, int vpVer) {
        if (mWindowParams == null) {
            return this;
        }

        mWindowParams.gravity = gravity;
        mWindowParams.x = vpHor;
        mWindowParams.y = vpVer;
        return this;
    }

    public void setMargin(float horizontalMargin, float verticalMargin) {
        if (mWindowParams == null) {
            return;
        }

        mWindowParams.horizontalMargin = horizontalMargin;
        mWindowParams.verticalMargin = verticalMargin;
    }


    /**
     * An attached view is removed first, because cancel() passes mToastView to removeView and
     * would otherwise target the new view, which was never added.
     */
    public SuperToast setView(View view) {
        cancel();
        mToastView = view;
        return this;
    }

    public SuperToast setXOffset(int xOffset) {
        if (mWindowParams == null) {
            return this;
        }

        mWindowParams.x = xOffset;
        return this;
    }

    public SuperToast setYOffset(int yOffset) {
        if (mWindowParams == null) {
            return this;
        }

        mWindowParams.y = yOffset;
        return this;
    }

    /**
     * When nothing is showing this only stops the timer, so repeated calls have no further effect;
     * if removeView throws, the exception is swallowed and mIsShow stays true.
     */
    public SuperToast cancel() {
        if (mWindowManager == null) {
            return this;
        }
        try {
            stopTimer();
            if (mIsShow) {
                mWindowManager.removeView(mToastView);
                mIsShow = false;
                SuperToastLifecycleManager.getInstance().unRegisterLifecycle(mActivity);
            }
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * Returns silently when no view is set, so setView() must come first; a toast that is already
     * showing is taken down and re-added, which restarts its timer.
     */
    public void show() {
        if (mWindowManager == null || mToastView == null || mWindowParams == null) {
            return;
        }
        if (mIsShow) {
            cancel();
        }
        try {
            // Registration comes before addView so the manager can cancel the previous toast from
            // the same activity class before this one appears; if addView throws, the registration
            // remains and mIsShow stays false.
            SuperToastLifecycleManager.getInstance().registerLifecycle(mActivity, this);
            mWindowManager.addView(mToastView, mWindowParams);
            mIsShow = true;
            startTimer();
        } catch (Exception e) {
        }
    }

}
