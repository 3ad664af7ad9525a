/*
 * Cancel listener used by showWarning: cancelling with back finishes the host activity only when
 * finishOnCancel is set. Touching outside cannot cancel, because showWarning turns that off.
 */
package com.aldazo.evtaria.speakerclient.ui.SpeakerHour.presenter;

import android.content.DialogInterface;

class DialogFinishOnCancelListener implements DialogInterface.OnCancelListener {
    final SpeakerHourViewImpl view;
    final boolean finishOnCancel;

    DialogFinishOnCancelListener(SpeakerHourViewImpl view, boolean finishOnCancel) {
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
