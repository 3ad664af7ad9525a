package com.aldazo.evtaria.speakerclient.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cmcm.xiaobao.phone.smarthome.activity.BrandDetailActivity;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.base.XYContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.base.XYContainsHistoryFragmentActivity;
import com.aldazo.evtaria.speakerclient.push.EventTag;
import com.aldazo.evtaria.speakerclient.ui.SpeakerHour.SeakerHourFragment;
import com.aldazo.evtaria.speakerclient.ui.account.HelpFragment;
import com.aldazo.evtaria.speakerclient.ui.account.feedback.FeedbackFragment;
import com.aldazo.evtaria.speakerclient.ui.account.feedback.SuggestListFragment;
import com.aldazo.evtaria.speakerclient.ui.askfree.AskFreeFragment;
import com.aldazo.evtaria.speakerclient.ui.history.HistoryFragment;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.ui.menu.SkillItemBean;
import com.aldazo.evtaria.speakerclient.ui.modechild.ModeChildFragment;
import com.aldazo.evtaria.speakerclient.ui.setting.SettingFragment;
import com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.SpeakerUpgradeFragment;
import com.aldazo.evtaria.speakerclient.ui.skill.SkillActivity;
import com.aldazo.evtaria.speakerclient.ui.web.HelpWebView;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.SubscribeFragment;
import com.sdk.orion.bean.SkillCenterBean;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.lib.history.utils.OrionJumpUtil;
import com.sdk.orion.lib.personality.fragment.OrionPersonalityListFragment;
import com.sdk.orion.lib.skillbase.OrionSkillCenterActivity;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.infoc.PersonalPageViewReport;
import com.sdk.orion.utils.OrionSpeakerMode;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class JumpUtil {
    /**
     * goToWhere looks for this anywhere in the URL, not only as a prefix.
     */
    public static final String S_HTTP="http";
    //是否可以跳转到app
    public static boolean isAppUrl(String url) {
        boolean canJump = false;
        // Switching on a String requires url to be non-null; a null url throws
        // NullPointerException here.
        switch (url) {
            case "ovs://chat":
            case "ovs://content":
            case "ovs://skill":
            case "ovs://mine":
            case "ovs://mine/help":
            case "ovs://mine/feedback":
            case "ovs://mine/notify":
            case "ovs://content/subscribe":
            case "ovs://smartdevice":
            case "ovs://skill/smarthome":
            case "ovs://speakerSetting":
            case "ovs://characters":
            case "ovs://speakerSetting/checkUpgrade":
            case "ovs://hourreport":
            case "ovs://minaskfree":
                canJump = true;
                break;
            default:
                // Links that carry parameters are matched by prefix so their query strings, read
                // later in goToWhere, can vary.
                if (url.startsWith("ovs://skilldetail")) {
                    canJump = true;
                } else if (url.startsWith("ovs://skillcenterdetail")) {
                    canJump = true;
                } else if (url.startsWith("ovs://childmode")) {
                    canJump = true;
                }
                break;
        }
        return canJump;
    }

    public static void goToWhere(String url) {
        // Callers can pass any URL, since URLs that aren't app links are forwarded unchanged to
        // OrionJumpUtil.
        if (!isAppUrl(url)) {//跳转出app
            OrionJumpUtil.goToWhere(url);
        } else {
            // Each if block below sets intent on its own rather than as part of an else-chain, so
            // when more than one block matches, the later one wins; if none matches, intent stays
            // null and nothing starts.
            Intent intent = null;

            // Top-level tabs all open HomeActivity, which receives the whole URL as the "url"
            // extra, and a StartPopUp event is also posted on the default EventBus.
            if (url.equals("ovs://content") || url.equals("ovs://skill") || url.equals("ovs://mine") || url.equals(
                    "ovs://smartdevice") || url.equals("ovs://skill/smarthome")||url.equals("ovs://smartdevice")) {
                intent = new Intent(SpeakerApp.getAppContext(), HomeActivity.class);
                intent.putExtra("url", url);
                EventBus.getDefault()
                        .post(new EventTag.StartPopUp());

            }

            // Chat opens the history screen titled with the app name and also posts a
            // ChangePersonalityIcon event.
            if (url.equals("ovs://chat")) {
                intent = XYContainsHistoryFragmentActivity.getStartIntent(SpeakerApp.getAppContext(),
                        HistoryFragment.class, SpeakerApp.getAppContext()
                                .getString(R.string.app_name), true);
                EventBus.getDefault()
                        .post(new EventTag.ChangePersonalityIcon());
            }
            // Help, feedback, notifications and speaker settings each open a fragment in
            // ContainsFragmentActivity with a title from a string resource; feedback and notify
            // pass an extra true that help and settings leave out.
            if (url.equals("ovs://mine/help")) {
                intent = ContainsFragmentActivity.getStartIntent(SpeakerApp.getAppContext(), HelpFragment.class,
                        SpeakerApp.getAppContext()
                        .getString(R.string.menu_help));

            }


            if (url.equals("ovs://mine/feedback")) {
                intent = ContainsFragmentActivity.getStartIntent(SpeakerApp.getAppContext(),
                        FeedbackFragment.class, SpeakerApp.getAppContext()
                                .getString(R.string.menu_feedback), true);
            }

            if (url.equals("ovs://mine/notify")) {
                intent = ContainsFragmentActivity.getStartIntent(SpeakerApp.getAppContext(),
                        SuggestListFragment.class, SpeakerApp.getAppContext()
                                .getString(R.string.suggest_list_title), true);
            }

            if (url.equals("ovs://speakerSetting")) {
                intent = ContainsFragmentActivity.getStartIntent(SpeakerApp.getAppContext(),
                        SettingFragment.class, SpeakerApp.getAppContext()
                                .getString(R.string.menu_box_setting));
            }


            if (url.equals("ovs://characters")) {
                intent = XYContainsFragmentActivity.getStartIntent(SpeakerApp.getAppContext(),
                        OrionPersonalityListFragment.class, "人设切换", false);
                // Opening the persona list also reports a page view with an empty source.
                PersonalPageViewReport.report(PersonalPageViewReport.switchSource(""));
            }

            // A DataBean that carries only a fixed skill_type is passed to SkillActivity under
            // "key_name": 9 here, and 36 and 12 in the two blocks that follow.
            if (url.equals("ovs://skill/findmyphone")) {
                SkillItemBean.DataBean data = new SkillItemBean.DataBean();
                data.setSkill_type(9);
                intent = new Intent(SpeakerApp.getAppContext(), SkillActivity.class);
                intent.putExtra("key_name", data);
            }
            if (url.equals("ovs://skill/privatestation")) {
                SkillItemBean.DataBean data = new SkillItemBean.DataBean();
                data.setSkill_type(36);
                intent = new Intent(SpeakerApp.getAppContext(), SkillActivity.class);
                intent.putExtra("key_name", data);
            }
            if (url.equals("ovs://skill/delivery")) {
                SkillItemBean.DataBean data = new SkillItemBean.DataBean();
                data.setSkill_type(12);
                intent = new Intent(SpeakerApp.getAppContext(), SkillActivity.class);
                intent.putExtra("key_name", data);
            }
            // The subscription list opens with a fixed title string rather than a resource.
            if (url.equals("ovs://content/subscribe")) {
                intent = ContainsFragmentActivity.getStartIntent(SpeakerApp.getAppContext(), SubscribeFragment.class,
                        "我的订阅");

            }

            //skillcenterdetail
            if (url.startsWith("ovs://skillcenterdetail")) {
                // skill_version falls back to "1.0" when it is absent or empty, while a missing
                // skill_id is passed on as null.
                Uri uri = Uri.parse(url);
                String id = uri.getQueryParameter("skill_id");
                String version = uri.getQueryParameter("skill_version");

                SkillCenterBean.SkillCollect data = new SkillCenterBean.SkillCollect();
                data.setSkill_id(id);
                data.setSkill_version(TextUtils.isEmpty(version) ? "1.0" : version);
                // Both skill detail links build their Intent from BaseApp's context rather than
                // SpeakerApp's, and the Intent is then started through SpeakerApp's context at the
                // end.
                intent = new Intent(BaseApp.getAppContext(), OrionSkillCenterActivity.class);
                intent.putExtra("data", data);
            }
            if (url.startsWith("ovs://skilldetail")) {
                Uri uri = Uri.parse(url);
                // Unlike skillcenterdetail, this link reads its id from "id" and opens
                // BrandDetailActivity with a SkillListBean.
                String id = uri.getQueryParameter("id");
                String ovsPlatformId = uri.getQueryParameter("ovs_platform_id");
                if (TextUtils.isEmpty(ovsPlatformId)) {
                    ovsPlatformId = "";
                }
                // skill_type defaults to 1: a missing parameter passes null to parseInt, which
                // throws just as a non-numeric value does, and the exception is caught.
                int skillType = 1;
                try {
                    skillType = Integer.parseInt(uri.getQueryParameter("skill_type"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String type = null;
                try {
                    // A missing auth_type stays null. So the block below leaves auth_type and
                    // is_smarthome unset. "4" is used only if this
                    // call throws.
                    type = uri.getQueryParameter("auth_type");
                } catch (Exception e) {
                    e.printStackTrace();
                    type = "4";
                }

                // The id is stored both as skill_id and as the only entry of ovs_skill_id.
                SkillListBean.DataBean data = new SkillListBean.DataBean();
                data.setSkill_id(id);
                ArrayList<String> list = new ArrayList<>();
                list.add(id);
                data.setOvs_skill_id(list);
                data.setSkill_type(skillType);
                data.setOvs_platform_id(ovsPlatformId);
                if (!TextUtils.isEmpty(type)) {
                    data.setAuth_type(type);
                    data.setIs_smarthome(1);
                }
                intent = new Intent(BaseApp.getAppContext(), BrandDetailActivity.class);
                intent.putExtra("data", data);
            }
            // The upgrade screen uses the library's ContainsFragmentActivity, whose getStartIntent
            // takes extra flags and OrionResConfig.isXiaobao().
            if (url.equals("ovs://speakerSetting/checkUpgrade")) {
                intent = com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity.getStartIntent(
                        SpeakerApp.getAppContext(),
                        SpeakerUpgradeFragment.class, SpeakerApp
                                .getAppContext()
                                .getString(R.string.upgrade_speaker), false, true, OrionResConfig.isXiaobao());
            }
            // These three screens need a network connection: without one, a toast is shown and the
            // method returns before any Intent is started.
            if (url.startsWith("ovs://childmode") || url.equals("ovs://hourreport") || url.equals("ovs://minaskfree")) {
                if (!com.sdk.orion.ui.baselibrary.utils.NetUtil.isNetworkConnected()) {
                    com.sdk.orion.ui.baselibrary.utils.ToastUtils.showToast(R.string.network_not_good);
                    return;
                }
                // checkSupport is given the activity from getCurrentActivity; when it returns
                // false, intent stays null, so no screen opens.
                Activity activity= SpeakerApp.getSpeakerApp().getCurrentActivity();
                if (url.startsWith("ovs://childmode")) {
                    Uri uri = Uri.parse(url);
                    String from = uri.getQueryParameter("source");
                    // A missing source becomes "" so the equals call below can't throw; the third
                    // argument is true only when source equals "音箱设置页".
                    if (null == from) {
                        from = "";
                    }
                    if (SupportCheck.checkSupport(activity,
                            SupportCheck.FUNCTIONS.CHILD_MODE, from.equals("音箱设置页"))) {
                        intent = ModeChildFragment.createIntent(from);
                    }
                }
                // Hour report has no source parameter and passes false as the third checkSupport
                // argument.
                if (url.equals("ovs://hourreport")) {
                    if (SupportCheck.checkSupport(activity,
                            SupportCheck.FUNCTIONS.HOUR_REPORT, false)) {
                        intent = com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity.getStartIntent(
                                SpeakerApp.getAppContext(),
                                SeakerHourFragment.class, SpeakerApp.getAppContext()
                                        .getString(R.string.speaker_hour_moder), false, true, OrionResConfig
                                        .isXiaobao());
                    }
                }
                if (url.equals("ovs://minaskfree")) {
                    // In Yami mode the ask-free screen is blocked with a developing toast before
                    // any support check runs.
                    if (OrionSpeakerMode.isModeYami()){
                        com.sdk.orion.ui.baselibrary.utils.ToastUtils.showToast(R.string.text_developing);
                        return;
                    }
                    if (SupportCheck.checkSupport(activity,
                            SupportCheck.FUNCTIONS.ASKFREE, false)) {
                        intent = com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity.getStartIntent(
                                SpeakerApp
                                        .getAppContext(),
                                AskFreeFragment.class, SpeakerApp.getAppContext()
                                        .getString(R.string.askfree_title), false, true, OrionResConfig.isXiaobao());
                    }
                }
            }
            //webView
            if (url.contains(S_HTTP)) {
                // This block runs last, so any handled URL that contains "http" anywhere, even
                // inside a query parameter, opens in HelpWebView with the full URL as the "url"
                // extra, replacing any earlier intent.
                intent = ContainsFragmentActivity.getStartIntent(SpeakerApp.getAppContext(),
                        HelpWebView.class, "");
                intent.putExtra("url", url);
            }
            if (null != intent) {
                // The application context isn't an Activity, so FLAG_ACTIVITY_NEW_TASK is required
                // to start an activity from it.
                SpeakerApp.getAppContext().
                        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }

        }
    }


    //是否可以跳入web

    public static boolean canJumpForWeb(String url) {
            // Reports whether a URL may be followed from web content, using exact matches from its
            // own list plus the skilldetail prefix. Unlike isAppUrl, it includes alarm,
            // findmyphone and similar skill links but leaves out characters, hourreport,
            // minaskfree, childmode and the other two prefixes; a null url also throws here.
            boolean canJump = false;
            switch (url) {
                case "ovs://chat":
                case "ovs://content":
                case "ovs://skill":
                case "ovs://skill/ai":
                case "ovs://skill/aimarket":
                case "ovs://skill/saybed":
                case "ovs://mine":
                case "ovs://mine/help":
                case "ovs://mine/feedback":
                case "ovs://mine/notify":
                case "ovs://mine/alarm":
                case "ovs://skill/findmyphone":
                case "ovs://skill/privatestation":
                case "ovs://mine/newalarm":
                case "ovs://skill/delivery":
                case "ovs://content/subscribe":
                case "ovs://smartdevice":
                    canJump = true;
                    break;
                default:
                    if (url.startsWith("ovs://skilldetail")) {
                        canJump = true;
                    }
                    break;
            }
        return canJump;
    }

}
