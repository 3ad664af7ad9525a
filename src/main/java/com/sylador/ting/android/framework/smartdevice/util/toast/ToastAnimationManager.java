/*
 * Shows a short animated overlay "toast" on top of the current top activity by adding a container
 * view straight into that activity's decor view. Each add first clears any custom toast and any
 * container left in the current or previously used decor view, so at most one overlay is kept per
 * call. A switch on the animation type picks the content builder. The subscription-success variant
 * fades its text in step with the Lottie progress. When the one-shot animation ends, it calls
 * cancelAnimationToastView to take its own container down, and optionally notifies a callback
 * afterwards.
 */
package com.sylador.ting.android.framework.smartdevice.util.toast;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.sylador.ting.android.framework.BaseApplication;
import com.sylador.ting.android.framework.R;
import com.sylador.ting.android.framework.smartdevice.commoninterface.IHandleOk;
import com.ximalaya.ting.android.xmutil.Logger;

import java.lang.ref.WeakReference;

/**
 * toast动画的管理器
 */
class ToastAnimationManager {
    // 订阅成功
    public static final int TOAST_SUBMIT_SUCCESS = 1;
    //使用VIP
    public static final int TOAST_USE_VIP = 2;

    /**
     * Decor view that last received a container, so a later add or cancel can remove it even after
     * the top activity has changed; held weakly so a finished activity's window can still be
     * collected.
     */
    private static WeakReference<ViewGroup> mWeakReDecorView;

    /**
     * 添加动画view
     */
    public static void addAnimationToastView(int animationType, CharSequence toastText) {
        // Null text becomes empty, so the TextView below always gets a non-null value.
        if (toastText == null) {
            toastText = "";
        }
        // The overlay only goes onto the current top activity; with none, or one that is
        // finishing, the call does nothing.
        Activity activity = BaseApplication.getTopActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        ViewGroup mDecorView = (ViewGroup) activity.getWindow().getDecorView();
        if (mDecorView == null) {
            return;
        }
        //优先显示这个
        ToastCustomManager.cancelCustomToastView();

        // Later lookups find the container by this id, so the inflated layout's root must carry
        // it. The layout is inflated with no parent, so when it is added to the decor view it uses
        // that view's default layout params.
        ViewGroup container = mDecorView.findViewById(R.id.framework_toast_lottie);
        if (container == null) {
            container = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.smart_framework_subscription_success_toast, null);
        } else {//把以前的移除
            // An existing container is reused: it is stopped, emptied and detached here, then
            // re-added at the end with the new content, so it is never attached twice.
            container.clearAnimation();
            container.removeAllViews();
            mDecorView.removeView(container);
        }
        if (mWeakReDecorView != null) {
            ViewGroup lastDecorView = mWeakReDecorView.get();
            // A container in the same decor view was already handled above; this only clears one
            // left in a different activity's window.
            if (lastDecorView != null && lastDecorView != mDecorView) {
                ViewGroup lastContainer = lastDecorView.findViewById(R.id.framework_toast_lottie);
                //把以前的移除
                if (lastContainer != null) {
                    lastContainer.clearAnimation();
                    lastContainer.removeAllViews();
                    lastDecorView.removeView(lastContainer);
                }
            }
        }
        mWeakReDecorView = new WeakReference<>(mDecorView);
        // An unknown type gives null, and the method returns with nothing attached, even though
        // any earlier container has already been removed.
        View toastView = createAnimationToastView(animationType, activity, container, toastText);
        if (toastView == null) {
            return;
        }
        // Content goes in first, then the container is added to the decor view, so it is drawn
        // above the activity's content.
        container.addView(toastView);
        mDecorView.addView(container);
    }

    /*** 添加动画view
     *   animationType 类型
     */
    public static void addAnimationToastView(int animationType, CharSequence toastText, IHandleOk callback) {
        // Same steps as the two-argument overload; the only difference is that the callback is
        // forwarded to the builder.
        if (toastText == null) {
            toastText = "";
        }
        Activity activity = BaseApplication.getTopActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        ViewGroup mDecorView = (ViewGroup) activity.getWindow().getDecorView();
        if (mDecorView == null) {
            return;
        }
        //优先显示这个
        ToastCustomManager.cancelCustomToastView();

        ViewGroup container = mDecorView.findViewById(R.id.framework_toast_lottie);
        if (container == null) {
            container = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.smart_framework_subscription_success_toast, null);
        } else {//把以前的移除
            container.clearAnimation();
            container.removeAllViews();
            mDecorView.removeView(container);
        }
        if (mWeakReDecorView != null) {
            ViewGroup lastDecorView = mWeakReDecorView.get();
            if (lastDecorView != null && lastDecorView != mDecorView) {
                ViewGroup lastContainer = lastDecorView.findViewById(R.id.framework_toast_lottie);
                //把以前的移除
                if (lastContainer != null) {
                    lastContainer.clearAnimation();
                    lastContainer.removeAllViews();
                    lastDecorView.removeView(lastContainer);
                }
            }
        }
        mWeakReDecorView = new WeakReference<>(mDecorView);
        // For TOAST_USE_VIP the builder takes no callback, so in that case the callback is never
        // invoked.
        View toastView = createAnimationToastView(animationType, activity, container, toastText, callback);
        if (toastView == null) {
            return;
        }
        container.addView(toastView);
        mDecorView.addView(container);
    }


    /***
     * 动画toast是否显示
     */
    public static boolean isShowing() {

        // Checks only the current top activity's decor view, not the remembered one, so an overlay
        // left in another window counts as not showing.
        Activity activity = BaseApplication.getTopActivity();
        if (activity == null) {
            return false;
        }
        ViewGroup mDecorView = (ViewGroup) activity.getWindow().getDecorView();
        if (mDecorView == null) {
            return false;
        }
        ViewGroup container = mDecorView.findViewById(R.id.framework_toast_lottie);
        if (container != null) {
            return true;
        }
        return false;
    }

    /***
     * 取消动画toast
     */
    public static void cancelAnimationToastView() {
        // First removes the container from the remembered decor view, then looks in the current
        // top one; when both are the same view, the second lookup finds nothing.
        if (mWeakReDecorView != null) {
            ViewGroup lastDecorView = mWeakReDecorView.get();
            if (lastDecorView != null) {
                ViewGroup lastContainer = lastDecorView.findViewById(R.id.framework_toast_lottie);
                //把以前的移除
                if (lastContainer != null) {
                    lastContainer.clearAnimation();
                    lastContainer.removeAllViews();
                    lastDecorView.removeView(lastContainer);
                }
            }
        }
        // The weak reference is not cleared here, so a later add still compares against this decor
        // view.
        Activity activity = BaseApplication.getTopActivity();
        if (activity == null) {
            return;
        }
        ViewGroup mDecorView = (ViewGroup) activity.getWindow().getDecorView();
        if (mDecorView == null) {
            return;
        }
        ViewGroup container = mDecorView.findViewById(R.id.framework_toast_lottie);
        if (container != null) {
            container.clearAnimation();
            container.removeAllViews();
            Logger.d("ToastManager", "移除=====11111");
            mDecorView.removeView(container);
        }
    }

    // 根据类型来设置不同的动画结果
    private static View createAnimationToastView(int animationType, Activity activity, ViewGroup container, CharSequence toastText) {
        // Only the two known constants produce a view; any other value returns null.
        View toastView = null;
        switch (animationType) {
            case TOAST_USE_VIP:
                toastView = createUseVipAnimView(activity, container, animationType);
                break;
            case TOAST_SUBMIT_SUCCESS:
                toastView = createSubmitSuccessAnimView(activity, container, toastText);
                break;
        }
        return toastView;
    }

    // 根据类型来设置不同的动画结果，动画结束后回调
    private static View createAnimationToastView(int animationType, Activity activity, ViewGroup container, CharSequence toastText, IHandleOk callback) {
        // TOAST_USE_VIP ignores both the text and the callback.
        View toastView = null;
        switch (animationType) {
            case TOAST_USE_VIP:
                toastView = createUseVipAnimView(activity, container, animationType);
                break;
            case TOAST_SUBMIT_SUCCESS:
                toastView = createSubmitSuccessAnimView(activity, container, toastText, callback);
                break;
        }
        return toastView;
    }

    /***  订阅成功的动画toast
     LottieAnimationView
     toast_subscription_success.json
     R.id.framework_lottie_view_subscription
     */
    private static View createSubmitSuccessAnimView(Activity activity, ViewGroup container, CharSequence toastText) {
        // Returning null here makes the caller skip attaching anything.
        if (container == null || activity == null || activity.isFinishing()) {
            return null;
        }
        // Passing the container as parent with attachToRoot false gives the item the container's
        // layout params without attaching it; the caller adds it.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.smart_framework_subscription_success_toast_item, container, false);
        final LottieAnimationView lottieView = itemView.findViewById(R.id.framework_lottie_view_subscription);
        lottieView.setAnimation("xframeworklottie/toast/subscription/toast_subscription_success.json");
        // Plays once, so onAnimationEnd fires once and removes the toast.
        lottieView.loop(false);
        final TextView tvToastContent = itemView.findViewById(R.id.framework_tv_toast_content);
        tvToastContent.setText(toastText);
        //监听动画的执行进度和动画完成。 开始、结束、取消、重复动画的回调
        lottieView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is treated as the animation's progress fraction; any
                // non-Float value is skipped, leaving the text alpha unchanged.
                if (animation == null) {
                    return;
                }
                Object value = animation.getAnimatedValue();
                if (value == null) {
                    return;
                }
                if (!(value instanceof Float)) {
                    return;
                }
                Logger.d("ToastAnimationManager", "动画进度==" + value);
                Float floatValue = (Float) value;
                // Alpha curve: 0 up to progress 0.06, then progress × 2.8 (0.2 → 0.56, 0.357 →
                // ~1.0), clamped to 1, then (1 − progress) × 8 past 0.857 (0.9 → 0.8, 0.95 → 0.4,
                // 1.0 → 0). The text is therefore hidden at first, fades in, holds, then fades out
                // in the last eighth.
                float alphaValue = 0;
                if (floatValue <= 0.06f) {
                    alphaValue = 0;
                } else if (floatValue <= 0.857f) {
                    alphaValue = floatValue * 2.8f;
                    Logger.d("ToastAnimationManager", "文字展示==" + alphaValue);
                } else {
                    alphaValue = (1 - floatValue) * 8;
                    Logger.d("ToastAnimationManager", "文字消失==" + alphaValue);
                }
                if (alphaValue > 1) {
                    alphaValue = 1;
                }
                if (alphaValue <= 0) {
                    alphaValue = 0;
                }
                tvToastContent.setAlpha(alphaValue);
            }
        });
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // On the natural end the overlay removes itself; cancelAnimationToastView finds
                // this item's container by id and detaches it.
                lottieView.cancelAnimation();
                tvToastContent.clearAnimation();
                cancelAnimationToastView();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // Any playback already running is stopped, so playAnimation starts from the listener-bound
        // setup just made.
        if (lottieView.isAnimating()) {
            lottieView.cancelAnimation();
        }
        lottieView.playAnimation();
        return itemView;
    }

    /***  订阅成功的动画toast，动画结束后回调 callback
     */
    private static View createSubmitSuccessAnimView(Activity activity, ViewGroup container, CharSequence toastText, final IHandleOk callback) {
        // Same build as the three-argument overload, plus the callback on end.
        if (container == null || activity == null || activity.isFinishing()) {
            return null;
        }
        View itemView = LayoutInflater.from(activity).inflate(R.layout.smart_framework_subscription_success_toast_item, container, false);
        final LottieAnimationView lottieView = itemView.findViewById(R.id.framework_lottie_view_subscription);
        lottieView.setAnimation("xframeworklottie/toast/subscription/toast_subscription_success.json");
        lottieView.loop(false);
        final TextView tvToastContent = itemView.findViewById(R.id.framework_tv_toast_content);
        tvToastContent.setText(toastText);
        //监听动画的执行进度和动画完成。 开始、结束、取消、重复动画的回调
        lottieView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation == null) {
                    return;
                }
                Object value = animation.getAnimatedValue();
                if (value == null) {
                    return;
                }
                if (!(value instanceof Float)) {
                    return;
                }
                Logger.d("ToastAnimationManager", "动画进度==" + value);
                Float floatValue = (Float) value;
                float alphaValue = 0;
                if (floatValue <= 0.06f) {
                    alphaValue = 0;
                } else if (floatValue <= 0.857f) {
                    alphaValue = floatValue * 2.8f;
                    Logger.d("ToastAnimationManager", "文字展示==" + alphaValue);
                } else {
                    alphaValue = (1 - floatValue) * 8;
                    Logger.d("ToastAnimationManager", "文字消失==" + alphaValue);
                }
                if (alphaValue > 1) {
                    alphaValue = 1;
                }
                if (alphaValue <= 0) {
                    alphaValue = 0;
                }
                tvToastContent.setAlpha(alphaValue);
            }
        });
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Teardown runs before the callback, so the callback sees the overlay already
                // removed.
                lottieView.cancelAnimation();
                tvToastContent.clearAnimation();
                cancelAnimationToastView();
                // A null callback is allowed and is simply skipped.
                if (callback != null) {
                    callback.onReady();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        if (lottieView.isAnimating()) {
            lottieView.cancelAnimation();
        }
        lottieView.playAnimation();
        return itemView;
    }

    /**
     * 使用VIP的动画toast
     */
    private static View createUseVipAnimView(Activity activity, ViewGroup container, int animationType) {
        if (container == null || activity == null || activity.isFinishing()) {
            return null;
        }
        // The layout's root must itself be a LottieAnimationView, or this cast throws
        // ClassCastException.
        final LottieAnimationView lottieView = (LottieAnimationView) LayoutInflater.from(activity).inflate(R.layout.smart_framework_toast_use_vip_item, container, false);
        //toast_use_vip
        lottieView.setImageAssetsFolder("xframeworklottie/toast/vip/images/");//图片的存放
        lottieView.setAnimation("xframeworklottie/toast/vip/VIP.json");//整个动画资源
        lottieView.loop(false);
        // Resets to the first frame before playing, so every show starts from the beginning.
        lottieView.setProgress(0);

        // This variant has no text, so only the end and cancel events are handled; only the end
        // event removes the overlay.
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // On the natural end the overlay removes itself through the shared cancel path,
                // just like the subscription variant.
                Logger.d("SubscriptionToast", "动画结束了====");
                lottieView.cancelAnimation();
                cancelAnimationToastView();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancel only logs; it does not remove the overlay, since removal there happens
                // through cancelAnimationToastView itself.
                Logger.d("SubscriptionToast", "动画取消了====");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // Playback starts before the view is attached; the caller adds it to the container right
        // after this returns.
        lottieView.playAnimation();
        return lottieView;
    }

}
