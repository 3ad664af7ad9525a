package com.sylador.ting.android.permission

/**
 * 权限申请回调
 */
public interface OnPermissionRequestCallback {
    /**
     * 权限请求完成回调
     * @param isGranted 是否全部授予
     * @param grantedList 已被授予的权限列表
     * @param deniedList 被禁止的权限的列表
     */
    fun onRequest(
        isGranted: Boolean, grantedList: List<String>, deniedList: List<String>
    )
}
