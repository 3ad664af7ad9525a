/*
 * Dialog cancel listener that finishes the host activity of the view's fragment, but only when it
 * was built with finishOnCancel true; otherwise cancelling only closes the dialog.
 * showConfirmDialog attaches it.
 */
package com.aldazo.evtaria.speakerclient.ui.SpeakerHour.presenter;

import android.content.DialogInterface;

class ActivityFinishOnCancelListener implements DialogInterface.OnCancelListener {
    final SpeakerHourViewImpl view;
    final boolean finishOnCancel;

    ActivityFinishOnCancelListener(SpeakerHourViewImpl view, boolean finishOnCancel) {
        this.view = view;
        this.finishOnCancel = finishOnCancel;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (finishOnCancel) {
            view.fragment.getActivity().finish();
        }
    }
}
