/*
 * Bottom-anchored notice dialog that cannot be cancelled. Its single button closes it and then
 * tells an optional close callback. The CustomDialog base supplies the layout lookup through
 * getLayoutId and the view setup through initView.
 */
package com.aldazo.evtaria.speakerclient.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.callback.CloseCallBack;

public class BleNoneMiniDialog extends CustomDialog {

    private CloseCallBack mCloseCallBack;

    public BleNoneMiniDialog(Context context, CloseCallBack closeCallBack) {
        super(context);
        mCloseCallBack = closeCallBack;
        setGravity(Gravity.BOTTOM);
        // Back press and outside taps do not close it, so the button is the only way out defined
        // here.
        setCancelable(false);
    }

    /**
     * Leaves mCloseCallBack null; the click handler checks for that and just dismisses.
     */
    public BleNoneMiniDialog(Context context) {
        super(context);
        setGravity(Gravity.BOTTOM);
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ble_none_mini;
    }

    @Override
    protected void initView() {
        findView(R.id.tv_ble_none_mini).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before the callback runs, so the caller reacts to an already closing
                // dialog.
                dismiss();
                if (mCloseCallBack != null) {
                    mCloseCallBack.onCloseDialog();
                }
            }
        });
    }

}
