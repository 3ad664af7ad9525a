/*
 * Asks the user to confirm cancelling a wake-word operation. On confirm it requests a server
 * rollback for the transaction and finishes the activity at once, without waiting for the result;
 * cancel only dismisses the dialog.
 */
package com.aldazo.sdk.lib.wakeupword.widget;

import android.app.Activity;
import android.content.DialogInterface;

import com.aldazo.sdk.lib.wakeupword.R;
import com.sdk.orion.bean.WakeWordOperateStatusBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;

/**
 * 唤醒词回退
 */
public class WakeWordRollback {

    public static void goBack(final Activity activity, final int txId) {
        // The title is empty; the message and both button labels come from string resources.
        CommonDialog dialog = DialogUtil.createAlertDialog(activity, "",
                activity.getString(R.string.orion_sdk_whether_cancel), activity.getString(R.string.orion_sdk_broadcast_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Fire-and-forget: the rollback callbacks are empty, so neither success
                        // nor failure reaches the user.
                        operationCancle(txId);
                        activity.finish();
                    }
                }, activity.getString(R.string.orion_sdk_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // The negative (cancel) button is drawn in red.
        dialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.red);
        dialog.setCanceledOnTouchOutside(false);
        // Back key and outside touches are both disabled, so the user must press one of the two
        // buttons.
        dialog.setCancelable(false);
        dialog.show();
    }


    //取消
    private static void operationCancle(int txId) {
        OrionClient.getInstance().rollbackWakeWord(txId, new JsonXYCallback<WakeWordOperateStatusBean>() {
            @Override
            public void onSucceed(WakeWordOperateStatusBean wakeWordOperateStatusBean) {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }


}
