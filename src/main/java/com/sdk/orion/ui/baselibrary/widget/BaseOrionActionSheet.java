/*
 * Abstract base for action sheets that slide up from the bottom of the screen. The constructor
 * builds a themed Dialog pinned to the bottom-left corner. It also wires the dialog's cancel and
 * dismiss callbacks to forward to listener fields that callers may set at any time. Subclasses
 * fill in content through builder(). The setters return this, so calls can be chained before
 * show().
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.sdk.orion.ui.baselibrary.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * <p>ActionSheet弹出框，可通过setOnDismissListener和setOnCancelListener设置监听
 */
public abstract class BaseOrionActionSheet {
    protected Context mContext;
    protected Dialog mDialog;
    /**
     * Null when the context supplies no window manager, so subclasses must check it before use.
     */
    protected Display mDisplay;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private DialogInterface.OnCancelListener mOnCancelListener;

    public BaseOrionActionSheet(Context context) {
        this(context, R.style.Orion_sdk_ActionSheetDialogStyle);
    }

    public BaseOrionActionSheet(Context context, int themeResId) {
        mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager != null ? windowManager.getDefaultDisplay() : null;

        mDialog = new Dialog(mContext, themeResId);
        // These dialog listeners are registered once and read the fields on each event. Setting or
        // replacing a listener therefore works even after show(), and a null field means the event
        // is simply ignored.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                AppMethodBeat.i(85184);
                if (mOnCancelListener != null) {
                    mOnCancelListener.onCancel(dialog);
                }
                AppMethodBeat.o(85184);
            }
        });

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AppMethodBeat.i(85185);
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(dialog);
                }
                AppMethodBeat.o(85185);
            }
        });

        // The LEFT|BOTTOM gravity and zero x/y offsets place the sheet flush against the
        // bottom-left edge of the screen.
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        window.setAttributes(layoutParams);
    }

    /**
     * Subclasses put their content into mDialog here and return this. The base class never calls
     * it.
     */
    public abstract BaseOrionActionSheet builder();

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public BaseOrionActionSheet setCanceledOnTouchOutside(boolean cancelable) {
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(cancelable);
        }
        return this;
    }

    /**
     * The height uses WindowManager.LayoutParams units, meaning pixels or a constant such as
     * MATCH_PARENT. Writing it back through setAttributes applies it even while the dialog is
     * already showing.
     */
    public BaseOrionActionSheet setDialogHeight(int height) {
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = height;
        window.setAttributes(layoutParams);
        return this;
    }

    public BaseOrionActionSheet setOnCancelListener(DialogInterface.OnCancelListener listener) {
        mOnCancelListener = listener;
        return this;
    }

    public BaseOrionActionSheet setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

}
