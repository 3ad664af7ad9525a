/*
 * Button listener for warning dialogs. It always dismisses the dialog first, then finishes the
 * host activity of the view's fragment only when finishOnClick is true.
 */
package com.aldazo.evtaria.speakerclient.ui.SpeakerHour.presenter;

import android.content.DialogInterface;

class ActivityFinishOnClickListener implements DialogInterface.OnClickListener {
    final SpeakerHourViewImpl view;
    final boolean finishOnClick;

    ActivityFinishOnClickListener(SpeakerHourViewImpl view, boolean finishOnClick) {
        this.view = view;
        this.finishOnClick = finishOnClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (finishOnClick) {
            view.fragment.getActivity().finish();
        }
    }
}
