/*
 * Base for centred dialogs that inflate a layout chosen by the subclass into a full-size content
 * view while being constructed. Subclasses supply getLayoutId and initViews, and both run from
 * this constructor, before any subclass field initialiser or constructor body. They can therefore
 * rely only on state set here, such as context, title and the inflated view reached through
 * findView. show does nothing once the host activity is finishing or the dialog is already up.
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

import com.cmcm.xiaobao.phone.smarthome.ResStyle;

public abstract class CustomDialog2 extends Dialog implements View.OnClickListener{

    protected Context context;
    protected String title;
    private View contentView;

    public CustomDialog2(Context context) {
        super(context, ResStyle.CustomDialog);

        this.context = context;
        contentView = View.inflate(getContext(), getLayoutId(), null);
        addContentView(contentView, createLayoutParams());

        initViews();
        setGravity(Gravity.CENTER);
    }

    public CustomDialog2(Context context, String title) {
        super(context, ResStyle.CustomDialog);

        this.context = context;
        // The title is stored before inflation so that initViews can read it.
        this.title = title;
        contentView = View.inflate(getContext(), getLayoutId(), null);
        addContentView(contentView, createLayoutParams());

        initViews();
        setGravity(Gravity.CENTER);
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    public ViewGroup.LayoutParams createLayoutParams(){
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected <T extends View> T findView(int id){
        return contentView.findViewById(id);
    }

    @Override
    public void onClick(View v) {

    }

    public CustomDialog2 setGravity(int gravity){
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            window.setAttributes(params);
        }

        return this;
    }

    @Override
    public void show() {
        // The context is cast to Activity, so it must be one.
        if (((Activity)context).isFinishing() || isShowing()) {
            return;
        }

        super.show();
    }
}
