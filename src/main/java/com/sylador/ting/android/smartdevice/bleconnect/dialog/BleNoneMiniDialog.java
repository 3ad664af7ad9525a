/*
 * Shows a non-cancelable dialog anchored to the bottom of the screen, built from the layout that
 * getResId returns. initView wires the tv_ble_none_mini view so that a tap dismisses the dialog
 * and then tells the optional CloseCallBack.
 */
package com.sylador.ting.android.smartdevice.bleconnect.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.bleconnect.callback.CloseCallBack;

/**
 * 小雅迷你不存在的弹窗
 */
public class BleNoneMiniDialog extends CustomDialog {
    /**
     * Stays null when the one-argument constructor is used, so a tap then only dismisses.
     */
    private CloseCallBack mCloseCallBack;

    public BleNoneMiniDialog(Context context, CloseCallBack closeCallBack) {
        super(context);
        mCloseCallBack = closeCallBack;
        setGravity(Gravity.BOTTOM);
        // With cancelling turned off, the tap handler in initView is the path this code provides
        // for closing.
        setCancelable(false);
    }

    public BleNoneMiniDialog(Context context) {
        super(context);
        setGravity(Gravity.BOTTOM);
        setCancelable(false);
    }

    @Override
    protected int getResId() {
        return R.layout.smart_device_dialog_ble_none_mini;
    }

    @Override
    protected void initView() {
        findView(R.id.tv_ble_none_mini).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the callback runs with the dialog already closed.
                dismiss();
                if (mCloseCallBack != null) {
                    mCloseCallBack.onCloseDialog();
                }
            }
        });
    }
}
