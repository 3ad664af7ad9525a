/*
 * Centered, non-cancelable dialog whose button dismisses it and then tells an optional close
 * callback. setImage swaps the top image, so one layout can serve several messages.
 */
package com.aldazo.evtaria.speakerclient.widget.dialog;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.callback.CloseCallBack;

public class PowerSwitchDialog extends CustomDialog{

    private CloseCallBack mCloseCallBack;

    public PowerSwitchDialog(Context context, CloseCallBack closeCallBack) {
        super(context);
        mCloseCallBack = closeCallBack;
        setGravity(Gravity.CENTER);
        setCancelable(false);
    }

    /**
     * No callback is stored here; the click handler's null check makes the button only dismiss.
     */
    public PowerSwitchDialog(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_power_switch;
    }

    @Override
    protected void initView() {
        findView(R.id.tv_power_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal comes first, then the callback, matching the other bottom notice
                // dialog.
                dismiss();
                if (mCloseCallBack != null) {
                    mCloseCallBack.onCloseDialog();
                }
            }
        });
    }

    /**
     * 修改某些用着相同的dialog，置顶不同的图片,取代多余的dialog
     * @param res
     */
    public PowerSwitchDialog setImage(@DrawableRes int res) {
        // Returns this, so the call can be chained onto other calls on the same dialog.
        ImageView ivBtnConnect = findView(R.id.iv_button_connect);
        ivBtnConnect.setImageResource(res);
        return this;
    }

}
