/*
 * Copies the signed-in account's token, uid, nickname, avatar and VIP flag into the smart-device
 * token manager.
 */
package com.aldazo.evtaria.speakerclient.config

import androidx.annotation.Keep
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager
import com.aldazo.evtaria.xmlogin.account.LoginManager
import com.sylador.ting.android.framework.smartdevice.manager.account.XmlyUserInfo
import com.sylador.ting.android.smartdevice.SmartDeviceTokenManager

object SmartDeviceInit {

    @Keep
    @JvmStatic
    fun initXMLYUserInfo() {
        val userInfo = AccountManager.getUserInfo()
        // Mobile and fakeToken are passed as empty strings, and the avatar falls back to empty
        // when no user info is loaded.
        val xmUserInfo = XmlyUserInfo(
            LoginManager.getToken2(),
            LoginManager.getUid2(),
            AccountManager.getNickName(),
            "",
            if (userInfo != null) userInfo.avatarUrl else "",
            AccountManager.isXmlyVip(),
            ""
        )
        SmartDeviceTokenManager.setXmlyUserInfo(xmUserInfo)
    }
}
