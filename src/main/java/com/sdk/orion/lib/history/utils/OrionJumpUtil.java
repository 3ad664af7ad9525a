/*
 * Routes custom "ovs" links and web links to screens of the SDK. canJumpForWeb reports whether a
 * URL belongs to this router. goToWhere maps each known code to an Intent and starts it from
 * BaseApp.mContext. The Intent is either a fragment host built through ContainsFragmentActivity or
 * FragActivityBuilder, or an OrionSkillActivity that carries a SkillListBean.DataBean. The
 * two-argument goToWhere stores a source in the static sSOURCE before dispatching, and the
 * dispatch resets it at its end. Branches also read global state: OrionResConfig.isEvtaRia() picks
 * fragment variants and decides whether skill ids are set, and OrionSpeakerMode.isModeXy() gates
 * two skills.
 */
package com.sdk.orion.lib.history.utils;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.lib.command.fragment.OrionCommandGuideFragment;
import com.sdk.orion.lib.expost.OrionExpostListActivity;
import com.sdk.orion.lib.favorite.OrionFavoritesFragment;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.lib.myalarm.fragment.OrionAccountAlarmEditFragment;
import com.sdk.orion.lib.myalarm.fragment.OrionAccountAlarmFragment;
import com.sdk.orion.lib.skill.others.fragment.OrionBindPhoneFragment;
import com.sdk.orion.lib.skill.others.fragment.OrionModifyPhoneFragment;
import com.sdk.orion.lib.skillbase.OrionSkillActivity;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.sharedpref.SimpleSharedPref;
import com.sdk.orion.ui.baselibrary.web.HelpWebView;
import com.sdk.orion.ui.baselibrary.web.OrionWebViewPage;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ToastUtil;

import java.util.ArrayList;

public class OrionJumpUtil {

    /**
     * goToWhere looks for this text anywhere in the URI, so both http and https links reach the
     * web-view branch.
     */
    private final static String HTTP = "http";

    /**
     * Prefix that canJumpForWeb accepts for any custom link, whether or not the switch lists it.
     */
    private final static String CUSTOM = "ovs";
    /**
     * 我的收藏
     */
    public final static String COLLECT = "ovs://collect";
    /**
     * 声纹
     */
    public final static String NEW_VOICE_PRINT = "ovs://voiceprint";
    /**
     * 社区
     */
    public final static String BBS = "ovs://community";
    /**
     * AI指令
     */
    public final static String AI_CODE = "ovs://skill/ai";
    /**
     * AI指令市场
     */
    public final static String AI_MARKET_CODE = "ovs://skill/aimarket";
    /**
     * 睡前故事
     */
    public final static String SAY_BED_CODE = "ovs://skill/saybed";
    /**
     * 闹钟
     */
    public final static String ALARM_CODE = "ovs://mine/alarm";
    /**
     * 设置闹钟
     */
    public final static String SET_ALARM_CODE = "ovs://alarm/setalarm";
    /**
     * 查找手机
     */
    public final static String FIND_MY_PHONE_CODE = "ovs://skill/findmyphone";
    /**
     * 设置手机
     */
    public final static String FIND_MY_PHONE_SETPHONE_CODE = "ovs://findmyphone/setphone";
    /**
     * 快递查询
     */
    public final static String DELIVERY_CODE = "ovs://skill/delivery";
    /**
     * 快递详情
     */
    public final static String DELIVERY_DETAIL_CODE = "ovs://delivery/detail";
    /**
     * 快递查询绑定手机
     */
    public final static String DELIVERY_BIND_PHONE_CODE = "ovs://delivery/bindphone";
    /**
     * 新闹钟
     */
    public final static String NEW_ALARM_CODE = "ovs://mine/newalarm";
    /**
     * 私人广播
     */
    public final static String PRIVATE_STATION_CODE = "ovs://skill/privatestation";
    /**
     * 儿童情商
     */
    public final static String CHILD_EQ_SKILL = "ovs://childreneqskill";
    /**
     * 恋爱情商
     */
    public final static String LOVE_EQ_SKILL = "ovs://loveeqskill";
    /**
     * 有问必答
     */
    public final static String ASK_FREE_CODE = "ovs://skill/askfree";

    /**
     * Source of the jump in progress. Only goToWhere(uri, source) sets it, and the end of dispatch
     * resets it to empty.
     */
    public static String sSOURCE = "";

    /**
     * 判断url是否为支持的自定义跳转协议
     */
    public static boolean canJumpForWeb(String url) {
        switch (url) {
            case AI_CODE:
            case AI_MARKET_CODE:
            case SAY_BED_CODE:
            case ALARM_CODE:
            case SET_ALARM_CODE:
            case FIND_MY_PHONE_CODE:
            case FIND_MY_PHONE_SETPHONE_CODE:
            case DELIVERY_CODE:
            case DELIVERY_DETAIL_CODE:
            case DELIVERY_BIND_PHONE_CODE:
            case NEW_ALARM_CODE:
            case PRIVATE_STATION_CODE:
                return true;
            case ASK_FREE_CODE:
                return true;
            default:
        }
        if (!TextUtils.isEmpty(url) && url.startsWith(CUSTOM)) {
            return true;
        }
        return false;
    }

    /**
     * Stores the source before dispatching, so sSOURCE is set while the target Intent is built and
     * started.
     */
    public static void goToWhere(String uri, @NonNull String source) {
        sSOURCE = source;
        goToWhere(uri);
    }

    /**
     * 自定义跳转协议
     *
     * @param uri
     */
    public static void goToWhere(String uri) {
        // Null or empty URIs start nothing.
        if (uri == null || uri.isEmpty()) {
            return;
        }
        // The checks below are independent ifs, not else-ifs. Each matching branch overwrites
        // intent, and only the last assignment is started. An unknown code leaves intent null, so
        // nothing opens.
        Intent intent = null;
        // The community page takes its URL from a stored preference, not from the URI.
        if (uri.equals(BBS)) {
            intent = FragActivityBuilder.create(BaseApp.mContext, OrionWebViewPage.class, false).title("").hideTop(false).hideDivider(true)
                    .setTitleBarConfiguration(true)
                    .putExtra("url", SimpleSharedPref.getService().meTabBbsUrl().get())
                    .putExtra("back_to_source", false)
                    .putExtra("stack_webview", true)
                    .getIntent();
        }
        // Both branches use a fragment class with the same simple name from different packages;
        // isEvtaRia() chooses which one.
        if (uri.equals(AI_CODE)) {                           //AI指令
            if (OrionResConfig.isEvtaRia()) {
                intent = ContainsFragmentActivity.getStartIntent(BaseApp.mContext, OrionCommandGuideFragment.class, "", true, true);
            } else {
                intent = ContainsFragmentActivity.getStartIntent(BaseApp.mContext, com.sdk.orion.lib.xb.fragment.OrionCommandGuideFragment.class, "", true, true);
            }
        }
        // Same fragment choice as AI_CODE; the only difference is the "code" extra set to
        // "command_market".
        if (uri.equals(AI_MARKET_CODE)) {//AI指令市场
            if (OrionResConfig.isEvtaRia()) {
                intent = ContainsFragmentActivity.getStartIntent(BaseApp.mContext, OrionCommandGuideFragment.class, "", true, true);
                intent.putExtra("code", "command_market");
            } else {
                intent = ContainsFragmentActivity.getStartIntent(BaseApp.mContext, com.sdk.orion.lib.xb.fragment.OrionCommandGuideFragment.class, "", true, true);
                intent.putExtra("code", "command_market");
            }
        }
        // Outside Xy speaker mode this shows the in-development toast and returns before any
        // Intent is built.
        if (uri.equals(SAY_BED_CODE)) {
            if (!OrionSpeakerMode.isModeXy()) {
                ToastUtil.showToast(BaseApp.mContext.getString(R.string.text_developing));
                return;
            }
            SkillListBean.DataBean data = new SkillListBean.DataBean();
            // Only the skill type is set here, 2; the other skill branches use 9, 12, 36 and 38.
            data.setSkill_type(2);
            intent = new Intent(BaseApp.mContext, OrionSkillActivity.class);
            intent.putExtra("data", data);
        }
        if (uri.equals(ALARM_CODE)) {
            intent = ContainsFragmentActivity.getStartIntent(BaseApp.mContext, OrionAccountAlarmFragment.class, BaseApp.mContext.getString(R.string.orion_sdk_me_alarm), false, false, !OrionResConfig.isEvtaRia());
        }
        // Worked example: with isEvtaRia() false and environment 0, skill_id is "89" and
        // ovs_skill_id is the one-element list ["89"], with skill type 9.
        if (uri.equals(FIND_MY_PHONE_CODE)) {
            SkillListBean.DataBean data = new SkillListBean.DataBean();
            if (!OrionResConfig.isEvtaRia()) {
                // Constant.getEnvironment() == 0 picks the first skill id and any other value
                // picks the second. When isEvtaRia() is true, no skill id is set. The same pattern
                // applies to the delivery and private-station codes.
                String skillId = (Constant.getEnvironment()) == 0 ? "89" : "78";
                data.setSkill_id(skillId);
                ArrayList<String> list = new ArrayList<>();
                list.add(skillId);
                data.setOvs_skill_id(list);
            }
            // Sets the global status-bar darkness from the CustomSkillActivity tab-bar setting
            // before the skill screen is launched.
            OrionResConfig.getInstance().setStatusBarDark(OrionResConfig.getInstance().isFragmentTabBarColorDark("CustomSkillActivity"));
            data.setSkill_type(9);
            intent = new Intent(BaseApp.mContext, OrionSkillActivity.class);
            intent.putExtra("data", data);
        }
        if (uri.equals(FIND_MY_PHONE_SETPHONE_CODE)) {
            intent = ContainsFragmentActivity.getStartIntent(BaseApp.mContext, OrionModifyPhoneFragment.class, BaseApp.mContext.getString(R.string.orion_sdk_find_phone_title));
        }
        if (uri.equals(DELIVERY_CODE)) {
            SkillListBean.DataBean data = new SkillListBean.DataBean();
            if (!OrionResConfig.isEvtaRia()) {
                // With environment 0 the id is "85", with any other value it is "80"; both fields
                // receive the same id.
                String skillId = (Constant.getEnvironment()) == 0 ? "85" : "80";
                data.setSkill_id(skillId);
                ArrayList<String> list = new ArrayList<>();
                list.add(skillId);
                data.setOvs_skill_id(list);
            }
            data.setSkill_type(12);
            OrionResConfig.getInstance().setStatusBarDark(OrionResConfig.getInstance().isFragmentTabBarColorDark("CustomSkillActivity"));
            intent = new Intent(BaseApp.mContext, OrionSkillActivity.class);
            intent.putExtra("data", data);
        }
        if (uri.equals(PRIVATE_STATION_CODE)) {
            SkillListBean.DataBean data = new SkillListBean.DataBean();
            if (!OrionResConfig.isEvtaRia()) {
                String skillId = (Constant.getEnvironment()) == 0 ? "135" : "185";
                data.setSkill_id(skillId);
                ArrayList<String> list = new ArrayList<>();
                list.add(skillId);
                data.setOvs_skill_id(list);
            }
            OrionResConfig.getInstance().setStatusBarDark(OrionResConfig.getInstance().isFragmentTabBarColorDark("CustomSkillActivity"));
            data.setSkill_type(36);
            intent = new Intent(BaseApp.mContext, OrionSkillActivity.class);
            intent.putExtra("data", data);
        }
        // Opens the delivery list activity directly, with no extras.
        if (uri.equals(DELIVERY_DETAIL_CODE)) {
            intent = new Intent(BaseApp.mContext, OrionExpostListActivity.class);
        }
        if (uri.equals(DELIVERY_BIND_PHONE_CODE)) {
            intent = ContainsFragmentActivity.getStartIntent(BaseApp.mContext, OrionBindPhoneFragment.class, BaseApp.mContext.getString(R.string.orion_sdk_bind_phone_title_2));
        }
        if (uri.equals(NEW_ALARM_CODE)) {
            // Builds the alarm editor Intent with the edit-alarm title and passes 0 and 1 on to
            // build. secondLayoutRes takes the negation of isEvtaRia(), as the ALARM_CODE branch
            // does.
            intent = OrionAccountAlarmEditFragment
                    .build(BaseApp.mContext, R.string.orion_sdk_edit_alarm, 0, 1)
                    .secondLayoutRes(!OrionResConfig.isEvtaRia())
                    .getIntent();
        }
        if (uri.equals(COLLECT)) {
            intent = ContainsFragmentActivity.getStartIntent(BaseApp.mContext, OrionFavoritesFragment.class, "我的收藏", false, false, true);
        }
        // Gated on Xy mode like SAY_BED_CODE. When allowed, it sets type 38 with no skill id and
        // adjusts the status bar as the other skill branches do.
        if (uri.equals(ASK_FREE_CODE)) {
            if (!OrionSpeakerMode.isModeXy()) {
                ToastUtil.showToast(BaseApp.mContext.getString(R.string.text_developing));
                return;
            }
            SkillListBean.DataBean data = new SkillListBean.DataBean();
            OrionResConfig.getInstance().setStatusBarDark(OrionResConfig.getInstance().isFragmentTabBarColorDark("CustomSkillActivity"));
            data.setSkill_type(38);
            intent = new Intent(BaseApp.mContext, OrionSkillActivity.class);
            intent.putExtra("data", data);
        }
        // Checked last, so it replaces any earlier match. Because contains() scans the whole
        // string, any URI that holds "http" anywhere opens in HelpWebView, with the full URI as
        // the "url" extra.
        if (uri.contains(HTTP)) {
            intent = FragActivityBuilder.create(BaseApp.mContext, HelpWebView.class, true).title("").hideTop(false).hideDivider(true)
                    .setTitleBarConfiguration(true)
                    .secondLayoutRes(!OrionResConfig.isEvtaRia())
                    .putExtra("url", uri)
                    .getIntent();
        }
        // The start uses BaseApp.mContext rather than an Activity, so NEW_TASK is added; Android
        // requires that flag when starting an activity from a non-Activity context.
        if (null != intent) {
            BaseApp.mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // Reset after dispatch so a later one-argument call does not see the previous source.
        sSOURCE = "";
    }
}
