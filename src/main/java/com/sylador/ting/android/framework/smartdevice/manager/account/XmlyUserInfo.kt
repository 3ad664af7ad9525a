package com.sylador.ting.android.framework.smartdevice.manager.account

/**
 * 功能描述：Xmly用户信息
 */
data class XmlyUserInfo(
    var token: String?,
    var uid: Long,
    var nickname: String?,
    var mobile: String?,
    var avatarUrl: String?,
    var isVip: Boolean,
    var fakeToken: String?
)
