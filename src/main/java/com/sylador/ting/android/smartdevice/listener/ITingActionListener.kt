package com.sylador.ting.android.smartdevice.listener

import android.app.Activity

/**
 * @Description: iting scheme 对应的action动作
 */
interface ITingActionListener {

    /**
     * 小雅二维码扫描
     */
    fun openQRCode(activity: Activity)
}
