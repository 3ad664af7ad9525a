/*
 * Shows toasts either through ToastManager or directly with Android's Toast. The Context-taking
 * showToast overloads fall back to the application instance when no context is given, resolve the
 * text, and post a ToastTask to a Handler on the main looper, so they can be called from any
 * thread. The resource-id fail and success variants look up their text through the current top
 * activity before passing it to ToastManager.
 */
package com.sylador.ting.android.framework.smartdevice.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.sylador.ting.android.framework.BaseApplication;
import com.sylador.ting.android.framework.smartdevice.util.toast.ToastManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class CustomToast {
    public static final int SHOW_TIME_LONG = 2000;
    public static final int SHOW_TIME_NORMAL = 1000;
    public static final int SHOW_TIME_SHORT = 200;
    private static Handler mHandler;

    static {
        AppMethodBeat.i(32523);
        // Bound to the main looper, so every posted ToastTask runs on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        AppMethodBeat.o(32523);
    }

    private static class ToastTask implements Runnable {
        private Context mCtx;
        private String mContent;
        private int mDuration;

        public ToastTask(Context ctx, String content, int duration) {
            AppMethodBeat.i(32488);
            this.mCtx = ctx;
            this.mContent = content;
            // Any nonzero duration becomes 1 (Toast.LENGTH_LONG) and 0 stays Toast.LENGTH_SHORT,
            // so a millisecond value such as 2000 simply means long.
            if (duration == 0) {
                this.mDuration = 0;
            } else {
                this.mDuration = 1;
            }
            AppMethodBeat.o(32488);
        }

        public void run() {
            AppMethodBeat.i(32490);
            if (this.mCtx != null) {
                Toast.makeText(this.mCtx, this.mContent, this.mDuration).show();
            }
            AppMethodBeat.o(32490);
        }
    }

    public static void dismiss() {
        AppMethodBeat.i(32517);
        ToastManager.showToast("需要实现dismiss Toast方法");
        AppMethodBeat.o(32517);
    }

    /**
     * Returns an empty string for ids 0 and -1 and when there is no top activity; otherwise
     * resolves the string through that activity.
     */
    private static String loadResText(int resId) {
        AppMethodBeat.i(32519);
        if (resId == 0 || resId == -1) {
            AppMethodBeat.o(32519);
            return "";
        }
        Activity activity = BaseApplication.getTopActivity();
        if (activity == null) {
            AppMethodBeat.o(32519);
            return "";
        }
        String string = activity.getString(resId);
        AppMethodBeat.o(32519);
        return string;
    }

    public static void showFailToast(String content) {
        AppMethodBeat.i(32499);
        ToastManager.showFailToast(content, 0);
        AppMethodBeat.o(32499);
    }

    public static void showSuccessToast(String content) {
        AppMethodBeat.i(32502);
        ToastManager.showSuccessToast(content, 0);
        AppMethodBeat.o(32502);
    }

    public static void showToast(String content) {
        AppMethodBeat.i(32495);
        ToastManager.showToast(content, 0);
        AppMethodBeat.o(32495);
    }

    public static void showFailToast(int resId) {
        AppMethodBeat.i(32508);
        ToastManager.showFailToast(loadResText(resId), 0);
        AppMethodBeat.o(32508);
    }

    public static void showSuccessToast(int resId) {
        AppMethodBeat.i(32505);
        ToastManager.showSuccessToast(loadResText(resId), 0);
        AppMethodBeat.o(32505);
    }

    public static void showToast(int resId) {
        AppMethodBeat.i(32503);
        // Passes a null context, so the application instance is used. Unlike the fail and success
        // variants, resId is not checked for 0 or -1 here.
        showToast(null, resId, 0);
        AppMethodBeat.o(32503);
    }

    public static void showToast(Context ctx, String content, int duration) {
        AppMethodBeat.i(32510);
        // If the application instance is also null, nothing is posted and no toast appears.
        if (ctx == null) {
            ctx = BaseApplication.mAppInstance;
        }
        if (ctx == null) {
            AppMethodBeat.o(32510);
            return;
        }
        mHandler.post(new ToastTask(ctx, content, duration));
        AppMethodBeat.o(32510);
    }

    public static void showToast(Context ctx, int resId, int duration) {
        AppMethodBeat.i(32513);
        if (ctx == null) {
            ctx = BaseApplication.mAppInstance;
        }
        if (ctx == null) {
            AppMethodBeat.o(32513);
            return;
        }
        // The string is resolved on the calling thread before posting, so an unknown resId throws
        // here rather than on the main thread.
        mHandler.post(new ToastTask(ctx, ctx.getResources().getString(resId), duration));
        AppMethodBeat.o(32513);
    }
}
