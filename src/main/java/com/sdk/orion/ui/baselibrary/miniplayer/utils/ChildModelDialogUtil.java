/*
 * Shows a non-dismissable alert telling the user that child mode is on, with a choice to leave it
 * or acknowledge. A lazily created shared instance is reached through getInstance, and showDialog
 * builds, styles and shows the dialog in one call.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.JumpUtil;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;

public class ChildModelDialogUtil {

    private volatile static ChildModelDialogUtil mAppInstance;

    /**
     * Creates the instance on the first call that sees the field null and returns that same object
     * afterwards.
     */
    public static ChildModelDialogUtil getInstance() {
        if (mAppInstance == null) {
            synchronized (ChildModelDialogUtil.class) {
                mAppInstance = new ChildModelDialogUtil();
            }
        }
        return mAppInstance;
    }

    public void showDialog(Context context) {
        CommonDialog dialog = DialogUtil.createAlertDialog(context,
                BaseApp.getAppContext().getString(R.string.screen_child_model_title),
                BaseApp.getAppContext().getString(R.string.screen_child_model),
                BaseApp.getAppContext().getString(R.string.dialog_go_quit),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the child mode route through JumpUtil, passing source=我页 in the
                        // query, then closes the dialog.
                        JumpUtil.goToWhere("ovs://childmode?source=我页");
                        dialog.dismiss();
                    }
                },
                BaseApp.getAppContext().getString(R.string.dialog_know),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        dialog.setButtonColor(Dialog.BUTTON_POSITIVE, R.color.black);
        dialog.setButtonColor(Dialog.BUTTON_NEGATIVE, R.color.black);
        dialog.setCanceledOnTouchOutside(false);
        // Sets the window type before show so the dialog is drawn as an application overlay
        // window, which Android allows only when the app may draw over other apps.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void ChildModelDialogUtil() {}
}
