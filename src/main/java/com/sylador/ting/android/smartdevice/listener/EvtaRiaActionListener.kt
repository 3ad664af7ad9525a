package com.sylador.ting.android.smartdevice.listener

import android.app.Activity

import com.sdk.orion.bean.BeginnerInitBean

/**
 * @Description: 与小雅相关的处理，如开定时开灯的处理、小雅引导相关
 */
interface EvtaRiaActionListener {
    /**
     * 展示定时开灯二级页面*/
    fun checkBeginnerGuide(activity: Activity, beginnerInit: BeginnerInitBean)
    /**
     * 小雅引导：点击确认后的点击事件
     */
    fun clickVipGuideNext(curActivity: Activity)

    /**
     * 小雅引导，点击跳过，跳过后的后续处理
     */
    fun clickVipGuideSkip(curActivity: Activity)

    /**
     * 清除本地保存的小雅白名单列表-->BLE连网的时候需要获取最新的小雅白名单列表（每次用户可以选择不同的小雅音箱连网）*/
    fun removeSpeakerInfo()

    /**保存定时开灯对应的实体类*/
    fun saveBeginnerInitBean(beginnerInit: BeginnerInitBean)

    /**保存小雅音箱白名单数据*/
    fun setSpeakerList(speakerJson: String)

    /*** 刷新vip商品数据*/
    fun updateGuideVipData(curActivity: Activity)

}
