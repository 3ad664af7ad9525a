/*
 * Builds fixed lists of option beans for the alarm screens, with titles and subtitles taken from
 * string resources. Some entries are prefixed with the name supplied by OrionResConfig. Each call
 * builds a new list, so callers may change what they get back without affecting later calls.
 */
package com.sdk.orion.lib.myalarm.utils;

import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.bean.OrionDefaultAlarmCustomBean;
import com.sdk.orion.lib.myalarm.bean.OrionDefaultSetTypeBean;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;

/**
 * <p>闹钟的一些配置项
 * 选择铃声
 * 自定义闹钟
 * </p>
 */
public class OrionAccountAlarmUtil {
    /**
     * 闹钟默认响铃选项
     */
    public static ArrayList<OrionDefaultSetTypeBean> getDefaultSetType() {
        // Three entries in fixed order, FM, CUSTOM and CLASSIC; the first two have the configured
        // name prepended to their text, and the classic entry has an empty subtitle.
        AppMethodBeat.i(47468);
        ArrayList<OrionDefaultSetTypeBean> mDefalts = new ArrayList<>();
        mDefalts.add(new OrionDefaultSetTypeBean(OrionResConfig.getInstance().getName() + BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_diantai),
                OrionResConfig.getInstance().getName() + BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_call_you_get_up), OrionDefaultSetTypeBean.Type.FM));
        mDefalts.add(new OrionDefaultSetTypeBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_custom), OrionResConfig.getInstance().getName() + BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_play_for_you), OrionDefaultSetTypeBean.Type.CUSTOM));
        mDefalts.add(new OrionDefaultSetTypeBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_classical_music), "", OrionDefaultSetTypeBean.Type.CLASSIC));
        AppMethodBeat.o(47468);
        return mDefalts;
    }

    /**
     * 闹钟自定义项
     */
    public static ArrayList<OrionDefaultAlarmCustomBean> getDefaultAlarmCustom() {
        // Four entries in fixed order, MUSIC, FM, NEWS and BROADCAST, all with empty subtitles.
        AppMethodBeat.i(47470);
        ArrayList<OrionDefaultAlarmCustomBean> mCustoms = new ArrayList<>();
        mCustoms.add(new OrionDefaultAlarmCustomBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_music), "", OrionDefaultAlarmCustomBean.Type.MUSIC));
        mCustoms.add(new OrionDefaultAlarmCustomBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_yousheng), "", OrionDefaultAlarmCustomBean.Type.FM));
        mCustoms.add(new OrionDefaultAlarmCustomBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_news), "", OrionDefaultAlarmCustomBean.Type.NEWS));
        mCustoms.add(new OrionDefaultAlarmCustomBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_broadcast), "", OrionDefaultAlarmCustomBean.Type.BROADCAST));
        AppMethodBeat.o(47470);
        return mCustoms;
    }

    /**
     * 闹钟自定义项（音乐、新闻）
     */
    public static ArrayList<OrionDefaultAlarmCustomBean> getXiaoBaoAlarmCustom() {
        // Only MUSIC and NEWS, built from the same strings as the matching entries of the
        // four-entry list.
        AppMethodBeat.i(47471);
        ArrayList<OrionDefaultAlarmCustomBean> mCustoms = new ArrayList<>();
        mCustoms.add(new OrionDefaultAlarmCustomBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_music), "", OrionDefaultAlarmCustomBean.Type.MUSIC));
        mCustoms.add(new OrionDefaultAlarmCustomBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_news), "", OrionDefaultAlarmCustomBean.Type.NEWS));
        AppMethodBeat.o(47471);
        return mCustoms;
    }


}
