/*
 * Declares the stored preference entries as methods that SimpleSharedPref turns into calls at
 * runtime. Each method's preference key comes from its KEY annotation, and some entries add a
 * DEFAULT value.
 */
package com.cmcm.xiaobao.phone.commons.sharedpref;

import com.cmcm.xiaobao.phone.commons.sharedpref.config.DEFAULT;
import com.cmcm.xiaobao.phone.commons.sharedpref.config.KEY;
import com.cmcm.xiaobao.phone.commons.sharedpref.core.Call;

public interface ISharedPref {

    /**
     * Changing a KEY string leaves values already saved under the old key unread.
     */
    @KEY("uid")
    Call<String> uid();

    @KEY("guide_show")
    Call<Boolean> guideShow();

    /**
     * The key comes from the annotation, not the method name, so taskHiImage reads
     * guide_image_url.
     */
    @KEY("guide_image_url")
    Call<String> taskHiImage();

    @KEY("guide_pic_url")
    Call<String> getGuidePicUrl();
    @KEY("guide_video_url")
    Call<String> getGuideVideoUrl();
    @KEY("guide_correct")
    Call<Boolean> guideCorrect();

    @KEY("guide_imag_jump_url")
    Call<String> taskHiJumpUrl();

    @KEY("guide_xmly_page")
    Call<String> getGuideXmlyPage();

    @KEY("home_from")
    Call<Boolean> homeFrom();

    @KEY("phone_imei")
    Call<String> phoneImel();

    @DEFAULT("")
    @KEY("smart_home_mijia_device_id")
    Call<String> smartHomeMiJiaDeviceId();


    /**
     * Defaults are written as strings even for Long, Integer and Boolean entries such as this one.
     */
    @DEFAULT("555")
    @KEY("download_id")
    Call<Long> downloadId();

    @KEY("me_tab_feedback_enable")
    Call<Boolean> meTabFeedbackEnable();
    @KEY("me_tab_bbs_url")
    Call<String> meTabBbsUrl();

    @KEY("start_upgrade_type")
    Call<String> startUpgradeType();

    @KEY("start_upgrade_time")
    Call<String> startUpgradeTime();

    @DEFAULT("on")
    @KEY("task_voice_print_switch")
    Call<String> taskVoicePrintSwitch();

    //任务票据语音内容
    @KEY("task_voice_print_message")
    Call<String> taskVoicePrintMessage();

    @DEFAULT("-1")
    @KEY("wifi_connect_key")
    Call<Integer> wifiConnectKey();


    @KEY("task_tab_clicked")
    Call<Boolean> taskTabClicked();

    @KEY("task_tab_red_point_clicked")
    Call<Boolean> taskTabRedPointClicked();
    @DEFAULT("off")
    @KEY("task_wallet_switch")
    Call<String> taskWalletSwitch();
    @KEY("xiami_showed")
    Call<Boolean> xiamiShowed();
    @KEY("device_name_")
    Call<String> deviceName();

    @KEY("yeelight_")
    Call<String> yeeLight();

    @KEY("xiaomi_reg_flag")
    Call<String> xiaomiRegFlag();

    @KEY("xiaomi_push_regid")
    Call<String> xiaomiPushRegid();

    @DEFAULT("false")
    @KEY("log_upload_4g")
    Call<Boolean> log4gUploadEnable();


}
