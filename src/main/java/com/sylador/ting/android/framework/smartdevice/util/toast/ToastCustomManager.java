/*
 * Queues text toasts and shows them one at a time, using a custom layout. showCustomToastView()
 * drops empty text and text equal to the one showing, appends to a list capped at 200, and calls
 * showToastCompatMultiple(). That method takes only the newest entry, discards the rest, shows it
 * through showToastCompatFix(), then after 2000 or 3500 ms clears the busy state and checks the
 * list again. The view goes through SuperToast into the top activity's window or through
 * SafeToast, depending on notification permission and on whether a click listener is given.
 */
package com.sylador.ting.android.framework.smartdevice.util.toast;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.sylador.ting.android.framework.BaseApplication;
import com.sylador.ting.android.framework.R;
import com.sylador.ting.android.framework.smartdevice.util.BaseUtil;
import com.ximalaya.ting.android.xdeviceframework.util.safetoast.SafeToast;
import com.ximalaya.ting.android.xmutil.Logger;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class ToastCustomManager {
    /**
     * Held weakly, so once the text object is collected the duplicate check returns false and
     * identical text can be queued again.
     */
    private static WeakReference<CharSequence> sShowingTextRef;

    public final static int TOAST_CUSTOM = 0;
    public final static int TOAST_CUSTOM_SUCCESS = 1;
    public final static int TOAST_CUSTOM_FAIL = 2;
    /**
     * Copy-on-write, so callers on other threads can append while the main-thread runnable reads
     * and clears the list.
     */
    private static final List<ToastMultipleModel> sToastList = new CopyOnWriteArrayList<>();
    /**
     * Set when a toast starts and cleared by the delayed runnable; while it is true, new entries
     * only wait in the list.
     */
    private static boolean isToastShowing = false;
    private static final Handler sHandle = new Handler(Looper.getMainLooper());


    private static boolean checkIsCurrentToastText(CharSequence toastText) {
        if (sShowingTextRef == null) {
            return false;
        }
        CharSequence showingText = sShowingTextRef.get();
        if (showingText == null) {
            return false;
        }
        return showingText.equals(toastText);
    }

    /**
     * 检测系统通知权限
     */
    public static boolean isSystemNotificationEnable(Context context) {
        // Before KitKat no query is made and notifications are treated as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        return true;
    }

    /**
     * Returns the width of the fixed sample string when the text, measured at textSize, is wider
     * than that sample, and 0 otherwise so the layout keeps its own width; a text measuring 600 px
     * against a 420 px sample returns 420.
     */
    private static int measureShowToastWith(CharSequence showText, float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        String tempText = "示例文本示例文本示例文本示例";//14个汉字的宽度作为最大文字宽度
        int mTextWidth = (int) paint.measureText(tempText);
        int curTtextWidth = (int) paint.measureText(showText, 0, showText.length());
        if (curTtextWidth > mTextWidth) {
            return mTextWidth;
        }
        return 0;
    }

    @Deprecated
    public static void cancelCustomToastView() {
    }

    public static void showCustomToastView(final int customType, final CharSequence toastText,
                                           int duration, final ToastOption option) {
        if (TextUtils.isEmpty(toastText)) {
            return;
        }
        //如果弹出内容和当前展示的内容一致，则不弹出新的toast
        if (checkIsCurrentToastText(toastText)) {
            Logger.d("ToastCustomManager", "插入的数据和正在弹出的数据一致，忽略此条数据==" + toastText);
            return;
        }
        // Once 200 entries are pending, further toasts are dropped.
        if (sToastList.size() >= 200) {
            return;
        }
        ToastMultipleModel toastMultipleModel = new ToastMultipleModel();
        toastMultipleModel.duration = duration;
        toastMultipleModel.toastText = toastText;
        toastMultipleModel.toastType = customType;
        toastMultipleModel.option = option;
        // The entry is added before the show attempt, so if a toast is already showing, this entry
        // can be the one picked when that toast's timer ends.
        sToastList.add(toastMultipleModel);
        Logger.d("ToastCustomManager", "插入一条Toast" + toastText + " 记录的格=" + sToastList.size());
        showToastCompatMultiple();
    }

    private static void showToastCompatFix(CharSequence toastText, int duration, final ToastOption option) {
        synchronized (ToastCustomManager.class) {
            if (TextUtils.isEmpty(toastText)) {
                return;
            }
            Logger.d("ToastCustomManager", "弹出Toast---" + toastText);
            // A finishing top activity is skipped because its window is going away, and the
            // application context is the fallback.
            Activity topActivity = BaseApplication.getTopActivity();
            ContextWrapper toastContext = null;
            if (topActivity != null && !topActivity.isFinishing()) {
                toastContext = topActivity;
                Logger.d("ToastCustomManager", "使用当前Activity---");
            }
            if (toastContext == null) {
                toastContext = BaseApplication.mAppInstance;
                Logger.d("ToastCustomManager", "使用Application---");
            }
            if (toastContext == null) {
                return;
            }
            int durationFlag = Toast.LENGTH_SHORT;
            // Any positive duration means long, and zero or negative means short, matching the
            // 3500 and 2000 ms timing of the queue.
            if (duration > 0) {
                durationFlag = Toast.LENGTH_LONG;
            }
            int layoutId = R.layout.smart_framework_toast_custom;

            View toastView = LayoutInflater.from(toastContext).inflate(layoutId, null);

            TextView messageb = toastView.findViewById(R.id.framework_tv_toast_custom);
            messageb.setText(toastText);
            LinearLayout mToastRoot = (LinearLayout) toastView.findViewById(R.id.framework_ll_toast_custom);
            int width = measureShowToastWith(toastText, messageb.getTextSize());
            if (width > 0) {
                // The cast requires the root's layout params to be FrameLayout params; the width
                // is the capped text width plus 20 dp on each side, e.g. 420 px + 2 × 40 px = 500
                // px at 2x density.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mToastRoot.getLayoutParams();
                params.width = width + BaseUtil.dp2px(toastContext, 20) * 2;
                mToastRoot.setLayoutParams(params);
            }

            // 设置排盘
            if (option != null && option.textGravity != -1) {
                messageb.setGravity(option.textGravity);
            }
            if (option != null && option.clickListener != null) {
                toastView.setOnClickListener(option.clickListener);
            }

            // The view goes into the activity's own window when notifications are off or when a
            // click listener is set. Without a live top activity chosen as context it always falls
            // back to ToastCompat.
            if (toastContext == topActivity && (!isSystemNotificationEnable(toastContext) || option != null && option.clickListener != null)) {
                SuperToast superToast = new SuperToast(topActivity);
                superToast.setView(toastView);
                // Mirrors the click-listener condition, so SuperToast stays touchable and the
                // listener set on toastView can fire.
                boolean isCanClick = false;
                if (option != null && option.clickListener != null) {
                    isCanClick = true;
                }
                superToast.setCanClick(isCanClick);
                superToast.setGravity(Gravity.CENTER, 0, 0);
                superToast.show();
                Logger.d("ToastCustomManager", "通知权限==false");
            } else {
                SafeToast toast = SafeToast.makeText(toastContext, toastText, durationFlag);
                toast.setView(toastView);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                Logger.d("ToastCustomManager", "通知权限==true" + toastText);
            }
        }
    }

    private static void showToastCompatMultiple() {
        //当前无展示
        if (sToastList.size() == 0) {
            return;
        }
        //当前正在展示toast
        if (isToastShowing) {
            Logger.d("ToastCustomManager", "Toast正在展示，return,==" + sToastList.size());
            return;
        }
        //拿展示最新插入的一条数据
        ToastMultipleModel toastMultipleModel = sToastList.get(sToastList.size() - 1);
        // A null entry or empty text empties the list and ends the chain without setting the busy
        // flag.
        if (toastMultipleModel == null) {
            sToastList.clear();
            return;
        }
        CharSequence toastText = toastMultipleModel.toastText;
        if (TextUtils.isEmpty(toastText)) {
            sToastList.clear();
            return;
        }
        //根据Toast长度风格自定时间
        long showToastDuration = 2000;
        int duration = toastMultipleModel.duration;
        if (duration > 0) {
            showToastDuration = 3500;
        }
        final ToastOption option = toastMultipleModel.option;
        sToastList.clear();
        // The flag and the text reference are set before showing, so a call that arrives during
        // display waits in the list or is dropped as a duplicate instead of showing at once.
        isToastShowing = true;
        sShowingTextRef = new WeakReference<>(toastText);

        Logger.d("ToastCustomManager", "开始展示Toast" + toastText);
        showToastCompatFix(toastText, duration, option);

        // This timer runs apart from the toast's own lifetime; when it fires it clears the state
        // and recursively shows whatever was queued meanwhile, stopping once the list is empty.
        sHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.d("ToastCustomManager", "Toast展示结束结束");
                isToastShowing = false;
                if (sShowingTextRef != null) {
                    sShowingTextRef.clear();
                }
                sShowingTextRef = null;
                showToastCompatMultiple();
            }
        }, showToastDuration);
    }
}
