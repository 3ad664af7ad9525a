/*
 * Applies the server's start-up configuration. On success, the reply's fields are written to
 * preferences, to the log-upload settings and to the account's child mode, and a greyscale pass is
 * handed to the main thread. A null reply writes nothing, and a failed request is dropped.
 */
package com.aldazo.evtaria.speakerclient.ui.home;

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

class StartConfigCallback extends JsonXYCallback<OnStartBean> {
    final HomeActivity activity;

    StartConfigCallback(HomeActivity activity) {
        this.activity = activity;
    }

    public void applyStartConfig(OnStartBean onStartBean) {
        AppMethodBeat.i(85672);
        //灰度
        if (onStartBean != null) {
            // runOnUiThread runs the greyscale task at once when called on the main thread and
            // otherwise queues it, so the window may turn grey only after the writes below.
            activity.runOnUiThread(new GreyScaleTask(this, onStartBean));
            SharedPreferencesUtil.getInstance(SpeakerApp.getAppContext()).saveInt("grey", onStartBean.getGrey());
        }
        // From here on, onStartBean is non-null; a null reply leaves even the stored grey value
        // unchanged.
        if (onStartBean == null) {
            AppMethodBeat.o(85672);
            return;
        }

        // The reply must carry a top_query_history object, because both guide URLs are read from
        // it; without it the call throws here and none of the later settings are saved.
        PreferenceFactory.getService().guideImageUrl().put(onStartBean.getTop_query_history().getGuide_image_url());
        PreferenceFactory.getService().powerAlertStatus().put(onStartBean.getPower_alert_status());

        PreferenceFactory.getService().guideImageJumpUrl().put(onStartBean.getTop_query_history().getGuide_image_jump_url());
        SimpleSharedPref.getService().meTabBbsUrl().put(onStartBean.getBbsUrl());

        LogUploadManager.getInstance().setEnable4gUpload(onStartBean.isLog_upload_4g());
        LogUploadManager.getInstance().setLogEnable(onStartBean.isLogEnable());
        GrabLogUtils.write("systemMsg:  " + DeviceInfo2.getDeviceInfo());

        PreferenceFactory.getService().batteryOnline().put(onStartBean.getBattery_online());
        PreferenceFactory.getService().useFlutter().put(onStartBean.getUse_flutter());

        PreferenceFactory.getService().nanoWakeupSwitch().put(onStartBean.getNano_wakeup_switch());//唤醒开关
        PreferenceFactory.getService().vipLink().put(onStartBean.getVip_link());
        PreferenceFactory.getService().scanAvailable().put(onStartBean.isScan_available());//扫码开关
        PreferenceFactory.getService().childEntryOn().put(onStartBean.isChild_entry_is_on());//儿童模式入口

        // The child-mode flag is stored under the serial number returned by
        // AccountManager.getDeviceSn().
        AccountManager.setChildModel(AccountManager.getDeviceSn(), onStartBean.isIs_child_mode());

        AppMethodBeat.o(85672);
    }

    @Override
    public void onSucceed(OnStartBean onStartBean) {
        AppMethodBeat.i(85677);
        applyStartConfig(onStartBean);
        AppMethodBeat.o(85677);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        //此处对启动配置的失败不做处理
    }
}
