/*
 * Cancel listener that runs the builder's cancelCallback when the dialog is cancelled, if one is
 * set; the field is read at cancel time, so a later assignment still takes effect.
 */
package com.ximalaya.ting.android.xdeviceframework.view.dialog;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CancelCallbackListener implements DialogInterface.OnCancelListener {

  final DialogBuilder2 builder;

  CancelCallbackListener(DialogBuilder2 builder) {
    this.builder = builder;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    AppMethodBeat.i(23650);
    if (builder.cancelCallback != null) {
      builder.cancelCallback.onExecute();
    }
    AppMethodBeat.o(23650);
  }
}
