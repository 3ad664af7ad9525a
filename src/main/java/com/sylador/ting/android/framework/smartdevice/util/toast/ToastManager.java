/*
 * Static entry point for showing and cancelling in-app prompts. The plain, success and fail
 * methods go through showCustomToastView, while the submit-success and VIP methods go straight to
 * ToastAnimationManager. Every show path wraps its work in a Runnable and passes it to
 * postRunnableCheckActivityFinish, which runs it on the main looper through the shared Handler,
 * either at once or after a short delay when no usable top activity exists. On the custom path the
 * text is checked against a fixed word list first, and a match is shown as a type-1 animation
 * instead. The integer type passed along is 0 for plain, 1 for success and 2 for fail prompts.
 */
package com.sylador.ting.android.framework.smartdevice.util.toast;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;

import com.sylador.ting.android.framework.BaseApplication;
import com.sylador.ting.android.framework.smartdevice.commoninterface.IHandleOk;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

/**
 * 自定义toast提示管理类
 */
public class ToastManager {

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread calls
     * the public methods.
     */
    private static final Handler sHandle;

    /**
     * Show the view or text notification for a short period of time. This is the default.
     */
    public static final int LENGTH_SHORT = 0;

    /**
     * Show the view or text notification for a long period of time.
     */
    public static final int LENGTH_LONG = 1;

    /**
     * 需要拦截的匹配动画文字
     */
    private static final String[] sInterceptMatchAnimationWord;

    static {
        sHandle = new Handler(Looper.getMainLooper());
        // Each word is four characters long, which is why the matcher only accepts texts of length
        // 4 or 5.
        sInterceptMatchAnimationWord = new String[]{"关注成功", "发布成功", "订阅成功", "评论成功", "分享成功", "保存成功"};
    }

    /**
     * 取消动画提示
     */
    public static void cancelAnimationToast() {
        ToastAnimationManager.cancelAnimationToastView();
    }

    /**
     * 取消自定义提示Toast
     */
    public static void cancelCustomToast() {
        ToastCustomManager.cancelCustomToastView();
    }

    /**
     * 取消所有吐司
     */
    public static void cancelToast() {
        // Clears both prompt kinds, so no custom or animated prompt stays on screen.
        cancelCustomToast();
        cancelAnimationToast();
    }

    /**
     * 拦截判断是否为匹配动画的主题
     */
    private synchronized static String isInterceptMatchAnimationWord(CharSequence toastText) {
        if (null == toastText) {
            return "";
        }
        // Only String instances can match, so styled CharSequence text such as a Spannable always
        // takes the normal prompt path.
        if (!(toastText instanceof String)) {
            return "";
        }

        // This limits a match to the bare word or the word plus one trailing character, e.g. five
        // characters ending in "!"; a longer sentence that starts with the word is not
        // intercepted.
        if (toastText.length() != 4 && toastText.length() != 5) {
            return "";
        }

        String temp = (String) toastText;
        for (String word : sInterceptMatchAnimationWord) {
            if (word != null && temp.startsWith(word)) {
                return word;
            }
        }
        return "";
    }

    /**
     * A null runnable is dropped. With a top activity present the runnable is posted at once.
     * Otherwise the top activity is checked again after 20 ms, and the runnable is posted with no
     * extra delay, or after another 150 ms if there is still no activity or it is finishing, so it
     * runs after about 20 ms or 170 ms in total.
     */
    private synchronized static void postRunnableCheckActivityFinish(Runnable runnable) {
        if (null == runnable) {
            return;
        }

        Activity activity = BaseApplication.getTopActivity();
        if (null == activity ||
                TextUtils.isEmpty(activity.getClass().getName())) {
            Logger.e("ToastManager", "不是MainActivty");

            sHandle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Activity activity = BaseApplication.getTopActivity();
                    long delay = 0;
                    if (null == activity ||
                            activity.isFinishing()) {
                        delay = 150;
                    }

                    sHandle.postDelayed(runnable, delay);
                }
            }, 20);
        } else {
            Logger.e("ToastManager", "是MainActivty");
            sHandle.post(runnable);
        }
    }

    /**
     * 显示动画提示
     */
    private synchronized static void showAnimationToastView(final int toastType, final CharSequence toastText) {
        final int toastType_ = toastType;
        final CharSequence toastText_ = toastText;

        postRunnableCheckActivityFinish(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception from the animation manager is caught here and does not reach
                    // the main looper.
                    ToastAnimationManager.addAnimationToastView(toastType_, toastText_);
                } catch (Exception e) {

                }
            }
        });


    }

    private static synchronized void showAnimationToastView(final int toastType,
                                                            final CharSequence toastText, final IHandleOk callback) {
        final int toastType_ = toastType;
        final CharSequence toastText_ = toastText;
        postRunnableCheckActivityFinish(new Runnable() {
            @Override
            public void run() {
                try {
                    ToastAnimationManager.addAnimationToastView(toastType_, toastText_, callback);
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * 显示自定义吐司提示
     */
    private synchronized static void showCustomToastView(int toastType,
                                                         CharSequence toastText, int duration) {
        // A null option leaves the custom prompt's gravity and click behaviour unset.
        showCustomToastView(toastType, toastText, duration, null);
    }

    /**
     * 显示自定义吐司提示，匹配到动画文字时改为显示成功动画
     */
    private synchronized static void showCustomToastView(final int toastType,
                                                         final CharSequence toastText, final int duration, final ToastOption option) {
        postRunnableCheckActivityFinish(new Runnable() {
            @Override
            public void run() {
                try {
                    // The match runs inside the runnable, on the main thread, when the prompt is
                    // actually shown.
                    String match = isInterceptMatchAnimationWord(toastText);
                    if (!TextUtils.isEmpty(match)) {
                        // A matched text is replaced by the bare word and shown as a type-1
                        // animation, and duration and option are ignored. For example, a
                        // five-character text made of "关注成功" plus one more character displays only
                        // "关注成功".
                        ToastAnimationManager.addAnimationToastView(1, match);
                    } else {
                        ToastCustomManager.showCustomToastView(toastType, toastText, duration, option);
                    }

                } catch (Exception e) {

                }
            }
        });


    }

    /**
     * 显示自动隐藏的失败吐司
     */
    public synchronized static void showFailToast(CharSequence text) {
        // Type 2 marks the fail style that ToastCustomManager receives.
        showCustomToastView(2, text, LENGTH_SHORT);
    }

    /**
     * 显示自动隐藏的失败吐司
     */
    public synchronized static void showFailToast(CharSequence text, int duration) {
        showCustomToastView(2, text, duration);
    }

    /**
     * 显示提交成功提示吐司
     */
    public synchronized static void showSubmitSuccessToast(CharSequence toastText, final IHandleOk callback) {
        // Type 1 matches the success animation type used by the word interception.
        int toastType_ = 1;
        showAnimationToastView(toastType_, toastText, callback);
    }

    /**
     * 显示提交成功提示吐司
     */
    public synchronized static void showSubmitSuccessToast(CharSequence toastText) {
        showAnimationToastView(1, toastText);
    }

    /**
     * 显示自动隐藏的成功吐司
     */
    public synchronized static void showSuccessToast(CharSequence text) {
        // Success texts that start with a listed word are still turned into the animation by
        // showCustomToastView.
        showCustomToastView(1, text, LENGTH_SHORT);
    }

    /**
     * 显示自动隐藏的成功吐司
     */
    public synchronized static void showSuccessToast(CharSequence text, int duration) {
        showCustomToastView(1, text, duration);
    }

    /**
     * toast 提示框 不需要对勾之类的图标 自动消失
     */
    public synchronized static void showToast(CharSequence text) {
        showCustomToastView(0, text, LENGTH_SHORT);
    }

    /**
     * toast 提示框 不需要对勾之类的图标 自动消失
     */
    public synchronized static void showToast(CharSequence text, int duration) {
        showCustomToastView(0, text, duration);
    }

    /**
     * toast 提示框 不需要对勾之类的图标 自动消失
     */
    public synchronized static void showToast(CharSequence text, int duration, ToastOption option) {
        showCustomToastView(0, text, duration, option);
    }


    /**
     * toast 提示框 文字居中 自动消失
     */
    public synchronized static void showToastInCenter(int resId) {
        // The string resource is resolved on the calling thread before anything is posted, so an
        // unknown resId throws here rather than in the runnable.
        String text = BaseApplication.mAppInstance.getString(resId);
        ToastOption option = new ToastOption();
        // Overrides ToastOption's default gravity of -1.
        option.textGravity = Gravity.CENTER;
        showCustomToastView(0, text, LENGTH_SHORT, option);
    }

    /**
     * toast 提示框 文字居中 自动消失
     */
    public synchronized static void showToastInCenter(CharSequence text) {
        ToastOption option = new ToastOption();
        option.textGravity = Gravity.CENTER;
        showCustomToastView(0, text, LENGTH_SHORT, option);
    }

    public synchronized static void showUseVipToast() {
        // Type 2 with empty text goes straight to the animation path, so the word interception
        // never applies.
        showAnimationToastView(2, "");
    }

}
