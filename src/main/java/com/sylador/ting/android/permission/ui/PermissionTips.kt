/*
 * Builds maps from Android permission names to a pair of strings, a heading and an explanation, to
 * show around a permission request. Each accessor builds a new map on every call and wraps the
 * work in an AppMethodBeat.i/o pair that shares one number.
 */
package com.sylador.ting.android.permission.ui

import android.Manifest
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat

object PermissionTips {
    init {
        // The initializer holds no state and only makes the matching i/o calls.
        AppMethodBeat.i(44612)
        AppMethodBeat.o(44612)
    }

    @JvmStatic
    fun getJsSavePicturePermissionTips(): Map<String, Pair<String, String>> {
        // The map goes into a local first so that the matching o call runs before the return.
        AppMethodBeat.i(44604)
        val jsTips = mapOf(
            Pair(Manifest.permission.WRITE_EXTERNAL_STORAGE, Pair("存储权限申请说明", "需要获取存储权限，用来保存图片")),
        )
        AppMethodBeat.o(44604)
        return jsTips
    }

    /**
     * This getter rebuilds the map on every access. Both storage permissions share one text, and
     * so do both Bluetooth permissions.
     */
    val globalDefaultTips: Map<String, Pair<String, String>>
        get() {
            AppMethodBeat.i(44603)
            val defaultTips = mapOf(
                Pair(Manifest.permission.CAMERA, Pair("相机权限申请说明", "为了使用拍摄、扫一扫等功能，需要申请相机权限")),
                Pair(Manifest.permission.RECORD_AUDIO, Pair("录音权限申请说明", "为了您能正常使用音视频通话功能，需要您授权")),
                Pair(Manifest.permission.READ_EXTERNAL_STORAGE, Pair("存储权限申请说明", "请您允许存储权限，用于发现和连接附近的智能硬件")),
                Pair(Manifest.permission.WRITE_EXTERNAL_STORAGE, Pair("存储权限申请说明", "请您允许存储权限，用于发现和连接附近的智能硬件")),
                Pair(Manifest.permission.BLUETOOTH, Pair("蓝牙权限申请说明", "需要通过蓝牙连接智能设备，需要您授权")),
                Pair(Manifest.permission.BLUETOOTH_ADMIN, Pair("蓝牙权限申请说明", "需要通过蓝牙连接智能设备，需要您授权")),
                Pair(
                    Manifest.permission.ACCESS_COARSE_LOCATION, Pair(
                        "定位权限申请说明",
                        "请允许位置权限，以便我们进行蓝牙扫描，用于发现和连接附近的智能硬件"
                    )
                ),
                Pair(Manifest.permission.READ_PHONE_STATE, Pair("通话权限申请说明", "为保证您账号登录安全，以及通话时自动暂停播放，需要您授权通话权限"))
            )
            AppMethodBeat.o(44603)
            return defaultTips
        }

    fun getLocationPermissionTips(permissionTips: String): Map<String, Pair<String, String>> {
        AppMethodBeat.i(44606)
        // The caller supplies only the explanation text. The heading stays fixed, and only coarse
        // location is covered.
        val locationTips = mapOf(Pair(Manifest.permission.ACCESS_COARSE_LOCATION, Pair("定位权限申请说明", permissionTips)))
        AppMethodBeat.o(44606)
        return locationTips
    }
}
