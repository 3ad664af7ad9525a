/*
 * Dismiss listener installed by DialogBuilder2.setOnDismissListener. It clears the global
 * dialog-showing flag through ViewUtil, then forwards the event to the caller's listener only
 * while the weak reference still holds it.
 */
package com.ximalaya.ting.android.xdeviceframework.view.dialog;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xdeviceframework.util.ViewUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

class WeakDismissListener implements DialogInterface.OnDismissListener {

  final DialogBuilder2 builder;
  final WeakReference listenerRef;

  WeakDismissListener(DialogBuilder2 builder, WeakReference listenerRef) {
    this.builder = builder;
    this.listenerRef = listenerRef;
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    AppMethodBeat.i(23569);
    ViewUtil.setDialogShowing(false);
    // Once the caller's listener has been collected, get returns null and only the flag is
    // cleared.
    if (listenerRef != null && listenerRef.get() != null) {
      ((DialogInterface.OnDismissListener)listenerRef.get()).onDismiss(dialogInterface);
    }
    AppMethodBeat.o(23569);
  }
}
