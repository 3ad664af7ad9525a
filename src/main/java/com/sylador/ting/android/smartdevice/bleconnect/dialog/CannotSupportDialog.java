/*
 * Shows a bottom-anchored, non-cancelable dialog from the cannot-support layout. Tapping
 * tv_cannot_support dismisses it and then notifies the CloseCallBack, if one was passed in.
 */
package com.sylador.ting.android.smartdevice.bleconnect.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.bleconnect.callback.CloseCallBack;

/**
 * 无法支持
 */
public class CannotSupportDialog extends CustomDialog {
    /**
     * Only the two-argument constructor sets this; otherwise it is null and the tap just
     * dismisses.
     */
    private CloseCallBack mCloseCallBack;

    public CannotSupportDialog(Context context, CloseCallBack closeCallBack) {
        super(context);
        mCloseCallBack = closeCallBack;
        setGravity(Gravity.BOTTOM);
        setCancelable(false);
    }

    public CannotSupportDialog(Context context) {
        super(context);
        setGravity(Gravity.BOTTOM);
        // Both constructors apply the same gravity and non-cancelable setting, so they differ only
        // in the callback.
        setCancelable(false);
    }

    @Override
    protected int getResId() {
        return R.layout.smart_device_dialog_cannot_support;
    }

    @Override
    protected void initView() {
        findView(R.id.tv_cannot_support).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback fires after dismiss, so any follow-up it starts comes after the
                // dialog is gone.
                dismiss();
                if (mCloseCallBack != null) {
                    mCloseCallBack.onCloseDialog();
                }
            }
        });
    }
}
