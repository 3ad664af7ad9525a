/*
 * Non-cancelable dialog that spins a loading image around its center without end, one turn every
 * 1.5 seconds, and stops the spin when dismissed.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.cmcm.xiaobao.phone.smarthome.R;

/**
 * Description : 加载弹框
 */

public class LoadingDialog extends CustomDialog {
    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getResId() {
        return R.layout.sh_sdk_loading_dialog;
    }

    /**
     * Runs from the superclass constructor after the layout is inflated, so the animation starts
     * before the dialog is shown.
     */
    @Override
    protected void initView() {
        // Ending at 359 degrees keeps the restart at 0 from drawing the same angle twice in a row.
        RotateAnimation rotateAnimation = new RotateAnimation(
                0f, 360f - 1f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnimation.setDuration(1500);
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        ImageView iv = findView(R.id.iv_loading);
        iv.setDrawingCacheEnabled(true);
        iv.startAnimation(rotateAnimation);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        ImageView iv = findView(R.id.iv_loading);

        // Clears the animation only if one is still attached.
        if (iv != null && iv.getAnimation() != null) {
            iv.clearAnimation();
        }
    }
}
