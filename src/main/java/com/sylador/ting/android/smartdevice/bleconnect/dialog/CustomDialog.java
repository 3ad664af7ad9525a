/*
 * An abstract base dialog whose subclass supplies a layout id through getResId and its view setup
 * through initView. Both constructors inflate that layout, add it with getLayoutParams, and then
 * call initView. Subclasses use findView to reach their views and onClickCancel and onClickConfirm
 * to notify the optional listener.
 */
package com.sylador.ting.android.smartdevice.bleconnect.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.sylador.ting.android.smartdevice.R;

public abstract class CustomDialog extends Dialog implements View.OnClickListener {

    protected Context mContext;
    private View mView;
    private OnClickButtonListener mListener;


    public CustomDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        // getResId and initView are called from this constructor, before the subclass's own field
        // initializers and constructor body run, so they must not depend on subclass fields.
        mView = View.inflate(getContext(), getResId(), null);
        addContentView(mView, getLayoutParams());
        initView();
    }

    @Override
    public void show() {
        // Shows nothing when the activity is finishing or the dialog is already showing. The cast
        // requires mContext to be an Activity, or a ClassCastException is thrown.
        if (!((Activity) mContext).isFinishing() && !isShowing()) {
            super.show();
        }

    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        mView = View.inflate(getContext(), getResId(), null);
        addContentView(mView, getLayoutParams());
        initView();
    }

    protected abstract int getResId();

    protected abstract void initView();

    /**
     * An unchecked cast, so a wrong target type fails where the result is assigned.
     */
    protected <T extends View> T findView(int res) {
        return (T) mView.findViewById(res);
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected void onClickCancel() {
        if (mListener != null) {
            mListener.onClickCancel();
        }
    }

    protected void onClickConfirm() {
        if (mListener != null) {
            mListener.onClickConfirm();
        }
    }

    @Override
    public void onClick(View v) {

    }

    public CustomDialog setOnClickButtonListener(OnClickButtonListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * A concrete class with empty methods, so callers override only the callback they need.
     */
    public static class OnClickButtonListener {
        public void onClickCancel() {

        }

        public void onClickConfirm() {

        }
    }

    /**
     * Changes the window's gravity attribute when a window exists and returns this for chaining.
     */
    public CustomDialog setGravity(int gravity) {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = gravity;
            dialogWindow.setAttributes(lp);
        }
        return this;
    }

}
