/*
 * Holds the fixed catalogue of setting entries for the Me page, along with the switches that
 * decide whether the optional ones are shown. Each entry is a static MeSettingItemModel that pairs
 * a MeSettingItemType with a drawable and a string resource. The entries are built once, in the
 * static initializer. The singleton reached through getInstance carries no state of its own. Each
 * of its isShow methods forwards to the Constant flag of the same name.
 */
package com.aldazo.evtaria.speakerclient.ui.me;

import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.utils.Constant;

/**
 * Singleton
 */

public final class MeSettingItems {

    /**
     * Lazy holder idiom: the JVM initialises SingletonHolder, and so builds INSTANCE, only on the
     * first getInstance call. Class-initialisation locking keeps it to one instance even when
     * first calls run concurrently.
     */
    private static class SingletonHolder {
        private static final MeSettingItems INSTANCE;

        static {
            com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(90691);
            INSTANCE = new MeSettingItems();
            com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(90691);
        }
    }

    /**
     * Every call returns the same object held by SingletonHolder.
     */
    public static MeSettingItems getInstance() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(90702);
        MeSettingItems instance2 = SingletonHolder.INSTANCE;
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(90702);
        return instance2;
    }

    /**
     * Private, so the holder's field stays the only instance.
     */
    private MeSettingItems() {
    }

    /**
     * The entries are static, not instance fields, so they exist and are shared whether or not
     * getInstance has been called.
     */
    public final static MeSettingItemModel addDevices;
    public final static MeSettingItemModel smokedWithAlarm;
    public final static MeSettingItemModel myAlarm;
    public final static MeSettingItemModel nowTimeAlarm;
    public final static MeSettingItemModel characterChange;

    public final static MeSettingItemModel customWakeupWord;
    public final static MeSettingItemModel smartHome;
    public final static MeSettingItemModel avoidWakeupMode;
    public final static MeSettingItemModel videoCall;
    public final static MeSettingItemModel smartDeviceHome;

    static {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(90724);
        addDevices = new MeSettingItemModel(MeSettingItemType.ADD_DEVICE,
                R.drawable.ic_me_add_devices, R.string.me_add_devices);
        // smokedWithAlarm and myAlarm share the alarm icon. They differ only in type and label
        // string.
        smokedWithAlarm = new MeSettingItemModel(MeSettingItemType.MY_ALARM_SMOKE,
                R.drawable.ic_me_alarm, R.string.me_accounts_alarm_smoke);
        myAlarm = new MeSettingItemModel(MeSettingItemType.MY_ALARM,
                R.drawable.ic_me_alarm, R.string.me_accounts_alarm);
        nowTimeAlarm = new MeSettingItemModel(MeSettingItemType.EVERY_HOUR_ALARM,
                R.drawable.ic_me_nowtime, R.string.me_accounts_hour);
        characterChange = new MeSettingItemModel(MeSettingItemType.PERSONALITY_CHANGE,
                R.drawable.ic_me_characters, R.string.menu_personality);

        customWakeupWord = new MeSettingItemModel(MeSettingItemType.CUSTOM_AWAKE,
                R.drawable.ic_wake_word, R.string.me_wake_word);
        smartHome = new MeSettingItemModel(MeSettingItemType.SMART_HOME,
                R.drawable.ic_me_smart_home, R.string.me_accounts_equipment);
        avoidWakeupMode = new MeSettingItemModel(MeSettingItemType.AVOID_AWAKE,
                R.drawable.ic_askfree, R.string.askfree_title);
        videoCall = new MeSettingItemModel(MeSettingItemType.VIDEO_CALL,
                R.drawable.icon_video_call, R.string.me_accounts_video);
        // Reuses the smart-home icon but is typed PARENT_CHILD. It is told apart from smartHome by
        // type and label, not by icon.
        smartDeviceHome = new MeSettingItemModel(MeSettingItemType.PARENT_CHILD,
                R.drawable.ic_me_smart_home, R.string.me_accounts_smart_device);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(90724);
    }


    /**
     * Each isShow method reads its Constant flag on every call with no caching here, so a changed
     * flag is seen on the next query.
     */
    public boolean isShowChildMode() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(90705);
        boolean showChildMode = Constant.isShowChildMode();
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(90705);
        return showChildMode;
    }

    public boolean isShowEveryHourAlarm() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(90708);
        boolean showEveryHourAlarm = Constant.isShowEveryHourAlarm();
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(90708);
        return showEveryHourAlarm;
    }

    public boolean isShowCustomWakeupWord() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(90712);
        boolean showCustomWakeupWord = Constant.isShowCustomWakeupWord();
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(90712);
        return showCustomWakeupWord;
    }

    public boolean isShowSmartHome() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(90714);
        boolean showSmartHome = Constant.isShowSmartHome();
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(90714);
        return showSmartHome;
    }

    public boolean isShowAvoidWakeup() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(90716);
        boolean showAvoidWakeup = Constant.isShowAvoidWakeup();
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(90716);
        return showAvoidWakeup;
    }

    public boolean isShowVideoCall() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(90717);
        boolean showVideoCall = Constant.isShowVideoCall();
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(90717);
        return showVideoCall;
    }

    public boolean isShowParentChildHima() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(90719);
        boolean showParentChildHima = Constant.isShowParentChildHima();
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(90719);
        return showParentChildHima;
    }
}
