/*
 * Shows custom-layout toasts one at a time from a small queue in which only the newest pending
 * entry survives. enqueueToast filters out empty text, text equal to what is showing, and entries
 * past the size cap, stores the rest, and calls showNextToast. showNextToast displays the newest
 * entry, empties the queue, sets isShowing and schedules ToastDismissTask on the main looper. That
 * task resets the shared state and calls back into showNextToast, so entries queued in the
 * meantime are handled then. displayToast picks a context and shows the view either as a SafeToast
 * or as a WindowToast.
 */
package com.ximalaya.ting.android.xdeviceframework.util.toast;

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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.ximalaya.ting.android.xmutil.Logger;
import com.ximalaya.ting.android.xdeviceframework.BaseApplication;
import com.ximalaya.ting.android.xdeviceframework.LayoutResources;
import com.ximalaya.ting.android.xdeviceframework.ResourceIds;
import com.ximalaya.ting.android.xdeviceframework.util.DensityUtil2;
import com.ximalaya.ting.android.xdeviceframework.util.safetoast.SafeToast;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import layout.inflate.LayoutInflaterAgent;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 自定义Toast
 */
class ToastCustomManager {

    /**
     * Pending entries; enqueueToast accepts at most 200 before further calls are dropped.
     */
    private static final List<ToastConfig> toastQueue = new CopyOnWriteArrayList<>();

    /**
     * True from display until ToastDismissTask runs; while set, showNextToast leaves the queue
     * alone.
     */
    static boolean isShowing = false;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Text of the toast on screen, used by isSameAsCurrent to drop repeats; cleared by
     * ToastDismissTask.
     */
    static WeakReference<CharSequence> lastToastText;

    static void onToastDismissed() {
        AppMethodBeat.i(19579);
        showNextToast();
        AppMethodBeat.o(19579);
    }

    private static void showNextToast() {
        AppMethodBeat.i(19560);
        if (toastQueue.size() == 0) {
            AppMethodBeat.o(19560);
            return;
        }

        if (isShowing) {
            Logger.d("ToastCustomManager", "Toast正在展示，return,==" + toastQueue.size());
            AppMethodBeat.o(19560);
            return;
        }

        // Only the most recent entry is shown, and the clear below discards everything older.
        // Example: while one toast is up, A, B and C are enqueued; at dismiss C is shown and A and
        // B are dropped.
        ToastConfig config = toastQueue.get(toastQueue.size() - 1);

        //如果数据有问题，就清空队列
        if (config == null) {
            toastQueue.clear();
            AppMethodBeat.o(19560);
            return;
        }

        CharSequence contentText = config.text;

        //如果数据有问题，就清空队列
        if (TextUtils.isEmpty(contentText)) {
            toastQueue.clear();
            AppMethodBeat.o(19560);
            return;
        }
        int duration = config.duration;

        // A positive duration keeps the slot for 3500 ms, zero or negative for 2000 ms; the same
        // test picks LENGTH_LONG or LENGTH_SHORT in displayToast.
        long delayMillis = duration > 0 ? 3500 : 2000;

        toastQueue.clear();

        isShowing = true;

        lastToastText = new WeakReference<>(contentText);
        Logger.d("ToastCustomManager", "开始展示Toast" + contentText);
        displayToast(contentText, duration, config.action);

        // Posted even if displayToast returned early without showing anything, so isShowing is
        // reset after the delay either way.
        mainHandler.postDelayed(new ToastDismissTask(), delayMillis);
        AppMethodBeat.o(19560);
    }

    public static void enqueueToast(int type, CharSequence text, int duration, ToastAction options) {
        AppMethodBeat.i(19549);
        if (TextUtils.isEmpty(text)) {
            AppMethodBeat.o(19549);
            return;
        }

        // Only the toast on screen is compared; equal text that is queued but not yet shown is
        // still accepted, and the newest-wins rule then keeps just one copy.
        if (isSameAsCurrent(text)) {
            Logger.d("ToastCustomManager", "插入的数据和正在弹出的数据一致，忽略此条数据==" + text);
            AppMethodBeat.o(19549);
            return;
        }

        if (toastQueue.size() >= 200) {
            AppMethodBeat.o(19549);
            return;
        }

        ToastConfig config = new ToastConfig();
        config.duration = duration;
        config.text = text;
        config.type = type;
        config.action = options;

        toastQueue.add(config);

        Logger.d("ToastCustomManager", "插入一条Toast" + text + " 记录的格" + "=" + toastQueue.size());

        // Shows the entry at once when nothing is on screen; otherwise it waits for
        // ToastDismissTask.
        showNextToast();
        AppMethodBeat.o(19549);
    }

    /**
     * Returns false when nothing is showing or the weakly held text has been collected; otherwise
     * compares with equals.
     */
    private static boolean isSameAsCurrent(CharSequence text) {
        AppMethodBeat.i(19553);
        if (lastToastText == null) {
            AppMethodBeat.o(19553);
            return false;
        }
        CharSequence lastText = lastToastText.get();

        if (lastText == null) {
            AppMethodBeat.o(19553);
            return false;
        }

        boolean isSame =  lastText.equals(text);
        AppMethodBeat.o(19553);
        return isSame;
    }

    /**
     * Synchronized on the class, so concurrent calls build and show their toasts one after
     * another.
     */
    private synchronized static void displayToast(CharSequence text, int duration, ToastAction action) {
        AppMethodBeat.i(19568);
        if (TextUtils.isEmpty(text)) {
            AppMethodBeat.o(19568);
            return;
        }
        Logger.d("ToastCustomManager", "弹出Toast---" + text);
        ContextWrapper context = null;
        // Prefers the top activity when it is alive, otherwise the application; with neither
        // available nothing is shown.
        Activity activity = BaseApplication.getTopActivity();
        if (activity != null && !activity.isFinishing()) {
            context = activity;
            Logger.d("ToastCustomManager", "使用当前Activity---");
        }

        if (context == null) {
            context = BaseApplication.mAppInstance;
            Logger.d("ToastCustomManager", "使用Application---");
        }

        if (context == null) {
            AppMethodBeat.o(19568);
            return;
        }

        boolean cancelable = duration > 0;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        try {
            view = (View) LayoutInflaterAgent.aspectOf().aroundInflate(
                new ToastCustomInflateClosure(new Object[] { inflater, Conversions.intObject(LayoutResources.framework_toast_custom), null, Factory.makeJP(toastPointcut, null, inflater, Conversions.intObject(LayoutResources.framework_toast_custom), null) }).linkClosureAndJoinPoint(16));
        } catch (Throwable t) {
            // the advice rethrows what inflate threw
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        }

        TextView tvToast = view.findViewById(ResourceIds.framework_tv_toast_custom);
        LinearLayout llContent = view.findViewById(ResourceIds.framework_ll_toast_custom);

        // A positive result means the text is wider than the reference, and the content box is
        // then fixed to that width plus 20 dp on each side. Example: reference 280 px and dp2px
        // returning 60 give 280 + 2 * 60 = 400. The cast requires llContent's parent to be a
        // FrameLayout.
        int maxEdge = computeMaxWidth(text, tvToast.getTextSize());
        //文字超过限定宽度时，固定内容宽度
        if (maxEdge > 0) {
            ViewGroup.LayoutParams llParams = llContent.getLayoutParams();
            ((FrameLayout.LayoutParams) llParams).width = maxEdge + 2 * (DensityUtil2.dp2px(context, 20f));
            llContent.setLayoutParams(llParams);
        }

        tvToast.setText(text);

        // labelRes, unless it is -1, is applied as the text view's gravity.
        if (action != null && action.labelRes != -1) {
            tvToast.setGravity(action.labelRes);
        }

        if (action != null && action.clickListener != null) {
            view.setOnClickListener(action.clickListener);
        }

        //展示自定义Toast
        if (context != activity || isNotificationEnabled(context) && (action == null || action.clickListener == null)) {
            // Reached when no usable top activity was chosen as context, or when notifications are
            // enabled and there is no click listener (&& binds before ||).
            SafeToast toast = SafeToast.makeText(context, text, cancelable ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            Logger.d("ToastCustomManager", "通知权限==true" + text);
        } else {
            // Used when the activity was chosen as context and either notifications are off or a
            // click listener is set.
            WindowToast windowToast = new WindowToast(activity);
            windowToast.setView(view);
            // Receives true exactly when a click listener is set.
            windowToast.setNotFocusable(action != null && action.clickListener != null);
            windowToast.setPosition(Gravity.CENTER, 0, 0);
            windowToast.show();
            Logger.d("ToastCustomManager", "通知权限==false");
        }
        AppMethodBeat.o(19568);
    }

    private static JoinPoint.StaticPart toastPointcut;

    /**
     * Real two-argument inflate reached through ToastCustomInflateClosure; with displayToast's
     * null root the view comes back unattached.
     */
    static final View inflateView(LayoutInflater inflater, int resource, ViewGroup root, JoinPoint joinPoint) {
        AppMethodBeat.i(19584);
        View inflateView = inflater.inflate(resource, root);

        AppMethodBeat.o(19584);
        return inflateView;
    }

    /**
     * On API 19 and above asks NotificationManagerCompat; below that it reports true, which sends
     * displayToast to SafeToast whenever no click listener is set.
     */
    public static boolean isNotificationEnabled(Context context) {
        AppMethodBeat.i(19571);
        if (Build.VERSION.SDK_INT >= 19) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            boolean enable = notificationManagerCompat.areNotificationsEnabled();
            AppMethodBeat.o(19571);
            return enable;
        } else {
            AppMethodBeat.o(19571);
            return true;
        }
    }

    /**
     * A new Paint at the text view's size measures both strings on the same scale. Example: text
     * measuring 500 px against a 280 px reference returns 280, while 200 px returns 0.
     */
    private static int computeMaxWidth(CharSequence charSequence, float textSize) {
        AppMethodBeat.i(19575);
        Paint textPaint = new Paint();
        textPaint.setTextSize(textSize);
        int limitSize = (int) textPaint.measureText("示例文本示例文本示例文本示例");
        int realTextWidth = (int) textPaint.measureText(charSequence, 0,
                charSequence.length());

        if (realTextWidth > limitSize) {
            AppMethodBeat.o(19575);
            return limitSize;
        }
        AppMethodBeat.o(19575);
        return 0;
    }

    /**
     * Empty; calling it only ensures this class is initialized, which runs the static block that
     * sets toastPointcut.
     */
    @Deprecated
    public static void ensureInitialized() {
    }

    static {
        // Runs at class load, so toastPointcut is set before displayToast passes it to
        // Factory.makeJP.
        AppMethodBeat.i(19582);
        initPointcut();
        AppMethodBeat.o(19582);
    }

    private static void initPointcut() {
        AppMethodBeat.i(19586);
        Factory tmp = new Factory("ToastCustomManager.java", ToastCustomManager.class);
        toastPointcut = tmp.makeSJP("method-call", tmp.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 184);
        AppMethodBeat.o(19586);
    }

}
