/*
 * Centered, non-cancelable confirmation dialog about switching the speaker on. Tapping
 * tv_power_error dismisses it and then calls the CloseCallBack if one was given, and setImage
 * returns the dialog so it can be chained after construction.
 */
package com.sylador.ting.android.smartdevice.bleconnect.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.bleconnect.callback.CloseCallBack;

/**
 * 音箱开关确认
 */
public class PowerSwitchDialog extends CustomDialog {

    private CloseCallBack mCloseCallBack;

    public PowerSwitchDialog(Context context) {
        // Delegates with a null callback, so the button only dismisses.
        this(context, null);
    }

    public PowerSwitchDialog(Context context, CloseCallBack closeCallBack) {
        super(context);
        mCloseCallBack = closeCallBack;
        // Center gravity, unlike the bottom-anchored power-error and hotspot dialogs.
        setGravity(Gravity.CENTER);
        setCancelable(false);
    }

    @Override
    protected int getResId() {
        return R.layout.smart_device_dialog_power_switch;
    }

    @Override
    protected void initView() {
        findView(R.id.tv_power_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCloseCallBack != null) {
                    mCloseCallBack.onCloseDialog();
                }
            }
        });
    }

    /**
     * Replaces the drawable shown in iv_button_connect and returns this for chaining.
     */
    public PowerSwitchDialog setImage(@DrawableRes int drawableResId) {
        ((ImageView) findView(R.id.iv_button_connect)).setImageResource(drawableResId);

        return this;
    }
}
