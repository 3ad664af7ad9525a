/*
 * Does for ITingActionListener what EvtaRiaActionManager does for its listeners, with openQRCode
 * as the only dispatched call: a listener must be registered first, or the call only shows a
 * toast.
 */
package com.sylador.ting.android.smartdevice.listener

import android.app.Activity

import com.sylador.ting.android.framework.smartdevice.util.toast.ToastManager
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat

import java.util.concurrent.CopyOnWriteArraySet

object ITingActionManager {
 private var mSmartDeviceListener = CopyOnWriteArraySet<ITingActionListener>()

 fun registerActionListener(listener: ITingActionListener?) {
  AppMethodBeat.i(66897)
  // A null listener is ignored.
  listener ?: run {
   AppMethodBeat.o(66897)
   return
  }
  mSmartDeviceListener.add(listener)
  AppMethodBeat.o(66897)
 }

 fun unregisterActionListener(listener: ITingActionListener?) {
  AppMethodBeat.i(66902)
  listener ?: run {
   AppMethodBeat.o(66902)
   return
  }
  mSmartDeviceListener.remove(listener)
  AppMethodBeat.o(66902)
 }

 fun openQRCode(webActivity: Activity) {
  AppMethodBeat.i(66904)
  if (mSmartDeviceListener.isEmpty()) {
   ToastManager.showToast("请注册ITingActionListener后在调用该方法")
   AppMethodBeat.o(66904)
   return
  }
  // Every registered listener is asked to open the scanner with the same activity, in registration
  // order.
  for (listener in mSmartDeviceListener) {
   listener.openQRCode(webActivity)
  }
  AppMethodBeat.o(66904)
 }
}
