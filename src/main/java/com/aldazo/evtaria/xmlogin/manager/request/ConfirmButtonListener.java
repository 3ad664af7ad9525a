/*
 * Positive-button handler for the dialog built by ConfirmErrorDialogTask: pressing the button
 * navigates to the URL carried by that task's RequestError.
 */
package com.aldazo.evtaria.xmlogin.manager.request;

import com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ConfirmButtonListener implements DialogBuilder2.ExecuteCallback {

    final ConfirmErrorDialogTask owner;

    ConfirmButtonListener(ConfirmErrorDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(22174);
        CommonRequestM.navigate(owner.error.getUrl());
        AppMethodBeat.o(22174);
    }
}
