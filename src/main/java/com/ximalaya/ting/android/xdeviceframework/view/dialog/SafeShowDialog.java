/*
 * A dialog wrapper that skips show when its context is an Activity that is finishing or destroyed,
 * and otherwise calls the base FireworkDialog show.
 */
package com.ximalaya.ting.android.xdeviceframework.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.ximalaya.ting.android.firework.dialog.FireworkDialog;

public class SafeShowDialog<T extends Dialog> extends FireworkDialog<T> {

    public SafeShowDialog(@NonNull Context context) {
        super(context);
    }

    public SafeShowDialog(@NonNull Context context, @StyleRes int styleId) {
        super(context, styleId);
    }

    @Override
    public void show() {
        Context context = getContext();
        // Contexts that are not Activities always go through to the base show.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        super.show();
    }

}
