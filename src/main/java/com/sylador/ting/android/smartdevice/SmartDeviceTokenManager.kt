/*
 * Forwards the smart-device module's account actions to two stores. logout clears XYAccountManager
 * first and then XmlyUserInfoManager. setXmlyUserInfo fills only XmlyUserInfoManager, and
 * setXyOsToken saves the token into XYAccountManager.
 */
package com.sylador.ting.android.smartdevice

import com.sylador.ting.android.framework.smartdevice.data.bean.XMResponseBean
import com.sylador.ting.android.framework.smartdevice.manager.account.XmlyUserInfo
import com.sylador.ting.android.framework.smartdevice.manager.account.XmlyUserInfoManager
import com.sylador.ting.android.smartdevice.bleconnect.account.XYAccountManager
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat

object SmartDeviceTokenManager {

    /**
     * 退出模块
     */
    fun logout() {
        AppMethodBeat.i(45112)
        XYAccountManager.logout()
        XmlyUserInfoManager.loginOut()
        AppMethodBeat.o(45112)
    }

    /**
     * 初始化用户信息
     */
    fun setXmlyUserInfo(xmlyInfo: XmlyUserInfo) {
        AppMethodBeat.i(45102)
        XmlyUserInfoManager.setUserInfo(xmlyInfo)
        AppMethodBeat.o(45102)
    }

    /**
     * 设置token
     */
    fun setXyOsToken(xyDataBean: XMResponseBean.ResponseBean.DataBean?) {
        AppMethodBeat.i(45109)
        // A null bean is skipped, so no save call is made and nothing is cleared.
        xyDataBean?.let {
            XYAccountManager.saveXYAccessToken(it)
        }
        AppMethodBeat.o(45109)
    }
}
