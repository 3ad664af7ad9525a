/*
 * Base dialog that inflates a layout chosen by the subclass into a full-size content view, centers
 * the window and lets subclasses wire views in initView. Both constructors call getResId and
 * initView inside the superclass constructor, so those overrides run before subclass fields are
 * assigned. Button callbacks go through an optional OnClickButtonListener.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.cmcm.xiaobao.phone.smarthome.R;

/**
 * Description :
 * 自定义Dialog
 */

public abstract class CustomDialog extends Dialog implements View.OnClickListener {
    /**
     * Cast to Activity in show, so it must be an Activity.
     */
    protected Context mContext;
    private View mView;
    protected OnClickButtonListener mListener;
    protected String mPlatformId;

    public CustomDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;

        // Inflated with no parent; getLayoutParams supplies match-parent sizing when it is added.
        mView = View.inflate(getContext(), getResId(), null);
        ViewGroup.LayoutParams params = getLayoutParams();
        addContentView(mView, params);

        initView();
        setGravity(Gravity.CENTER);
    }

    public CustomDialog(Context context,String platformId) {
        super(context, R.style.CustomDialog);
        mContext = context;
        mPlatformId = platformId;

        mView = View.inflate(getContext(), getResId(), null);
        ViewGroup.LayoutParams params = getLayoutParams();
        addContentView(mView, params);

        initView();
        setGravity(Gravity.CENTER);
    }

    protected abstract int getResId();

    protected abstract void initView();

    /**
     * Unchecked cast; asking for the wrong T fails with ClassCastException at the caller.
     */
    protected <T extends View> T findView(int resId) {
        return (T) mView.findViewById(resId);
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
    }

    public CustomDialog setGravity(int gravity) {
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            window.setAttributes(params);
        }
        return this;
    }

    @Override
    public void show() {
        // Does nothing while the activity is finishing or the dialog is already up, so repeated
        // calls have no effect.
        if (!((Activity) mContext).isFinishing() && !isShowing()) {
            super.show();
        }
    }

    /**
     * Both callbacks default to no-ops, so callers override only the ones they need.
     */
    public static class OnClickButtonListener {
        public void onClickConfirm(String... args) {
        }

        public void onClickCancel() {
        }
    }

    public CustomDialog setOnClickButtonListener(final OnClickButtonListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Calls the varargs confirm callback with no arguments; does nothing when no listener is set.
     */
    protected void onClickConfirm() {
        if (mListener != null) {
            mListener.onClickConfirm();
        }
    }

    protected void onClickCancel() {
        if (mListener != null) {
            mListener.onClickCancel();
        }
    }
}
