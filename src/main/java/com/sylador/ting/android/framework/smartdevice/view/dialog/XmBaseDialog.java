/*
 * Extends FireworkDialog so that show does nothing when the dialog's context is an Activity that
 * is finishing or already destroyed. For any other context show goes ahead as usual. The
 * constructors only pass their arguments to the superclass.
 */
package com.sylador.ting.android.framework.smartdevice.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ximalaya.ting.android.firework.dialog.FireworkDialog;

public class XmBaseDialog<T extends Dialog> extends FireworkDialog<T> {

    public XmBaseDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void show() {
        Context context = getContext();
        // Only an Activity context can be checked this way; any other context reaches super.show
        // unchecked.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            //屏蔽掉activity已经销毁后dialog的show
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        super.show();
    }

    public XmBaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected XmBaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
