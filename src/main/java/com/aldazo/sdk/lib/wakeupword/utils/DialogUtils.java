/*
 * Shows a one-button hint alert with a fixed title and the given message, which the user can close
 * with the back key but not by touching outside it.
 */
package com.aldazo.sdk.lib.wakeupword.utils;

import android.content.Context;

import com.aldazo.sdk.lib.wakeupword.R;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;

public class DialogUtils {

    public static void showHintDialog(Context context, String hintMsg) {
        CommonDialog dialog = DialogUtil.createAlertDialog(context,
                context.getString(R.string.orion_sdk_pay_dialog_prompting), hintMsg,
                context.getString(R.string.orion_sdk_good),
                null, "", null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        // Any exception from show() is printed and swallowed, so the caller gets no signal when
        // the hint was not displayed.
        try {
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
