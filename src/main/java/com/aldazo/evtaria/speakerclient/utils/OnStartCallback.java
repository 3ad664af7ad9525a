/*
 * Receives the start-up configuration returned by the SDK's on-start check and copies its fields
 * into the app's preference stores, the log-upload settings and the account's child-mode state.
 * onSucceed hands the bean to applyStartConfig, and onFailed does nothing, so a failed check
 * leaves whatever an earlier successful call stored. Each value is written with a plain put, so
 * every successful call overwrites what the previous one saved.
 */
package com.aldazo.evtaria.speakerclient.utils;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.diagnostics.DeviceInfo2;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.sdk.orion.bean.OnStartBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.log.upload.LogUploadManager;
import com.aldazo.evtaria.speakerclient.sharedpref.SimpleSharedPref;
import com.sdk.orion.utils.GrabLogUtils;
import com.sylador.ting.android.framework.opensdk.util.SharedPreferencesUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class OnStartCallback extends JsonXYCallback<OnStartBean> {
    @Override
    public void onSucceed(OnStartBean json) {
        AppMethodBeat.i(127018);
        applyStartConfig(json);
        AppMethodBeat.o(127018);
    }

    @Override
    public void onFailed(int errorCode, String msg) {
    }

    /**
     * Returns at once on a null bean, so nothing is written and no log line is produced. Otherwise
     * it stores each field in turn, in the order shown.
     */
    public void applyStartConfig(OnStartBean onStartBean) {
        AppMethodBeat.i(127016);
        if (onStartBean == null) {
            AppMethodBeat.o(127016);
            return;
        }
        //获取onstart中的灰度值
        int grey = onStartBean.getGrey();
        // The grey value goes to the framework's SharedPreferencesUtil under the key "grey", a
        // different store from the PreferenceFactory and SimpleSharedPref services used below.
        SharedPreferencesUtil.getInstance(SpeakerApp.getAppContext()).saveInt("grey", grey);
        //获取引导图片链接
        PreferenceFactory.getService().guideImageUrl().put(onStartBean.getTop_query_history().getGuide_image_url());
        //保存低电量弹窗设置状态
        PreferenceFactory.getService().powerAlertStatus().put(onStartBean.getPower_alert_status());
        //获取引导图片跳转链接
        PreferenceFactory.getService().guideImageJumpUrl().put(onStartBean.getTop_query_history().getGuide_image_jump_url());
        //获取社区url
        SimpleSharedPref.getService().meTabBbsUrl().put(onStartBean.getBbsUrl());
        //是否支持流量时上传日志
        LogUploadManager.getInstance().setEnable4gUpload(onStartBean.isLog_upload_4g());
        //是否开启日志上传
        LogUploadManager.getInstance().setLogEnable(onStartBean.isLogEnable());

        // Appends the current device info to the grab log on every applied configuration, after
        // the log-upload switches above have been set.
        GrabLogUtils.write("systemMsg:  " + DeviceInfo2.getDeviceInfo());

        //电量获取接口
        PreferenceFactory.getService().batteryOnline().put(onStartBean.getBattery_online());
        //flutter开关
        PreferenceFactory.getService().useFlutter().put(onStartBean.getUse_flutter());
        //Nano 唤醒开关
        PreferenceFactory.getService().nanoWakeupSwitch().put(onStartBean.getNano_wakeup_switch());
        //vip 链接
        PreferenceFactory.getService().vipLink().put(onStartBean.getVip_link());
        //扫描卡片是否可见
        PreferenceFactory.getService().scanAvailable().put(onStartBean.isScan_available());
        PreferenceFactory.getService().childEntryIsOn().put(onStartBean.isChild_entry_is_on());

        // The child-mode flag is stored against the device serial number that AccountManager
        // currently reports, so it lands on whichever device is current when the response arrives.
        AccountManager.setChildModel(AccountManager.getDeviceSn(),onStartBean.isIs_child_mode());
        AppMethodBeat.o(127016);
    }
}
