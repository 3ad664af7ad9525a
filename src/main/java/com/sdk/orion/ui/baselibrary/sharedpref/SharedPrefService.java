package com.sdk.orion.ui.baselibrary.sharedpref;

import com.sdk.orion.ui.baselibrary.sharedpref.config.DEFAULT;
import com.sdk.orion.ui.baselibrary.sharedpref.config.KEY;
import com.sdk.orion.ui.baselibrary.sharedpref.core.Call;

/**
 * The SDK's and app's small stored values. Each method is one value: @KEY names it in the
 * preferences (the method name when absent), @DEFAULT is what get() gives before any put.
 */
public interface SharedPrefService {

    @KEY("uid") Call<String> uid();

    @KEY("phone_imei") Call<String> phoneImel();

    @KEY("device_name") Call<String> deviceName();

    @DEFAULT("0") Call<Long> downloadId();

    @DEFAULT("false") Call<Boolean> beginnerLoaded();

    Call<String> beginnerInitInfo();

    Call<String> beginnerListInfo();

    @DEFAULT("false") Call<Boolean> vipShowed();

    @DEFAULT("false") Call<Boolean> interestShowed();

    @DEFAULT("false") Call<Boolean> homeFrom();

    @DEFAULT("false") Call<Boolean> homeQueryInfoIsRed();

    Call<String> homeQueryInfoMessage();

    @DEFAULT("0") Call<Long> homeQueryInfoTime();

    Call<String> meTabBbsUrl();

    Call<String> mainSiteCookie();

    Call<String> startPopId();

    @DEFAULT("true") Call<Boolean> showAlarmNewFlag();

    @DEFAULT("false") Call<Boolean> showSwitchControlButton();

    Call<String> powerAlertStatus();

    @DEFAULT("false") Call<Boolean> guideShow();

    @DEFAULT("false") Call<Boolean> guideCorrect();

    Call<String> getGuidePicUrl();

    Call<String> getGuideVideoUrl();

    Call<String> getGuideXmlyPage();

    Call<String> taskHiImage();

    Call<String> taskHiJumpUrl();
}
