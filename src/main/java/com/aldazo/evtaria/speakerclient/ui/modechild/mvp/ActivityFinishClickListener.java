/*
 * Handles a dialog's confirm button by dismissing the dialog and then finishing the activity that
 * hosts the view's fragment, but only when finishActivity is true.
 */
package com.aldazo.evtaria.speakerclient.ui.modechild.mvp;

import android.content.DialogInterface;

class ActivityFinishClickListener implements DialogInterface.OnClickListener {

    final ModeChildViewImpl view;
    final boolean finishActivity;

    ActivityFinishClickListener(ModeChildViewImpl view, boolean finishActivity) {
        this.view = view;
        this.finishActivity = finishActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissal runs first, so the dialog closes even when the activity stays open.
        dialog.dismiss();
        if (finishActivity) {
            view.fragment.getActivity().finish();
        }
    }
}
