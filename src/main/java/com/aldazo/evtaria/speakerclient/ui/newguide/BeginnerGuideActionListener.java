/*
 * Picks the next onboarding screen from two flags, whether the VIP page and the interest page have
 * been shown, and keeps those flags in preferences. It implements the guide callbacks of the
 * action listener interface. checkBeginnerGuide and updateGuideVipData route at once or after an
 * async fetch. clickVipGuideNext and saveBeginnerInitBean write the flags and the serialized init
 * bean, while the skip handler only reads them. Speaker JSON is parsed into SpeakerInfo objects
 * and handed to AccountManager, and every method is wrapped in a matching AppMethodBeat i/o pair.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.newguide.data.BeginnerInfoManager;
import com.sdk.orion.bean.SpeakerInfo;
import com.sylador.ting.android.framework.smartdevice.util.XYLogger;
import com.sdk.orion.utils.GsonSingleton;
import com.sylador.ting.android.smartdevice.bleconnect.newguide.api.BeginnerInitApi;
import com.sdk.orion.bean.BeginnerInitBean;
import com.sylador.ting.android.smartdevice.listener.EvtaRiaActionListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.Type;
import java.util.List;

class BeginnerGuideActionListener implements EvtaRiaActionListener {
    @Override
    public void checkBeginnerGuide(@NonNull Activity activity, @NonNull BeginnerInitBean bean) {
        AppMethodBeat.i(105684);
        final boolean vipShowed = bean.isVip_showed();
        final boolean interestShowed = bean.isInterest_showed();
        // There are four cases. If neither page was shown, beginner info is fetched and
        // GuideFlowActivityCallback opens the VIP page, or home on failure. If only interest was
        // shown, the VIP page opens directly. If only VIP was shown, the interest guide opens. If
        // both were shown, home opens.
        if (!vipShowed) {
            if (!interestShowed) {
                BeginnerInfoManager.getInstance().fetchBeginnerInfo(new GuideFlowActivityCallback(this, activity));
            } else {
                GuideLauncher.startGuideVipActivity(activity);
            }
        } else {
            if (!interestShowed) {
                GuideLauncher.startNewGuideActivity(activity);
            } else {
                GuideLauncher.startHomeActivity(activity);
            }
        }
        AppMethodBeat.o(105684);
    }

    @Override
    public void clickVipGuideNext(@NonNull Activity activity) {
        AppMethodBeat.i(105702);
        // The VIP flag is written before the JSON is patched, so it stays set even if parsing the
        // stored JSON throws below.
        PreferenceFactory.getService().vipGuideShowed().put(true);
        try {
            // The stored init bean JSON is also patched so that a later cached dispatch sees
            // vip_showed as true. Any exception is only printed, and the routing below still runs.
            String json = PreferenceFactory.getService().beginnerInitJson().get();
            BeginnerInitBean beginnerInitBean = new Gson().fromJson(json, BeginnerInitBean.class);
            beginnerInitBean.setVip_showed(true);
            PreferenceFactory.getService().beginnerInitJson().put(new Gson().toJson(beginnerInitBean));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Routing after the VIP page reads the interest flag from preferences, not from the bean.
        if (!PreferenceFactory.getService().interestGuideShowed().get()) {
            GuideLauncher.startNewGuideActivity(activity);
        } else {
            GuideLauncher.startHomeActivity(activity);
        }
        AppMethodBeat.o(105702);
    }

    @Override
    public void clickVipGuideSkip(@NonNull Activity activity) {
        AppMethodBeat.i(105694);
        // Skipping leaves the VIP flag untouched, unlike clickVipGuideNext, so a cached dispatch
        // may offer the VIP page again.
        if (!PreferenceFactory.getService().interestGuideShowed().get()) {
            GuideLauncher.startNewGuideActivity(activity);
        } else {
            GuideLauncher.startHomeActivity(activity);
        }
        AppMethodBeat.o(105694);
    }

    @Override
    public void removeSpeakerInfo() {
        AppMethodBeat.i(105672);
        AccountManager.clearSelectedSpeaker();
        AppMethodBeat.o(105672);
    }

    @Override
    public void saveBeginnerInitBean(@NonNull BeginnerInitBean bean) {
        AppMethodBeat.i(105679);
        // This marks the init data as cached, so GuideLauncher.dispatchGuide reads preferences
        // instead of calling the API. The two shown-flags are mirrored into their own keys.
        PreferenceFactory.getService().beginnerInitSaved().put(true);
        PreferenceFactory.getService().beginnerInitJson().put(new Gson().toJson(bean));
        PreferenceFactory.getService().vipGuideShowed().put(bean.isVip_showed());
        PreferenceFactory.getService().interestGuideShowed().put(bean.isInterest_showed());
        AppMethodBeat.o(105679);
    }

    @Override
    public void setSpeakerList(@NonNull String json) {
        AppMethodBeat.i(105670);
        try {
            // The TypeToken subclass carries the generic List<SpeakerInfo> type that Gson needs. A
            // parse error skips setSpeakerList and is only logged.
            Type type = new SpeakerInfoListType(this).getType();
            List<SpeakerInfo> list = GsonSingleton.get().fromJson(json, type);
            AccountManager.setSpeakerList(list);
        } catch (Exception e) {
            XYLogger.e(GuideLauncher.TAG, "setSpeakerList - msg = " + e.getMessage());
        }
        AppMethodBeat.o(105670);
    }

    @Override
    public void updateGuideVipData(@NonNull Activity activity) {
        AppMethodBeat.i(105688);
        // The flag comes from the in-memory bean held by BeginnerInitApi, not from preferences.
        // Navigation happens first, and a listener-less music fetch follows only when no music is
        // loaded yet.
        if (BeginnerInitApi.getInstance().getBeginnerInitBean().isInterest_showed()) {
            GuideLauncher.startHomeActivity(activity);
        } else {
            GuideLauncher.startNewGuideActivity(activity);
        }
        if (BeginnerInfoManager.getInstance().getMusic() == null) {
            BeginnerInfoManager.getInstance().fetchBeginnerInfo(null);
        }
        AppMethodBeat.o(105688);
    }
}
