/*
 * Recognizes device scan-binding urls and wraps any non-empty url into an iting link of message
 * type 275, which SmartDeviceITingHandler passes to the router's getScanUrl.
 */
package com.sylador.ting.android.smartdevice.iting

import com.sylador.ting.android.framework.opensdk.constants.ConstantsOpenSdk
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat

import kotlin.jvm.JvmStatic

object EvtaRiaSmartDeviceUtil {

 @JvmStatic
 fun isEvtaRiaScanBindUrl(url: String?): Boolean {
  AppMethodBeat.i(66872)
  if (url == null || url.isEmpty()) {
   AppMethodBeat.o(66872)
   return false
  }
  // Debug builds also accept ainirobot.com. Release builds accept only sylador.com. Both are
  // substring checks on the whole url.
  val host =
   if (ConstantsOpenSdk.isDebug) {
    (url.contains("ainirobot.com") || url.contains("sylador.com"))
   } else {
    url.contains("sylador.com")
   }
  // Both tests must pass, so a url on an accepted host without this path returns false.
  val scanUrl = url.contains("/scauth/start?k=")
  val result = host && scanUrl
  AppMethodBeat.o(66872)
  return result
 }

 @JvmStatic
 fun url2ITing(url: String?): String {
  AppMethodBeat.i(66873)
  // Null or empty input yields an empty string rather than a link.
  if (url == null || url.isEmpty()) {
   AppMethodBeat.o(66873)
   return ""
  }
  val iTingUrl = "iting://open?msg_type=275&url=" + url
  AppMethodBeat.o(66873)
  return iTingUrl
 }
}
