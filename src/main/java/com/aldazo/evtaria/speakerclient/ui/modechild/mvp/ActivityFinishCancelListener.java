/*
 * Finishes the activity that hosts the view's fragment when a dialog is cancelled, for example by
 * the back key, but only when it was built with finishActivity set to true.
 */
package com.aldazo.evtaria.speakerclient.ui.modechild.mvp;

import android.content.DialogInterface;

class ActivityFinishCancelListener implements DialogInterface.OnCancelListener {

    final ModeChildViewImpl view;
    final boolean finishActivity;

    ActivityFinishCancelListener(ModeChildViewImpl view, boolean finishActivity) {
        this.view = view;
        this.finishActivity = finishActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (finishActivity) {
            view.fragment.getActivity().finish();
        }
    }
}
