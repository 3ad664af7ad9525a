/*
 * Shows short or long toasts from any thread. Each request becomes a ToastTask posted to a Handler
 * on the main looper, so Toast.makeText always runs on the main thread. A null context falls back
 * to the application instance, and the request is dropped when neither is available.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ToastUtil {

    /**
     * Created once when the class loads and bound to the main looper; every toast request is
     * posted through it.
     */
    private static Handler mainHandler;

    static {
        AppMethodBeat.i(122387);
        mainHandler = new Handler(Looper.getMainLooper());
        AppMethodBeat.o(122387);
    }

    /**
     * 显示吐司, 时间短 (handler)
     */
    public static void showToast(String msg) {
        AppMethodBeat.i(122382);
        // The cast picks the three-argument overload; type 0 means a short toast.
        showToast((Context) null, msg, 0);
        AppMethodBeat.o(122382);
    }


    /**
     * 显示吐司
     *
     * @param context 为null时使用应用实例
     * @param type    0表示toast显示的时间很短 其他值表示长
     */
    public static void showToast(Context context, String msg, int type) {
        AppMethodBeat.i(122385);
        if (context == null) {
            // The application context is used when none is given. If that is not set yet either,
            // the toast is skipped without error.
            context = SpeakerApp.mAppInstance;
        }
        if (context == null) {
            AppMethodBeat.o(122385);
            return;
        }
        // Posting defers the toast to the main thread even when the caller is already on it, so it
        // appears after the current message finishes.
        mainHandler.post(new ToastTask(context, msg, type));
        AppMethodBeat.o(122385);
    }

    /**
     * Toast执行体
     */
    private static class ToastTask implements Runnable {
        private Context context;
        private String message;
        private int duration;

        public ToastTask(Context context, String m, int duration) {
            AppMethodBeat.i(122378);
            this.context = context;
            this.message = m;
            if (duration == 0) {
                this.duration = Toast.LENGTH_SHORT;
            } else {
                this.duration = Toast.LENGTH_LONG;
            }
            AppMethodBeat.o(122378);
        }

        public void run() {
            AppMethodBeat.i(122379);
            // The context was already checked before posting, but the task checks again before it
            // shows anything.
            if (context != null) {
                Toast.makeText(context, message, duration).show();
            }
            AppMethodBeat.o(122379);
        }
    }
}
