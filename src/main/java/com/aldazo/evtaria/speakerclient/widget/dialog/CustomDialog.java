/*
 * Base for the app's dialogs: each constructor applies a theme, inflates the subclass's layout
 * into a content view, adds it with createLayoutParams and then calls initView, so subclasses
 * supply a layout id and wire their views. findView searches that content view, setGravity
 * repositions the window, and show declines to display over a finishing activity or a second time.
 */
package com.aldazo.evtaria.speakerclient.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class CustomDialog extends Dialog implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * show casts this to Activity, so any other Context makes show throw ClassCastException.
     */
    protected Context context;
    private View contentView;

    protected abstract int getLayoutId();

    protected abstract void initView();

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory aspectFactory = new Factory("CustomDialog.java", CustomDialog.class);
        onClickStaticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.widget.dialog.CustomDialog", "android.view.View", "v", "", "void"), 88);
    }

    public CustomDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        // getLayoutId, createLayoutParams and initView run here, before subclass field
        // initializers and constructor bodies, so overrides must not rely on subclass fields set
        // there.
        this.contentView = View.inflate(getContext(), getLayoutId(), null);
        addContentView(this.contentView, createLayoutParams());
        initView();
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        this.contentView = View.inflate(getContext(), getLayoutId(), null);
        addContentView(this.contentView, createLayoutParams());
        initView();
    }

    public ViewGroup.LayoutParams createLayoutParams() {
        // -1 is MATCH_PARENT for both width and height.
        return new ViewGroup.LayoutParams(-1, -1);
    }

    protected <T extends View> T findView(int resId) {
        return this.contentView.findViewById(resId);
    }

    public CustomDialog setGravity(int gravity) {
        // Without a window the call does nothing; it returns this either way for chaining.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = gravity;
            window.setAttributes(attributes);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only reports the click to PluginAgent; it performs no dialog action.
        PluginAgent.aspectOf().onClick(Factory.makeJP(onClickStaticPart, this, this, v));
    }

    @Override
    public void show() {
        if (!((Activity) this.context).isFinishing() && !isShowing()) {
            super.show();
        }
    }
}
