/*
 * Static registry that links the main project and this base library. One side stores listener
 * implementations here, and the other fetches them by getter when it needs to call back. Each slot
 * holds at most one listener, and a later set replaces the earlier one. Every getter returns null
 * until its setter has run, so callers must check the result before use. The state is held in
 * static fields shared by all callers.
 */
package com.sdk.orion.ui.baselibrary.listener;

import com.sdk.orion.ui.baselibrary.plantform.freepay.listener.OrionSkillQqDetailActivityListener;
import com.sdk.orion.ui.baselibrary.plantform.freepay.listener.OrionVoicePrintSuccessListener;
import com.sdk.orion.ui.baselibrary.plantform.freepay.listener.QqNativeLoginListener;
import com.sdk.orion.ui.baselibrary.plantform.freepay.listener.QqNativeLoginSuccessListener;
import com.sdk.orion.ui.baselibrary.plantform.freepay.listener.UpdateNickNameListener;
import com.sdk.orion.ui.baselibrary.plantform.freepay.listener.WeChatTargetCallBack;
import com.sdk.orion.ui.baselibrary.plantform.freepay.listener.WeChatUrlListener;

/**
 * 主工程和基础工程的通信
 */

public class ModelCommUtil {
    private static OrionVoicePrintSuccessListener orionVoicePrintSuccessListener;
    private static OrionSkillQqDetailActivityListener orionSkillQqDetailActivityListener;
    private static UpdateNickNameListener updateNickNameListener;
    private static QqNativeLoginListener qqNativeLoginListener;
    private static QqNativeLoginSuccessListener qqNativeLoginSuccessListener;
    /**
     * Unlike the other slots, this field is public, so code can read or replace it directly as
     * well as through setWeChatTargetCallBack and getWeChatTargetCallBack.
     */
    public static WeChatTargetCallBack mWeChatTargetCallBack;

    private static WeChatUrlListener mWeChatUrlListener;

    public static OrionVoicePrintSuccessListener getOrionVoicePrintSuccessListener() {
        return orionVoicePrintSuccessListener;
    }

    /**
     * Passing null also empties the slot, the same as removeOrionVoicePrintSuccessListener.
     */
    public static void setOrionVoicePrintSuccessListener(
            OrionVoicePrintSuccessListener orionVoicePrintSuccessListener) {
        ModelCommUtil.orionVoicePrintSuccessListener = orionVoicePrintSuccessListener;
    }

    /**
     * Empties the voice-print slot. The passed listener is not compared with the stored one, so
     * whatever listener is registered gets cleared.
     */
    public static void removeOrionVoicePrintSuccessListener(
            OrionVoicePrintSuccessListener orionVoicePrintSuccessListener){
        ModelCommUtil.orionVoicePrintSuccessListener = null;
    }
    public static OrionSkillQqDetailActivityListener getOrionSkillQqDetailActivityListener() {
        return orionSkillQqDetailActivityListener;
    }

    public static void setOrionSkillQqDetailActivityListener(
            OrionSkillQqDetailActivityListener orionSkillQqDetailActivityListener) {
        ModelCommUtil.orionSkillQqDetailActivityListener = orionSkillQqDetailActivityListener;
    }

    public static UpdateNickNameListener getUpdateNickNameListener() {
        return updateNickNameListener;
    }

    public static void setUpdateNickNameListener(
            UpdateNickNameListener updateNickNameListener) {
        ModelCommUtil.updateNickNameListener = updateNickNameListener;
    }




    /**
     * The QQ login listener and the QQ login success listener are separate slots; setting one
     * leaves the other unchanged.
     */
    public static void setQqNativeLoginListener(QqNativeLoginListener qqNativeLoginListener) {
        ModelCommUtil.qqNativeLoginListener = qqNativeLoginListener;
    }

    public static QqNativeLoginListener getQqNativeLoginListener() {
        return qqNativeLoginListener;
    }

    public static QqNativeLoginSuccessListener getQqNativeLoginSuccessListener() {
        return qqNativeLoginSuccessListener;
    }

    public static void setQqNativeLoginSuccessListener(QqNativeLoginSuccessListener qqNativeLoginSuccessListener) {
        ModelCommUtil.qqNativeLoginSuccessListener = qqNativeLoginSuccessListener;
    }

    /**
     * Writes the same public field that getWeChatTargetCallBack returns.
     */
    public static void setWeChatTargetCallBack(
            WeChatTargetCallBack weChatTargetCallBack) {
        mWeChatTargetCallBack = weChatTargetCallBack;
    }

    public static WeChatTargetCallBack getWeChatTargetCallBack() {
        return mWeChatTargetCallBack;
    }

    /**
     * Unlike the WeChat target callback, this listener is stored privately, so only this setter
     * can change it.
     */
    public static void setWeChatUrlListener(
            WeChatUrlListener weChatUrlListener) {
        mWeChatUrlListener = weChatUrlListener;
    }

    public static WeChatUrlListener getWeChatUrlListener(){
        return mWeChatUrlListener;
    }
}
