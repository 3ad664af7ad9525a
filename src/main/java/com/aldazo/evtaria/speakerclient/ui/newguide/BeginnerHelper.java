/*
 * Decides which screen replaces the current activity: the VIP guide, the new guide or the home
 * page. checkBeginner first relies on values cached in SimpleSharedPref. When the loaded flag is
 * not set, it asks BeginnerInitApi through a listener instead. The cached path puts the stored
 * strings into the BeginnerInitApi and BeginnerInfoListApi singletons before opening a guide, and
 * each target replaces the calling activity without animation.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide;

import com.sylador.ting.android.smartdevice.bleconnect.newguide.GuideVipActivity;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.aldazo.evtaria.speakerclient.sharedpref.SimpleSharedPref;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.ui.newguide.api.BeginnerInfoListApi;
import com.aldazo.evtaria.speakerclient.ui.newguide.api.BeginnerInitApi;
import com.sdk.orion.utils.Constant;

/**
 * 新手引导帮助类
 */
public class BeginnerHelper {

    public static final String TAG = BeginnerHelper.class.getSimpleName();

    /**
     * 检测新手引导信息，跳转到VIP引导或者主页
     */
    public void checkBeginner(Activity activity) {

        Log.v(TAG, "checkBeginner activity:" + activity.getClass().getSimpleName());

        Log.v(TAG, "checkBeginner info:" + Constant.getUserID() + ", " + Constant.getSpeakerSn());
        Log.v("test_guide_r", "checkBeginner beginnerLoaded:" + SimpleSharedPref.getService().beginnerLoaded().get());
        Log.v("test_guide_r", "checkBeginner vipShowed:" + SimpleSharedPref.getService().vipShowed().get());
        Log.v("test_guide_r", "checkBeginner interestShowed:" + SimpleSharedPref.getService().interestShowed().get());
        // Branches are checked in order. The VIP guide needs vipShowed false and both cached
        // strings non-empty. Otherwise the new guide needs interestShowed false and a non-empty
        // list string, and anything else goes home. For example, vipShowed true, interestShowed
        // false and a stored list open the new guide.
        if (SimpleSharedPref.getService().beginnerLoaded().get()) {
            String beginnerInit = SimpleSharedPref.getService().beginnerInitInfo().get();
            String beginnerList = SimpleSharedPref.getService().beginnerListInfo().get();
            Log.v("test_guide_r", "checkBeginner beginnerInit:" + beginnerInit);
            Log.v("test_guide_r", "checkBeginner beginnerList:" + beginnerList);
            if (!SimpleSharedPref.getService().vipShowed().get() && !TextUtils.isEmpty(beginnerInit)
                    && !TextUtils.isEmpty(beginnerList)) {// 未显示VIP 并且信息存在
                // The cached strings are handed to the API singletons so the data is in place
                // before the guide activity is started.
                BeginnerInitApi.getInstance().setBeginnerInitBean(beginnerInit);
                BeginnerInfoListApi.getInstance().setBeginnerInitBean(beginnerList);
                toGuideVipActivity(activity);
                Log.v("test_guide_r", "checkBeginner toGuideVipActivity");
            } else if (!SimpleSharedPref.getService().interestShowed().get() && !TextUtils.isEmpty(beginnerList)) {
                BeginnerInfoListApi.getInstance().setBeginnerInitBean(beginnerList);
                Log.v("test_guide_r", "checkBeginner toNewGuideActivity");
                toNewGuideActivity(activity);
            } else {
                Log.v("test_guide_r", "checkBeginner toHomeActivity");
                toHomeActivity(activity);
            }
        } else {
            loadBeginnerInit(activity);
        }
    }

    /**
     * 加载 init 信息
     */
    private void loadBeginnerInit(final Activity activity) {
        BeginnerInitApi.getInstance().loadBeginnerInit(new BeginnerInitApi.BeginnerInitListener() {
            @Override
            public void onSuccess(boolean isVipShowOver, boolean isRecShowOver) {
                Log.v(TAG, "checkBeginner vipShowed:" + isVipShowOver + ", interestShowed:" + isRecShowOver);
                // There are four outcomes. If neither guide was shown, the list is loaded and the
                // VIP guide opens only if that load succeeds. If VIP is pending but
                // recommendations were already shown, it goes home. If VIP was shown and
                // recommendations are pending, the new guide opens. If both were shown, it goes
                // home.
                if (!isVipShowOver) {
                    if (!isRecShowOver) {
                        BeginnerInfoListApi.getInstance().loadBeginnerList(
                                new BeginnerInfoListApi.BeginnerListCallback() {
                                    @Override
                                    public void onSucceed() {
                                        toGuideVipActivity(activity);
                                    }

                                    @Override
                                    public void onFailed(int code, String msg) {
                                        // A failed list load, like the failed init load below,
                                        // falls back to home, so each outcome still leaves the
                                        // calling activity.
                                        toHomeActivity(activity);
                                    }
                                });
                    } else {
                        toHomeActivity(activity);
                    }
                } else {
                    if (!isRecShowOver) {
                        toNewGuideActivity(activity);
                    } else {
                        toHomeActivity(activity);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                toHomeActivity(activity);
            }
        });
    }

    /**
     * 进入到主页
     */
    private void toHomeActivity(Activity activity) {
        // Starts the target, finishes the caller so Back does not return to it, and then calls
        // overridePendingTransition(0, 0), which must follow startActivity or finish, to switch
        // off the transition animation; the two other helpers repeat this order.
        activity.startActivity(HomeActivity.getStartIntent(activity));
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    private void toGuideVipActivity(Activity activity) {
        activity.startActivity(GuideVipActivity.getGuideIntent(activity));
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    private void toNewGuideActivity(Activity activity) {
        activity.startActivity(NewGuideActivity.getGuideIntent(activity));
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
