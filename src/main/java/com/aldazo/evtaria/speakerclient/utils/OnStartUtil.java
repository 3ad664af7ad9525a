/*
 * Asks the Orion client for the start-up configuration and, on success, writes the values into
 * SimpleSharedPref and switches log upload settings on LogUploadManager. The call is asynchronous,
 * and readers of those preferences see the previous values until the callback runs.
 */
package com.aldazo.evtaria.speakerclient.utils;

import com.aldazo.evtaria.speakerclient.log.LogInfo;
import com.aldazo.evtaria.speakerclient.sharedpref.SimpleSharedPref;
import com.sdk.orion.bean.OnStartBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.log.upload.LogUploadManager;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.GrabLogUtils;

public class OnStartUtil {
    public static void getConfiguration() {
        OrionClient.getInstance().checkOnStart(new JsonXYCallback<OnStartBean>() {
            @Override
            public void onSucceed(OnStartBean startBean) {
                // A null result leaves every stored value and log setting unchanged.
                if (startBean == null) {
                    return;
                }
                SimpleSharedPref.getService().taskHiImage().put(startBean.getTop_query_history().getGuide_image_url());
                SimpleSharedPref.getService().powerAlertStatus().put(startBean.getPower_alert_status());
                SimpleSharedPref.getService().taskHiJumpUrl().put(startBean.getTop_query_history().getGuide_image_jump_url());
                
                com.aldazo.evtaria.speakerclient.sharedpref.SimpleSharedPref.getService().meTabBbsUrl().put(startBean.getBbsUrl());
                // Controls whether logs may upload over mobile data, followed by whether logging
                // is on at all.
                LogUploadManager.getInstance().setEnable4gUpload(startBean.isLog_upload_4g());
                LogUploadManager.getInstance().setLogEnable(startBean.isLogEnable());
                GrabLogUtils.write("systemMsg:  " + LogInfo.getPhoneMsg()); //在日志接口配置后打印
            }
            
            @Override
            public void onFailed(int code, String msg) {
            
            }
        });
    }
}
