/*
 * Handles a click on the start popup dialog: it dismisses the dialog, opens the link of the first
 * popup in the shared StartPopup store, then reports a click event.
 */
package com.aldazo.evtaria.speakerclient.devicebind;

import android.content.DialogInterface;

import com.aldazo.evtaria.speakerclient.utils.SchemeRouter;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PopupClickListener implements DialogInterface.OnClickListener {

	final StartPopup store;

	PopupClickListener(StartPopup store) {
		this.store = store;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppMethodBeat.i(60619);
		dialog.dismiss();
		SchemeRouter.openScheme(store.startBean.getPopups().get(0).getLink_url());
		// A failure while reporting is only printed, so it cannot undo the dismissal or navigation
		// already done.
		try {
			store.reportEvent(26244, "dialogClick");
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppMethodBeat.o(60619);
	}

}
