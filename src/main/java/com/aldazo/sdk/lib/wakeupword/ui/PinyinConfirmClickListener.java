/*
 * Confirm-button handler for the pinyin choice dialog. It keeps the dialog open with a toast until
 * a spelling has been picked; otherwise it closes the dialog and scores the chosen candidate on
 * the activity.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import android.content.DialogInterface;
import android.text.TextUtils;

import app.resource.StringIds;

import com.sdk.orion.ui.baselibrary.utils.ToastUtils;

class PinyinConfirmClickListener implements DialogInterface.OnClickListener {

    final WakeWordBuildActivity activity;

    PinyinConfirmClickListener(WakeWordBuildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // PinyinSelectListener fills selectedSpelling. Null or empty means nothing was chosen yet,
        // so the dialog is not dismissed.
        if (TextUtils.isEmpty(activity.selectedSpelling)) {
            ToastUtils.showToast(activity.getString(StringIds.orion_sdk_has_not_choose_pinyin));
        } else {
            dialog.dismiss();
            activity.scoreWakeWord(activity.selectedCandidate);
            // The spelling is cleared after scoring, so the next dialog starts with no choice and
            // the check above applies again.
            activity.selectedSpelling = null;
        }
    }
}
