package com.aldazo.evtaria.speakerclient.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cmcm.xiaobao.phone.smarthome.activity.BrandDetailActivity;
import com.aldazo.sdk.lib.wakeupword.ui.WakeWordFragment;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.base.XYContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.base.XYContainsHistoryFragmentActivity;
import com.aldazo.evtaria.speakerclient.push.PushMarkerD;
import com.aldazo.evtaria.speakerclient.push.PushMarkerG;
import com.aldazo.evtaria.speakerclient.push.TextValue;
import com.aldazo.evtaria.speakerclient.push.PushMarkerT;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.ui.SpeakerHour.SeakerHourFragment;
import com.aldazo.evtaria.speakerclient.ui.account.PersonalServiceFragment;
import com.aldazo.evtaria.speakerclient.ui.account.feedback.FeedbackFragment;
import com.aldazo.evtaria.speakerclient.ui.account.feedback.SuggestListFragment;
import com.aldazo.evtaria.speakerclient.ui.account.usehelp.HelpFragment;
import com.aldazo.evtaria.speakerclient.ui.askfree.AskFreeFragment;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.AddDevicesActivity;
import com.aldazo.evtaria.speakerclient.ui.history.HistoryFragment;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.ui.me.MeSettingItems;
import com.aldazo.evtaria.speakerclient.ui.modechild.ModeChildFragment;
import com.aldazo.evtaria.speakerclient.ui.setting.SettingFragment;
import com.aldazo.evtaria.speakerclient.ui.skill.voip.VoipWebView;
import com.aldazo.evtaria.speakerclient.ui.videocall.VideoCallPreActivity;
import com.aldazo.evtaria.speakerclient.ui.web.bridge.BaseWebViewFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.CustomizeRecommendFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.SubscribeFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.VIPAudiobookListFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.VIPBigCoffeeListFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.VIPEveryoneListenListFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.VIPEveryoneListenRootFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.VIPNewestWelfareListFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.EvtariaConstants;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.DiscountInfo;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.utils.flutter.FlutterRouter;
import com.sdk.orion.bean.SkillCenterBean;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.lib.command.fragment.OrionCommandGuideFragment;
import com.sdk.orion.lib.expost.OrionExpostListActivity;
import com.sdk.orion.lib.favorite.OrionFavoritesFragment;
import com.sdk.orion.lib.myalarm.fragment.OrionAccountAlarmEditFragment;
import com.sdk.orion.lib.myalarm.fragment.OrionAccountAlarmFragment;
import com.sdk.orion.lib.skill.others.fragment.OrionBindPhoneFragment;
import com.sdk.orion.lib.skill.others.fragment.OrionModifyPhoneFragment;
import com.sdk.orion.lib.skillbase.OrionSkillActivity;
import com.sdk.orion.lib.skillbase.OrionSkillCenterActivity;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.aldazo.evtaria.speakerclient.sharedpref.SimpleSharedPref;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.SepeakerSupportUtils;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.web.OrionWebViewPage;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no state; every member is static and reads app-wide singletons (SpeakerApp, BaseApp,
 * preference and mode helpers) at call time, so results depend on the current app and speaker
 * configuration.
 */
public class SchemeRouter {
    /**应用内跳转*/
    public static boolean isRoutableScheme(String url) {
        // Every exit must be preceded by the matching AppMethodBeat.o call with the same id; here
        // there is one exit, so one i/o pair brackets the whole computation.
        AppMethodBeat.i(126760);
        boolean routerable = url.equals("ovs://chat") || url.equals("ovs://content")
                || url.equals("ovs://vip")
                || url.equals("ovs://skill")
                || url.equals("ovs://mine") || url.equals("ovs://mine/help")
                || url.equals("ovs://mine/feedback") || url.equals("ovs://mine/notify")

                || url.equals("ovs://content/subscribe")
                || url.equals("ovs://smartdevice")

                || url.equals("ovs://skill/smarthome")

                || url.startsWith("ovs://skilldetail")

                || url.equals("ovs://speakerSetting")
                || url.equals("ovs://characters")
                || url.equals("ovs://speakerupdate")
                || url.startsWith("ovs://skillcenterdetail")
                || url.startsWith("ovs://childmode")
                || url.startsWith("ovs://hourreport")
                || url.equals("ovs://minaskfree")
                || url.equals("ovs://skill/call")
                //专辑详情页面跳转
                || url.startsWith("ovs://albumdetail")
                //最新好福利
                || url.startsWith("ovs://vip/newest")
                //听书课单
                || url.startsWith("ovs://vip/audiobookList")
                //大咖合辑
                || url.startsWith("ovs://vip/bigcoffeeList")
                //热单
                || url.startsWith("ovs://vip/hotlistenList")
                //vip热单
                || url.startsWith("ovs://vip/rightsHotlistenList")
                //频道跳转
                || url.startsWith("ovs://channelSkip?channel_id")
                //应用推荐
                || url.startsWith("ovs://appRecommend")
                //自定义唤醒词
                || url.startsWith("ovs://customwakeup")
                //添加音箱
                || url.startsWith("ovs://add_speaker")
                //收藏
                || url.startsWith("ovs://collect");
        AppMethodBeat.o(126760);
        return routerable;
    }

    public static boolean isKnownScheme(String url){
        AppMethodBeat.i(126765);
        // A switch on a String throws NullPointerException for a null url, so callers must pass a
        // non-null value; cases that fall through share one true return, and every true path
        // closes the AppMethodBeat pair before returning.
        switch (url){
            case "ovs://chat":
            case "ovs://content":
                AppMethodBeat.o(126765);
                return true;
            case "ovs://skill":
                AppMethodBeat.o(126765);
                return true;
            case "ovs://skill/ai":
                AppMethodBeat.o(126765);
                return true;
            case "ovs://skill/aimarket":
                AppMethodBeat.o(126765);
                return true;
            case "ovs://skill/saybed":
                AppMethodBeat.o(126765);
                return true;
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
                AppMethodBeat.o(126765);
                return true;
        }
        // Prefix matching cannot be done inside the switch, so skill-detail links with their query
        // parameters are checked here after the exact cases fail.
        if (url.startsWith("ovs://skilldetail")) {
            AppMethodBeat.o(126765);
            return true;
        }
        AppMethodBeat.o(126765);
        return false;
    }

    /**
     * Dispatches one link. Tel and VIP links are fully handled by the helpers. The remaining
     * checks are plain ifs rather than else-ifs, so one link can match several blocks and the last
     * block that assigns intent decides the screen. Some branches start a screen themselves or
     * only post an event, leaving intent null. Branches that show a "developing" or error toast
     * return early and skip the final launch and bring-to-front steps. The scheme must be
     * non-null.
     */
    public static void openScheme(String scheme){
        AppMethodBeat.i(126762);
        if (handleTelScheme(scheme)) {
            AppMethodBeat.o(126762);
            return;
        }
        if (handleVipScheme(scheme)) {
            AppMethodBeat.o(126762);
            return;
        }
        // Stays null unless a branch assigns it; only a non-null value is started at the end, with
        // FLAG_ACTIVITY_NEW_TASK added because the launch uses the application context.
        Intent intent = null;
        //打开app
        if (scheme.equals("ovs://content") ||
                scheme.equals("ovs://vip") ||
                scheme.equals("ovs://skill") ||
                scheme.equals("ovs://mine") ||  //我
                scheme.equals("ovs://smartdevice") ||
                scheme.equals("ovs://skill/smarthome") ||
                scheme.equals("ovs://smartdevice")
        ) {
            // Top-level tabs all open HomeActivity and pass the original link as the "url" extra,
            // so the receiving activity can pick the tab from it; a PushMarkerT event is posted
            // alongside the launch.
            intent = new Intent(SpeakerApp.getAppContext(), HomeActivity.class);
            intent.putExtra("url", scheme);
            EventBus.getDefault().post(new PushMarkerT());
        }

        //聊天页
        if (scheme.equals("ovs://chat")) {
            // The chat link opens the history screen titled with the app name inside its own
            // container activity and posts a PushMarkerD event.
            intent = XYContainsHistoryFragmentActivity.getStartIntent(SpeakerApp.getAppContext(), HistoryFragment.class, SpeakerApp.getAppContext().getString(R.string.app_name), true);
            EventBus.getDefault().post(new PushMarkerD());
        }
        if (scheme.equals("ovs://mine/help")){// 使用帮助
            intent = ContainsFragmentActivity.getStartIntent(SpeakerApp.getAppContext(), HelpFragment.class, SpeakerApp.getAppContext().getString(R.string.menu_help));
        }
        if (scheme.equals("ovs://mine/feedback")){// 帐户反馈
            // A stored preference picks the feedback implementation: mode 1 opens a Flutter page
            // through FlutterRouter with a fixed parameter map, and any other value opens
            // FeedbackFragment.
            if ((int) PreferenceFactory.getService().feedbackPageMode().get() == 1) {
                Map<String, String> mPluginParams = new HashMap<>();
                mPluginParams.put("test1", "v_test1");
                mPluginParams.put("test2", "v_test2");
                FlutterRouter.openPage(SpeakerApp.getAppContext(), "sample://flutterPage", mPluginParams);
            } else {
                // Starts the activity directly instead of assigning intent, so the shared launch
                // at the end does not add its flag for this branch.
                SpeakerApp.getAppContext().startActivity(ContainsFragmentActivity.getStartIntent(SpeakerApp.getAppContext(), FeedbackFragment.class, SpeakerApp.getAppContext().getString(R.string.menu_feedback), true));
            }
        }
        if (scheme.equals("ovs://mine/notify")){// 意见反馈
            intent = ContainsFragmentActivity.getStartIntent(SpeakerApp.getAppContext(), SuggestListFragment.class, SpeakerApp.getAppContext().getString(R.string.suggest_list_title), true);
        }
        if (scheme.equals("ovs://speakerSetting")){//音箱设置
            intent = ContainsFragmentActivity.getStartIntent(SpeakerApp.getAppContext(), SettingFragment.class, SpeakerApp.getAppContext().getString(R.string.menu_box_setting));
        }
        if (scheme.equals("ovs://characters")){//角色切换  提示功能开发中
            // Shows a "developing" toast and returns before any navigation or bring-to-front step.
            ToastUtil.showToast(SpeakerApp.getAppContext().getString(R.string.text_developing));
            AppMethodBeat.o(126762);
            return;
        }
        if (scheme.equals("ovs://content/subscribe")) { // 我的订阅
            intent = ContainsFragmentActivity.getStartIntent(SpeakerApp.getAppContext(), SubscribeFragment.class, "我的订阅");
        }
        if (scheme.equals("ovs://skill/call")){
            // Opens the call web view with an empty title string.
            intent = ContainsFragmentActivity.getStartIntent(SpeakerApp.getAppContext(), VoipWebView.class, "");
        }

        if (scheme.startsWith("ovs://appRecommend")){//应用推荐
            intent = ContainsFragmentActivity.getStartIntent(SpeakerApp.getAppContext(), PersonalServiceFragment.class, SpeakerApp.getAppContext().getString(R.string.personal_service));
        }

        if (scheme.startsWith("ovs://collect")) { //我的收藏
            intent = XYContainsFragmentActivity.getStartIntent(SpeakerApp.getAppContext(), OrionFavoritesFragment.class, SpeakerApp.getAppContext().getString(R.string.orion_sdk_text_title_my_favourite), false);
        }
        if (scheme.startsWith("ovs://skillcenterdetail")) {
            // Reads skill_id and skill_version from the query into a SkillCollect that the skill
            // center activity receives as the "data" extra.
            Uri uri = Uri.parse(scheme);
            String skillId = null;
            String skillVersion = null;
            skillId = uri.getQueryParameter("skill_id");
            skillVersion = uri.getQueryParameter("skill_version");
            SkillCenterBean.SkillCollect collect = new SkillCenterBean.SkillCollect();
            collect.setSkill_id(skillId);
            // An absent or empty version falls back to "1.0"; a missing skill_id is passed through
            // as null.
            collect.setSkill_version(TextUtils.isEmpty(skillVersion) ? "1.0" : skillVersion);
            intent = new Intent(BaseApp.getAppContext(), OrionSkillCenterActivity.class);
            intent.putExtra("data", collect);
        }
        if (scheme.startsWith("ovs://skilldetail")) {
            Uri uri = Uri.parse(scheme);
            String id = uri.getQueryParameter("id");
            String platformId = uri.getQueryParameter("ovs_platform_id");
            platformId = TextUtils.isEmpty(platformId) ? "" : platformId;
            // Defaults to 1; Integer.parseInt throws for a missing (null) or non-numeric
            // skill_type, the exception is caught and logged, and the default stays, e.g.
            // "skill_type=abc" gives 1.
            int skillType = 1;
            try {
                skillType = Integer.parseInt(uri.getQueryParameter("skill_type"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // getQueryParameter returns null rather than throwing for a missing key, so authType
            // ends up as the raw query value, null when auth_type is absent.
            String authType = "4";
            try {
                authType = uri.getQueryParameter("auth_type");
            } catch (Exception e) {
                e.printStackTrace();
            }

            SkillListBean.DataBean data = new SkillListBean.DataBean();
            data.setSkill_id(id);
            ArrayList<String> stringArrayList = new ArrayList<>();
            stringArrayList.add(id);
            data.setOvs_skill_id(stringArrayList);
            data.setSkill_type(skillType);
            data.setOvs_platform_id(platformId);

            // Only a non-empty auth_type sets the auth type and marks the skill as smart-home;
            // otherwise both stay at the bean's defaults.
            if (!android.text.TextUtils.isEmpty(authType)) {
                data.setAuth_type(authType);
                data.setIs_smarthome(1);
            }

            // The brand detail screen is the default target and receives the skill bean as "data";
            // the registry lookup just below may replace this intent.
            intent = new Intent(BaseApp.getAppContext(), BrandDetailActivity.class);
            intent.putExtra("data", data);
            // a type registered with a page of its own (the EQ lessons) opens that page, as the skill lists do
            com.sdk.orion.lib.skillbase.OrionSkillRecord record = com.sdk.orion.lib.skillbase.OrionSkillRegister.getInstance().getSkillRecord(skillType);
            if (record.getFragment() != null) {
                intent = com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity.getStartIntent(BaseApp.getAppContext(), record.getFragment(), "", true, true, record.getBundle());
            }
        }
        if (scheme.equals("ovs://speakerupdate")) {// 音箱升级跳转
            // Posts a PushMarkerG event only; no intent is built, so the final launch step does
            // nothing for this link.
            EventBus.getDefault().post(new PushMarkerG());
        }

        if (scheme.startsWith("ovs://childmode") || scheme.startsWith("ovs://hourreport") || scheme.equals("ovs://minaskfree") || scheme.equals("ovs://customwakeup")) {
            // All four links in this group need the network; without it a toast is shown and the
            // method returns before any navigation.
            if (!NetUtil.isNetworkConnected()) {
                ToastUtils.showToast(R.string.network_not_good);
                AppMethodBeat.o(126762);
                return;
            }

            // The current foreground activity is handed to SupportCheck, which decides from it
            // whether the feature can be shown.
            Activity curActivity = SpeakerApp.getSpeakerApp().getCurrentActivity();
            if (scheme.startsWith("ovs://childmode")) {
                Uri uri = Uri.parse(scheme);
                String from = uri.getQueryParameter("source");
                // Missing source becomes "" so the later string use and the intent factory never
                // see null.
                if (from == null) {
                    from = "";
                }
                // When the settings items say child mode is hidden, a "feature in development"
                // toast is shown and the method returns.
                if (!MeSettingItems.getInstance().isShowChildMode()) {
                    ToastUtils2.showToast("功能开发中，敬请期待");
                    AppMethodBeat.o(126762);
                    return;
                }
                intent = ModeChildFragment.createIntent(from);
            }
            if (scheme.startsWith("ovs://hourreport")) {
                Uri uri = Uri.parse(scheme);
                String from = uri.getQueryParameter("source");
                if (from == null) {
                    from = "";
                }
                // The third argument is true only when the source equals one fixed page name; when
                // checkSupport returns false, intent stays null and nothing is launched.
                if (SupportCheck.checkSupport(curActivity, SupportCheck.FUNCTIONS.HOUR_REPORT, from.equals("音箱设置页"))) {
                    intent = SeakerHourFragment.createStartIntent(from);
                }
            }
            if (scheme.equals("ovs://minaskfree")) {
                // Two speaker modes get a "developing" toast and an early return; the others must
                // also pass the ASKFREE support check before the screen is built.
                if (OrionSpeakerMode.isModeYami() || OrionSpeakerMode.isModeTD()) {
                    ToastUtils.showToast(R.string.text_developing);
                    AppMethodBeat.o(126762);
                    return;
                }
                if (SupportCheck.checkSupport(curActivity, SupportCheck.FUNCTIONS.ASKFREE, false)) {
                    // Uses the base library's container activity; the last argument comes from
                    // OrionResConfig.isXiaobao() and is passed through unchanged.
                    intent = com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity.getStartIntent(SpeakerApp.getAppContext(), AskFreeFragment.class, SpeakerApp.getAppContext().getString(R.string.askfree_title), false, true, OrionResConfig.isXiaobao());
                }
            }
            if (scheme.equals("ovs://customwakeup")) {
                // Two other speaker modes are excluded for the wake-word screen with the same
                // toast-and-return.
                if (OrionSpeakerMode.isModeXYJBL() || OrionSpeakerMode.isModelXYCC()) {
                    ToastUtils.showToast(R.string.text_developing);
                    AppMethodBeat.o(126762);
                    return;
                }
                // The wake-word screen is built only when the speaker reports wake-word support;
                // otherwise intent stays null.
                if (SepeakerSupportUtils.isSpeakerSupportWakeWord()) {
                    intent = com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity.getStartIntent(SpeakerApp.getAppContext(),
                            WakeWordFragment.class, SpeakerApp.getAppContext().getString(R.string.orion_sdk_wake_word_title), false);
                    // Set after the intent exists, so the extra is only present on the supported
                    // path.
                    intent.putExtra("mini_player_bottom_margin", true);
                }
            }
        }
        if (scheme.startsWith("ovs://albumdetail")){//专辑详情页面跳转
            Uri uri = Uri.parse(scheme);
            // The album id becomes a long, or -1 when it is missing, empty or not numeric, e.g.
            // "album_id=12a" gives -1.
            String album_id = uri.getQueryParameter("album_id");
            AlbumModel albumModel = new AlbumModel();
            try{
                if (!TextUtils.isEmpty(album_id)){
                    albumModel.setId(Long.parseLong(album_id));
                }else {
                    albumModel.setId(-1L);
                }
            }catch (NumberFormatException ex){
                albumModel.setId(-1L);
            }
            String discounts_coupon_id = uri.getQueryParameter("discounts_coupon_id");
            String discounts_activity_id = uri.getQueryParameter("discounts_activity_id");
            try {
                // A discount is attached only when both ids are present and numeric; if either
                // parse fails, the whole discount is dropped to null, even if the first id parsed.
                if (!TextUtils.isEmpty(discounts_coupon_id) && !TextUtils.isEmpty(discounts_activity_id)){
                    DiscountInfo discountInfo = new DiscountInfo();
                    discountInfo.setDiscountsCouponId(Long.parseLong(discounts_coupon_id));
                    discountInfo.setDiscountsActivityId(Long.parseLong(discounts_activity_id));
                    albumModel.setDiscounts(discountInfo);
                }else {
                    albumModel.setDiscounts(null);
                }
            } catch (NumberFormatException ex){
                albumModel.setDiscounts(null);
            }
            // The album model is flattened into extras by XimalayaUtil so the detail fragment can
            // read it back.
            intent = ContainsXyFragmentActivity.getStartIntent(SpeakerApp.getAppContext(), AlbumDetailFragment.class, "专辑详情");
            intent.putExtras(XimalayaUtil.albumModelToBundle(albumModel));
        }
        if (scheme.startsWith("ovs://home/customizeRecommendMoreList")){
            Uri uri = Uri.parse(scheme);
            String listId = uri.getQueryParameter("album_list_id");
            String listName= uri.getQueryParameter("album_list_name");
            // The list name from the query becomes the container title and may be null when
            // absent; the list id is forwarded as an extra.
            intent = ContainsFragmentActivity.getStartIntent(SpeakerApp.getAppContext(), CustomizeRecommendFragment.class, listName);
            intent.putExtra("album_list_id",listId);

        }

        if (scheme.startsWith("ovs://vip/newest")){//最新好福利
            Uri uri = Uri.parse(scheme);
            String listTitleName= uri.getQueryParameter("list_title_name");
            // Only the title is taken from the query; the welfare list screen gets no other
            // parameters.
            intent = ContainsFragmentActivity.getStartIntent(SpeakerApp.getAppContext(), VIPNewestWelfareListFragment.class, listTitleName);

        }

        if (scheme.startsWith("ovs://vip/audiobookList")){//听书课单
            Uri uri = Uri.parse(scheme);
            String listTitleName= uri.getQueryParameter("list_title_name");
            intent = ContainsFragmentActivity.getStartIntent(SpeakerApp.getAppContext(), VIPAudiobookListFragment.class, listTitleName);

        }

        if (scheme.startsWith("ovs://vip/bigcoffeeList")){//大咖合辑
            Uri uri = Uri.parse(scheme);
            String listTitleName= uri.getQueryParameter("list_title_name");
            intent = ContainsFragmentActivity.getStartIntent(SpeakerApp.getAppContext(), VIPBigCoffeeListFragment.class, listTitleName);

        }


        if (scheme.startsWith("ovs://vip/hotlistenList")){//热单
            Uri uri = Uri.parse(scheme);
            String listTitleName= uri.getQueryParameter("list_title_name");
            String rank_list_id = uri.getQueryParameter("rank_list_id");
            String rank_list_name = uri.getQueryParameter("rank_list_name");
            // The everyone-listen root screen gets both the rank list id and its name as extras,
            // each possibly null.
            intent = ContainsXyFragmentActivity.getStartIntent(SpeakerApp.getAppContext(), VIPEveryoneListenRootFragment.class, listTitleName);
            intent.putExtra("rank_list_id",rank_list_id);
            intent.putExtra("rank_list_name",rank_list_name);

        }

        if (scheme.startsWith("ovs://vip/rightsHotlistenList")){//vip 热单

            Uri uri = Uri.parse(scheme);
            String listTitleName= uri.getQueryParameter("list_title_name");
            String rank_list_id = uri.getQueryParameter("rank_list_id");
            // The VIP variant opens the list fragment directly and forwards only rank_list_id; its
            // name is not read.
            intent = ContainsFragmentActivity.getStartIntent(SpeakerApp.getAppContext(),
                    VIPEveryoneListenListFragment.class, listTitleName);

            intent.putExtra("rank_list_id",rank_list_id);

        }


        if (scheme.startsWith("ovs://channelSkip?channel_id")) {//频道跳转
            // The prefix check requires channel_id to be the first query key, so the parameter
            // read here is that same key.
            String channelId = Uri.parse(scheme).getQueryParameter("channel_id");
            if (!AppUtils.isProcessRunning(SpeakerApp.getAppContext())) {
                AppUtils.bringAppToFront(SpeakerApp.getAppContext());
            }
            // Clears every activity stacked above HomeActivity so the home screen is on top to
            // receive the channel event; no intent is built for this link.
            ActivityStack.getInstance()
                    .finishActivitiesAbove(HomeActivity.class, false);
            // The channel id travels through EventBus, where a subscriber switches channels; it
            // may be null if the query value is empty or missing.
            EventBus.getDefault().post(new TextValue(channelId));

        }

        if (scheme.startsWith("ovs://add_speaker")) {
            // Opens the add-device flow with no extras.
            intent = new Intent(SpeakerApp.getAppContext(), AddDevicesActivity.class);
        }

        if (scheme.equals("ovs://community")){ //交流社区
            // Builds a web page whose address comes from a stored preference, with the top bar
            // shown, the divider hidden and stacked web views enabled.
            intent = FragActivityBuilder.create(BaseApp.mContext, OrionWebViewPage.class, false)
                    .title("").hideTop(false).hideDivider(true).setTitleBarConfiguration(true)
                    .putExtra("url", SimpleSharedPref.getService().meTabBbsUrl().get())
                    .putExtra("back_to_source", false)
                    .putExtra("stack_webview", true)
                    .getIntent();
        }

        if (scheme.equals("ovs://skill/ai")){ //百宝箱
            // The config picks one of two OrionCommandGuideFragment classes from different
            // packages with the same arguments.
            if(OrionResConfig.isEvtaRia()){
                intent = com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity.getStartIntent(BaseApp.mContext, OrionCommandGuideFragment.class, "", true, true);
            }else {
                intent = com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity.getStartIntent(BaseApp.mContext, com.sdk.orion.lib.xb.fragment.OrionCommandGuideFragment.class, "", true, true);
            }
        }
        if (scheme.equals("ovs://skill/aimarket")){ //指令市场
            if(OrionResConfig.isEvtaRia()){
                intent = com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity.getStartIntent(BaseApp.mContext, OrionCommandGuideFragment.class, "", true, true);
                // The market link reuses the guide screen and adds code "command_market" so it
                // opens on the market section.
                intent.putExtra("code", "command_market");
            }else {
                intent = com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity.getStartIntent(BaseApp.mContext, com.sdk.orion.lib.xb.fragment.OrionCommandGuideFragment.class, "", true, true);
                intent.putExtra("code", "command_market");
            }
        }
        if (scheme.equals("ovs://skill/saybed")){ //早晚安  非小雅模式提示功能开发中
            // Only speaker mode XY gets the morning-and-night skill; other modes see a toast and
            // return.
            if (!OrionSpeakerMode.isModeXy()) {
                ToastUtil.showToast(BaseApp.mContext.getString(R.string.text_developing));
                AppMethodBeat.o(126762);
                return;
            }
            SkillListBean.DataBean data = new SkillListBean.DataBean();
            data.setSkill_type(2);
            intent = new Intent(BaseApp.mContext, OrionSkillActivity.class);
            intent.putExtra("data", data);
        }
        if (scheme.equals("ovs://mine/alarm")){//我的闹钟
            // The last argument is true when the app is not in the EvtaRia configuration, the same
            // flag that picks second layouts elsewhere here.
            intent = com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity.getStartIntent(BaseApp.mContext,
                    OrionAccountAlarmFragment.class, BaseApp.mContext.getString(R.string.orion_sdk_me_alarm), false, false, !OrionResConfig.isEvtaRia());
        }
        if (scheme.equals("ovs://skill/findmyphone")){//寻找手机
            SkillListBean.DataBean data = new SkillListBean.DataBean();
            // Outside the EvtaRia configuration a fixed skill id is chosen by environment:
            // environment 0 uses one id and any other value uses the second. The id is stored both
            // as skill_id and as the single entry of the ovs id list. Inside EvtaRia only the
            // skill type is set.
            if(!OrionResConfig.isEvtaRia()) {
                String skillId = "";
                if (Constant.getEnvironment() == 0) {
                    skillId = "89";
                } else {
                    skillId = "78";
                }
                data.setSkill_id(skillId);
                ArrayList<String> stringArrayList = new ArrayList<>();
                stringArrayList.add(skillId);
                data.setOvs_skill_id(stringArrayList);
            }
            // The status bar darkness is set from the custom skill activity's tab bar setting
            // before launch, so the skill screen opens with matching colors.
            OrionResConfig.getInstance().setStatusBarDark(OrionResConfig.getInstance().isFragmentTabBarColorDark("CustomSkillActivity"));
            data.setSkill_type(9);
            intent = new Intent(BaseApp.mContext, OrionSkillActivity.class);
            intent.putExtra("data", data);
        }
        if (scheme.equals("ovs://findmyphone/setphone")){//寻找手机 修改手机号
            // Opens the phone-number change screen with the find-phone title.
            intent = com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity.getStartIntent(BaseApp.mContext,
                    OrionModifyPhoneFragment.class, BaseApp.mContext.getString(R.string.orion_sdk_find_phone_title));
        }
        if (scheme.equals("ovs://skill/delivery")){//快递通知
            // Follows the same environment-based id choice as find-my-phone, with its own pair of
            // ids and skill type 12.
            SkillListBean.DataBean data = new SkillListBean.DataBean();
            if(!OrionResConfig.isEvtaRia()) {
                String skillId = "";
                if (Constant.getEnvironment() == 0) {
                    skillId = "85";
                } else {
                    skillId = "80";
                }
                data.setSkill_id(skillId);
                ArrayList<String> stringArrayList = new ArrayList<>();
                stringArrayList.add(skillId);
                data.setOvs_skill_id(stringArrayList);
            }
            data.setSkill_type(12);
            OrionResConfig.getInstance().setStatusBarDark(OrionResConfig.getInstance().isFragmentTabBarColorDark("CustomSkillActivity"));
            intent = new Intent(BaseApp.mContext, OrionSkillActivity.class);
            intent.putExtra("data", data);
        }
        if (scheme.equals("ovs://skill/privatestation")){//私人电台
            // Same pattern again with its own ids and skill type 36.
            SkillListBean.DataBean data = new SkillListBean.DataBean();
            if(!OrionResConfig.isEvtaRia()) {
                String skillId = "";
                if (Constant.getEnvironment() == 0) {
                    skillId = "135";
                } else {
                    skillId = "185";
                }
                data.setSkill_id(skillId);
                ArrayList<String> stringArrayList = new ArrayList<>();
                stringArrayList.add(skillId);
                data.setOvs_skill_id(stringArrayList);
            }
            OrionResConfig.getInstance().setStatusBarDark(OrionResConfig.getInstance().isFragmentTabBarColorDark("CustomSkillActivity"));
            data.setSkill_type(36);
            intent = new Intent(BaseApp.mContext, OrionSkillActivity.class);
            intent.putExtra("data", data);
        }
        if (scheme.equals("ovs://delivery/detail")){//快递通知 物流列表
            // Opens the delivery list activity directly with no extras.
            intent = new Intent(BaseApp.mContext, OrionExpostListActivity.class);
        }
        if (scheme.equals("ovs://videoCall")){//视频呼叫
            // Opens the video call entry activity with no extras.
            intent = new Intent(BaseApp.mContext, VideoCallPreActivity.class);
        }
        if (scheme.equals("ovs://delivery/bindphone")){//快递通知 绑定手机号
            // Opens the bind-phone screen for delivery notices with its own title.
            intent = com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity.getStartIntent(BaseApp.mContext,
                    OrionBindPhoneFragment.class, BaseApp.mContext.getString(R.string.orion_sdk_bind_phone_title_2));
        }
        if (scheme.equals("ovs://mine/newalarm")){//新建闹钟

            // Builds the alarm editor through its own builder; the second layout is used outside
            // the EvtaRia configuration.
            intent = OrionAccountAlarmEditFragment.build(BaseApp.mContext, R.string.orion_sdk_edit_alarm, 0L, 1)
                    .secondLayoutRes(!OrionResConfig.isEvtaRia()).getIntent();

        }
        if (scheme.equals("ovs://collect")){//我的收藏

            intent = com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity.getStartIntent(BaseApp.mContext, OrionFavoritesFragment.class, "我的收藏", false, false, true);

        }
        if (scheme.equals("ovs://skill/askfree")){//有问必答
            // Like the morning-and-night link, only mode XY proceeds; the skill bean carries just
            // skill type 38 and no skill id.
            if (!OrionSpeakerMode.isModeXy()) {
                ToastUtil.showToast(BaseApp.mContext.getString(R.string.text_developing));
                AppMethodBeat.o(126762);
                return;
            }
            SkillListBean.DataBean data = new SkillListBean.DataBean();
            OrionResConfig.getInstance().setStatusBarDark(OrionResConfig.getInstance().isFragmentTabBarColorDark("CustomSkillActivity"));
            data.setSkill_type(38);
            intent = new Intent(BaseApp.mContext, OrionSkillActivity.class);
            intent.putExtra("data", data);
        }

        //网页打开 喜马拉雅活动页
        String webHost = Uri.parse(scheme).getHost();
        // Opens qualifying http links in a web view started directly with FLAG_ACTIVITY_NEW_TASK.
        // A link qualifies by starting with one of two fixed https prefixes or by having a host
        // that ends with a fixed CDN suffix. The host can be null for links without one, hence the
        // null check. Such links build no intent, so only this web view opens.
        if (scheme.contains("http") &&(scheme.startsWith("https://www.ximalaya.com/") || scheme.startsWith("https://evtaria.ximalaya.com/") || (webHost != null && webHost.endsWith(".xmcdn.com")))){
            BaseWebViewFragment.startWebViewActivityWithFlag(SpeakerApp.getAppContext(), "",
                    scheme, Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // When the app is alive but AppUtils reports its process as not running, the app is
        // brought to the front before the launch below; toast branches that returned early skip
        // this step.
        if (AppUtils.isAppAlive(SpeakerApp.getAppContext()) && !AppUtils.isProcessRunning(SpeakerApp.getAppContext())) {
            AppUtils.bringAppToFront(SpeakerApp.getAppContext());
        }

        // A null intent means the link was handled already (event, direct start, web view) or
        // unmatched, in which case nothing is started.
        if (intent != null) {
            SpeakerApp.getAppContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        AppMethodBeat.o(126762);
    }

    private static boolean handleTelScheme(String url) {
        AppMethodBeat.i(126764);
        if (url.startsWith("tel://")) {
            String phone = url.replace("tel://", "");
            AppUtils.dialPhone(SpeakerApp.getAppContext(), phone);
            AppMethodBeat.o(126764);
            return true;
        }
        AppMethodBeat.o(126764);

        return false;
    }

    /**
     * Any link starting with the configured VIP purchase URL opens in a web view titled for
     * membership purchase, and true stops further routing; other links return false untouched.
     */
    private static boolean handleVipScheme(String url) {
        AppMethodBeat.i(126763);
        if (url.startsWith(EvtariaConstants.vipH5Url)) {

            BaseWebViewFragment.startWebViewActivityWithFlag(SpeakerApp.getAppContext(), "会员购买",
                    url, Intent.FLAG_ACTIVITY_NEW_TASK);

            AppMethodBeat.o(126763);
            return true;
        }
        AppMethodBeat.o(126763);

        return false;
    }
}
