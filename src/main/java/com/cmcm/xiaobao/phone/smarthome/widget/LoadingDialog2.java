/*
 * Non-cancellable loading dialog whose icon spins endlessly while it is shown. The animation
 * starts in initViews, which the base constructor runs, and stops when the dialog is dismissed.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.cmcm.xiaobao.phone.smarthome.LayoutIds;
import com.cmcm.xiaobao.phone.smarthome.ViewIds;

public class LoadingDialog2 extends CustomDialog2 {

    public LoadingDialog2(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.sh_sdk_loading_dialog;
    }

    @Override
    protected void initViews() {
        // One full turn about the icon's centre every 1.5 seconds at constant speed, repeating
        // until cleared.
        RotateAnimation animation = new RotateAnimation(0, 359,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1500);
        animation.setRepeatCount(RotateAnimation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());

        ImageView iv_loading = findView(ViewIds.iv_loading);
        iv_loading.setDrawingCacheEnabled(true);
        iv_loading.startAnimation(animation);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // The view is looked up again because no reference to it is kept; the null checks let
        // dismiss finish even when it is absent.
        ImageView iv_loading = findView(ViewIds.iv_loading);
        if (iv_loading != null && iv_loading.getAnimation() != null) {
            iv_loading.clearAnimation();
        }

    }
}
