/*
 * Shows short toasts with the SDK's context from any thread: a resource id is first turned into
 * text, and a call off the main thread posts the toast to the main handler. Nothing shows when the
 * SDK has no context or the text is empty.
 */
package app.support;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSdk;

/**
 * Short toasts for the smart-home pages, shown on the main thread from any thread.
 */
public class ToastUtils {

    public static void show(int messageResId) {
        Context context = SmartHomeSdk.getInstance().getContext();
        if (context != null) {
            show(context.getString(messageResId));
        }
    }

    public static void show(final String message) {
        final Context context = SmartHomeSdk.getInstance().getContext();
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        // A toast has to be made on a thread with a looper, so only the main thread shows it
        // directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            Handlers.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
