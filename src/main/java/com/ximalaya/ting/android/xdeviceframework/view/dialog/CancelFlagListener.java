/*
 * Cancel listener for the progress dialog: on cancel it first marks the dialog as dismissing, then
 * forwards the event to the caller's cancel listener when one has been set.
 */
package com.ximalaya.ting.android.xdeviceframework.view.dialog;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CancelFlagListener implements DialogInterface.OnCancelListener {

  final MyProgressDialog2 dialog;

  CancelFlagListener(MyProgressDialog2 dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    AppMethodBeat.i(24864);
    dialog.dismissing = true;
    if (dialog.callerCancelListener != null) {
      dialog.callerCancelListener.onCancel(dialogInterface);
    }
    AppMethodBeat.o(24864);
  }
}
