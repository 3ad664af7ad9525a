package com.sylador.ting.android.permission.core

import com.sylador.ting.android.permission.OnPermissionRequestCallback

/**
 * Builder-style permission request: permissions, overlayPermissionTips and automaticCheck return
 * IXPermission so calls chain before request. The lambda request receives the same values as
 * OnPermissionRequestCallback.onRequest, in order: isGranted, grantedList, deniedList.
 */
interface IXPermission {

    /**
     *  Start request permissions, all results will be returned by [callback]
     */
    fun request(callback: OnPermissionRequestCallback)

    /**
     *  Start request permissions , all results will be returned by [callback]
     */
    fun request(callback: (Boolean, List<String>, List<String>) -> Unit)

    /**
     *  Specify the request permissions
     */
    fun permissions(vararg permissions: String): IXPermission


    /**
     *  check if the [permissions] has been granted
     *
     *  @param permissions permissions should be check
     */
    fun hasPermissions(vararg permissions: String): Boolean

    /**
     *  Determine whether overlay permissions are required and it has been granted .
     */
    fun canDrawOverlays(): Boolean

    /**
     *  the tips for obtaining overlay permission .
     */
    fun overlayPermissionTips(overlayTips: Map<String, Pair<String, String>>): IXPermission

    /**
     * Auto check permissions
     */
    fun automaticCheck(): IXPermission
}
