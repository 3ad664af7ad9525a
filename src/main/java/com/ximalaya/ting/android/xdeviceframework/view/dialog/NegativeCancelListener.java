/*
 * Cancel listener that makes cancelling act like the negative button: when the dialog is cancelled
 * it runs the builder's negativeCallback, if one is set.
 */
package com.ximalaya.ting.android.xdeviceframework.view.dialog;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class NegativeCancelListener implements DialogInterface.OnCancelListener {

  final DialogBuilder2 builder;

  NegativeCancelListener(DialogBuilder2 builder) {
    this.builder = builder;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    AppMethodBeat.i(23641);
    if (builder.negativeCallback != null) {
      builder.negativeCallback.onExecute();
    }
    AppMethodBeat.o(23641);
  }
}
