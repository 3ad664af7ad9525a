/*
 * Bottom-anchored, non-cancelable dialog for hotspot network setup. Its one wired control,
 * tv_cannot_support, closes the dialog and then notifies an optional CloseCallBack.
 */
package com.sylador.ting.android.smartdevice.bleconnect.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.bleconnect.callback.CloseCallBack;

/**
 * 热点配网弹窗
 */
public class HotSpotNetworkingDialog extends CustomDialog {

    private CloseCallBack mCloseCallBack;

    public HotSpotNetworkingDialog(Context context) {
        super(context);
        setGravity(Gravity.BOTTOM);
        // Not cancelable, so the button listener is the only close path this class sets up.
        setCancelable(false);
    }

    public HotSpotNetworkingDialog(Context context, CloseCallBack closeCallBack) {
        super(context);
        mCloseCallBack = closeCallBack;
        setGravity(Gravity.BOTTOM);
        setCancelable(false);
    }

    @Override
    protected int getResId() {
        return R.layout.smart_device_dialog_hot_spot_networking;
    }

    @Override
    protected void initView() {
        findView(R.id.tv_cannot_support).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The null check covers the single-argument constructor, which leaves the callback
                // unset so the tap only dismisses.
                if (mCloseCallBack != null) {
                    mCloseCallBack.onCloseDialog();
                }
            }
        });
    }
}
