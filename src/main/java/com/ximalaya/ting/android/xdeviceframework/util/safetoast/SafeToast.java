package com.ximalaya.ting.android.xdeviceframework.util.safetoast;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/** A Toast whose show() never throws (a token or window problem of the system only drops the toast). */
public class SafeToast {
    private final Toast toast;

    private SafeToast(Toast toast) {
        this.toast = toast;
    }

    public static SafeToast makeText(Context context, CharSequence text, int duration) {
        return new SafeToast(Toast.makeText(context, text, duration));
    }

    public void setView(View view) {
        toast.setView(view);
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    public void show() {
        try {
            toast.show();
        } catch (RuntimeException ignored) {
        }
    }

    public void cancel() {
        toast.cancel();
    }
}
