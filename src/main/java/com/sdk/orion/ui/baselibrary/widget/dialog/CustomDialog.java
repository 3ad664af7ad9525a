/*
 * Base dialog for subclasses that supply a layout ID and set up their own views. The constructor
 * inflates the layout, adds it full-size and then calls initView, while subclasses report cancel
 * and confirm through the protected hooks to an optional OnClickButtonListener. show only displays
 * the dialog if the owning Activity is not finishing and the dialog is not already showing.
 */
package com.sdk.orion.ui.baselibrary.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.sdk.orion.ui.baselibrary.R;

public abstract class CustomDialog extends Dialog implements View.OnClickListener {

    protected Context mContext;
    private View mView;
    private OnClickButtonListener mListener;

    public CustomDialog(Context context) {
        super(context, R.style.Orion_sdk_CustomDialog);
        mContext = context;
        // getResId and initView are called from this constructor, before the subclass's own field
        // initializers and constructor body have run, so they must not depend on subclass fields.
        mView = View.inflate(getContext(), getResId(), null);
        addContentView(mView, getLayoutParams());
        initView();
    }

    protected abstract void initView();

    protected abstract int getResId();

    /**
     * Subclasses can override this to size the content. By default it fills the window in both
     * directions.
     */
    public ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected <T extends View> T findView(int resId) {
        return mView.findViewById(resId);
    }

    public CustomDialog setGravity(int gravity) {
        Window window = getWindow();
        // The gravity is only applied when a window exists; in both cases the dialog itself is
        // returned for chaining.
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = gravity;
            window.setAttributes(windowParams);
        }
        return this;
    }

    public CustomDialog setOnClickButtonListener(OnClickButtonListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void show() {
        // The context must be an Activity, or the cast fails. The checks skip showing for a
        // finishing Activity and avoid a second show call.
        if (!((Activity) mContext).isFinishing() && !isShowing()) {
            super.show();
        }
    }

    /**
     * 取消
     */
    protected void onClickCancel() {
        // Subclasses call these hooks from their click handling; with no listener set, a click is
        // silently ignored.
        if (mListener != null) {
            mListener.onClickCancel();
        }
    }

    /**
     * 确认
     */
    protected void onClickConfirm() {
        if (mListener != null) {
            mListener.onClickConfirm();
        }
    }

    /**
     * 取消、确认按钮回调
     */
    public static class OnClickButtonListener {
        /**
         * 取消
         */
        public void onClickCancel() {
        }

        /**
         * 确认
         */
        public void onClickConfirm() {
        }
    }

    /**
     * Empty by default, so views given this listener do nothing unless a subclass overrides it.
     */
    @Override
    public void onClick(View v) {

    }
}
