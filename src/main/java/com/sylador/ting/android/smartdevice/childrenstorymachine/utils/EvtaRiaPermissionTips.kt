/*
 * Builds, on each call, a new read-only map from the BLUETOOTH and BLUETOOTH_ADMIN permission
 * names to a pair of Chinese tip strings, with a title first and a message second.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.utils

import android.Manifest

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat

import kotlin.jvm.JvmStatic

object EvtaRiaPermissionTips {

 @JvmStatic
 fun getGalleryPermissionTips(): Map<String, Pair<String, String>> {
  AppMethodBeat.i(66846)
  val permissionTips: Map<String, Pair<String, String>> = mapOf(
   Pair(
    Manifest.permission.BLUETOOTH,
    Pair(
     "蓝牙权限申请说明",
     "请允许打开蓝牙，以便我们进行蓝牙扫描，用于发现好习惯早教机"
    )
   ), Pair(
    Manifest.permission.BLUETOOTH_ADMIN,
    Pair(
     "蓝牙权限申请说明",
     "请允许位置权限，以便我们进行蓝牙扫描，用于发现好习惯早教机"
    )
   )
  )
  AppMethodBeat.o(66846)
  return permissionTips
 }
}
