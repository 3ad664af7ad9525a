/*
 * Shows toasts either through ToastManager2 or with Android's Toast posted to the main thread. The
 * text methods hand a string to ToastManager2; the Res variants first resolve the id through the
 * top activity. showToast and showRes resolve the string on the calling thread, wrap it in
 * ToastRunnable and post it to mainHandler, so Toast.makeText always runs on the main looper.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ximalaya.ting.android.xdeviceframework.BaseApplication;
import com.ximalaya.ting.android.xdeviceframework.util.toast.ToastManager2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ToastUtil2 {

    /**
     * Bound to the main looper when the class loads, so posted runnables run on the UI thread
     * whichever thread calls showToast.
     */
    private static Handler mainHandler ;//主线程handler
    static{
        AppMethodBeat.i(17862);
        mainHandler = new Handler(Looper.getMainLooper());
        AppMethodBeat.o(17862);
    }

    /**
     * The three text methods forward to different ToastManager2 entries (showAlert, showNotice,
     * showWithDuration), each with 0 as the second argument.
     */
    public static void showShort(String world) {
        AppMethodBeat.i(17840);
        ToastManager2.showAlert(world,0);
        AppMethodBeat.o(17840);
    }

    public static void showLong(String world) {
        AppMethodBeat.i(17843);
        ToastManager2.showNotice(world, 0);
        AppMethodBeat.o(17843);
    }

    public static void showText(String world) {
        AppMethodBeat.i(17838);
        ToastManager2.showWithDuration(world, 0);
        AppMethodBeat.o(17838);
    }

    private static String getStringById(int resId) {
        AppMethodBeat.i(17860);
        // Ids 0 and -1, or a missing top activity, yield an empty string, which is still passed on
        // to ToastManager2.
        if (resId == 0 || resId == -1) {
            AppMethodBeat.o(17860);
            return "";
        }
        Activity activity = BaseApplication.getTopActivity();
        if (activity == null) {
            AppMethodBeat.o(17860);
            return "";
        }
        String toast = activity.getString(resId);
        AppMethodBeat.o(17860);
        return toast;
    }

    public static void showShortRes(int resId) {
        AppMethodBeat.i(17850);
        ToastManager2.showAlert(getStringById(resId), 0);
        AppMethodBeat.o(17850);
    }

    public static void showLongRes(int resId) {
        AppMethodBeat.i(17848);
        ToastManager2.showNotice(getStringById(resId), 0);
        AppMethodBeat.o(17848);
    }

    public static void showRes(int resId) {
        AppMethodBeat.i(17845);
        // A null context makes showToast fall back to the application instance.
        showToast(null,resId, Toast.LENGTH_SHORT);
        AppMethodBeat.o(17845);
    }

    /**
     * 可在外部线程直接调用，线程安全
     */
    public static void showToast(Context ctx, int resId, int duration) {
        AppMethodBeat.i(17857);
        // With neither a context nor an application instance nothing is shown. The string is
        // resolved here on the caller's thread, so an unknown id throws in the caller rather than
        // on the main thread.
        if(ctx == null) ctx = BaseApplication.mAppInstance;
        if(ctx == null) {
            AppMethodBeat.o(17857);
            return;
        }
        String text = ctx.getResources().getString(resId);
        Runnable runnable = new ToastRunnable(ctx,text, duration);
        mainHandler.post(runnable);
        AppMethodBeat.o(17857);
    }

    private static class ToastRunnable implements Runnable {


        private Context context;
        private String text;
        private int duration;

        public ToastRunnable(Context context , String text,int duration) {
            AppMethodBeat.i(17822);
            this.context= context;
            this.text = text;
            // Only LENGTH_SHORT is kept; any other value, e.g. 3000, becomes LENGTH_LONG.
            if(duration == Toast.LENGTH_SHORT){
                this.duration = Toast.LENGTH_SHORT;
            } else {
                this.duration = Toast.LENGTH_LONG;
            }
            AppMethodBeat.o(17822);
        }

        @Override
        public void run() {
            AppMethodBeat.i(17827);
            // The runnable does nothing if it holds no context.
            if(context != null) {
                Toast.makeText(context,text,duration).show();
            }
            AppMethodBeat.o(17827);
        }
    }
}
