/*
 * Static helpers swap the current activity for home, the VIP guide or the interest guide, and
 * dispatchGuide picks one of them at startup. Without saved init data, dispatchGuide loads it from
 * the API and lets the callback route. With saved data, it rebuilds state from preferences and
 * routes from the cached flags and VIP statuses. The static initializer creates the single
 * BeginnerGuideActionListener that registerActionListener hands to EvtaRiaActionManager.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.ui.newguide.data.BeginnerInfoManager;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sylador.ting.android.smartdevice.bleconnect.newguide.GuideVipActivity;
import com.sylador.ting.android.smartdevice.bleconnect.newguide.api.BeginnerInitApi;
import com.sdk.orion.bean.BeginnerInitBean;
import com.sylador.ting.android.smartdevice.listener.EvtaRiaActionListener;
import com.sylador.ting.android.smartdevice.listener.EvtaRiaActionManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class GuideLauncher {
    public static final String TAG;
    private static final EvtaRiaActionListener actionListener;

    static {
        AppMethodBeat.i(105748);
        TAG = GuideLauncher.class.getSimpleName();
        // One shared listener instance exists per process, so repeated registration passes the
        // same object.
        actionListener = new BeginnerGuideActionListener();
        AppMethodBeat.o(105748);
    }

    public static void registerActionListener() {
        AppMethodBeat.i(105718);
        EvtaRiaActionManager.INSTANCE.registerActionListener(actionListener);
        AppMethodBeat.o(105718);
    }

    public static void startGuideVipActivity(Activity activity) {
        AppMethodBeat.i(105741);
        activity.startActivity(GuideVipActivity.getGuideIntent(activity));
        // Each launcher finishes the current activity and turns off the transition animation with
        // 0, 0, so callers must not use the activity afterwards.
        activity.finish();
        activity.overridePendingTransition(0, 0);
        AppMethodBeat.o(105741);
    }

    public static void startHomeActivity(Activity activity) {
        AppMethodBeat.i(105738);
        Intent intent = HomeActivity.getStartIntent(activity);
        // Every route into home from these helpers carries this extra set to true.
        intent.putExtra("from_connect_wifi", true);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(0, 0);
        AppMethodBeat.o(105738);
    }

    public static void startNewGuideActivity(Activity activity) {
        AppMethodBeat.i(105745);
        // In screen mode the interest guide is skipped, so a request for it lands on home instead.
        if (OrionSpeakerMode.isModeScreen()) {
            startHomeActivity(activity);
            // The early return still closes the AppMethodBeat pair.
            AppMethodBeat.o(105745);
            return;
        }
        activity.startActivity(NewGuideActivity.getGuideIntent(activity));
        activity.finish();
        activity.overridePendingTransition(0, 0);
        AppMethodBeat.o(105745);
    }

    private void loadBeginnerInit2(Activity activity) {
        AppMethodBeat.i(105734);
        BeginnerInitApi.getInstance().loadBeginnerInit(new BeginnerInitCallback(this, activity));
        AppMethodBeat.o(105734);
    }

    public void dispatchGuide(Activity activity) {
        AppMethodBeat.i(105731);
        // Without cached init data, the API is called, and BeginnerInitCallback routes once the
        // result arrives.
        if (!PreferenceFactory.getService().beginnerInitSaved().get()) {
            loadBeginnerInit2(activity);
        } else {
            String beginnerInfo = PreferenceFactory.getService().beginnerInitJson().get();
            String music = PreferenceFactory.getService().beginnerMusicJson().get();
            // The VIP branch needs the VIP page not yet shown and both the init JSON and the music
            // JSON cached. The in-memory state of BeginnerInitApi and BeginnerInfoManager is
            // restored from them before the bean is read back.
            if (!PreferenceFactory.getService().vipGuideShowed().get() && !TextUtils.isEmpty(beginnerInfo) && !TextUtils.isEmpty(music)) {
                BeginnerInitApi.getInstance().setBeginnerInitBean(beginnerInfo);
                BeginnerInfoManager.getInstance().loadFromJson(music);
                BeginnerInitBean beginnerInitBean = BeginnerInitApi.getInstance().getBeginnerInitBean();
                // A missing bean or vip_info goes straight home, even if the interest guide was
                // never shown.
                if (beginnerInitBean != null && beginnerInitBean.getVip_info() != null) {
                    BeginnerInitBean.VipInfoBean vipInfoBean = beginnerInitBean.getVip_info();
                    int vipStatus = vipInfoBean.getSpeaker_vip_status();
                    int userStatus = vipInfoBean.getUser_vip_status();
                    // The VIP page opens when the speaker status is 1 or 2, or when it is 0 and
                    // the user status is 2. For example, speaker 0 with user 1 skips it and falls
                    // through to the interest check.
                    Log.v(TAG,"updateData speakerVipStatus:"+vipStatus +", userVipStatus:"+userStatus);
                    //显示vip页面
                    if (vipStatus == 1 || vipStatus == 2 || (vipStatus == 0 && userStatus == 2)) {
                        startGuideVipActivity(activity);
                    } else {
                        // This interest flag comes from the restored bean, not from the
                        // interestGuideShowed preference.
                        if(!beginnerInitBean.isInterest_showed()) {
                            startNewGuideActivity(activity);
                        } else {
                            //进入Launcher
                            startHomeActivity(activity);
                        }
                    }
                } else {
                    //进入Launcher
                    startHomeActivity(activity);
                }
                Log.v("test_guide_r", "checkBeginner toGuideVipActivity");
            } else if (!PreferenceFactory.getService().interestGuideShowed().get() && !TextUtils.isEmpty(music)) {
                // This is reached when VIP was shown or the VIP cache was incomplete. The interest
                // guide still needs the cached music, which is loaded into BeginnerInfoManager
                // first.
                BeginnerInfoManager.getInstance().loadFromJson(music);
                Log.v("test_guide_r", "checkBeginner toNewGuideActivity");
                startNewGuideActivity(activity);
            } else {
                // Every other combination ends at home, including a cached state with no music
                // JSON.
                Log.v("test_guide_r", "checkBeginner toHomeActivity");
                //进入Launcher
                startHomeActivity(activity);
            }
        }
        AppMethodBeat.o(105731);
    }
}
