/*
 * Drives the "me" tab screen: the user header (avatar, nickname, VIP badge), a four-column grid of
 * setting shortcuts, a pager of the account's speakers with a tab indicator, and the click routing
 * from those views to other screens and dialogs. attachFragment must run first, because it stores
 * the context, root view, fragment and HomeActivity that every later method reads, then builds the
 * views and registers with HomeActivity and EventBus. After that, the presenter pushes data in
 * through showDevices, setVip, setAvatar and setNickname, EventBus events switch the selected
 * speaker or rebuild the grid, and HomeActivity reports unread counts. Methods bracket their
 * bodies with AppMethodBeat.i and AppMethodBeat.o calls that carry the same number, and early
 * returns also call o first. Dialog show calls are reported to PluginAgent through AspectJ join
 * points built once in the static initializer.
 */
package com.aldazo.evtaria.speakerclient.ui.me.actions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.aldazo.sdk.lib.wakeupword.ui.WakeWordFragment;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.XYContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.config.SmartDeviceInit;
import com.aldazo.evtaria.speakerclient.devicebind.SpeakerCheckPresenter;
import com.aldazo.evtaria.speakerclient.push.MeSettingChangedEvent;
import com.aldazo.evtaria.speakerclient.push.SmokeAlarmReadEvent;
import com.aldazo.evtaria.speakerclient.push.SpeakerSelectEvent;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.m.cache.ImageLoader;
import com.aldazo.evtaria.speakerclient.ui.account.AboutFragment;
import com.aldazo.evtaria.speakerclient.ui.account.PersonalServiceFragment;
import com.aldazo.evtaria.speakerclient.ui.account.XmChildrenFragment;
import com.aldazo.evtaria.speakerclient.ui.account.feedback.FeedbackFragment;
import com.aldazo.evtaria.speakerclient.ui.account.feedback.SuggestListFragment;
import com.aldazo.evtaria.speakerclient.ui.account.usehelp.HelpFragment;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.AddDevicesActivity;
import com.aldazo.evtaria.speakerclient.ui.codeScanner.ui.ScannerActivity;
import com.aldazo.evtaria.speakerclient.ui.connect.WifiConnectActivity;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.ui.me.DeviceListAdapter;
import com.aldazo.evtaria.speakerclient.ui.me.MeFragment;
import com.aldazo.evtaria.speakerclient.ui.me.MeSettingItemAdapter;
import com.aldazo.evtaria.speakerclient.ui.me.MeSettingItemModel;
import com.aldazo.evtaria.speakerclient.ui.me.MeSettingItems;
import com.aldazo.evtaria.speakerclient.ui.setting.SettingFragment;
import com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.SpeakerUpgradeFragment;
import com.aldazo.evtaria.speakerclient.ui.web.bridge.BaseWebViewFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.SubscribeFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.EvtariaConstants;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserInfo;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.DateTimeUtil;
import com.aldazo.evtaria.speakerclient.utils.DialogUtils;
import com.aldazo.evtaria.speakerclient.utils.ToastUtils2;
import com.aldazo.evtaria.speakerclient.utils.SchemeRouter;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;
import com.aldazo.evtaria.speakerclient.utils.flutter.FlutterRouter;
import com.aldazo.evtaria.speakerclient.widget.TabLinearLayout;
import com.aldazo.evtaria.speakerclient.widget.CommonDialog2;
import com.aldazo.evtaria.speakerclient.widget.commonitem.CommonItemView;
import com.aldazo.evtaria.xmhybrid.activity.SmartDeviceWebActivity;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.lib.favorite.OrionFavoritesFragment;
import com.sdk.orion.lib.myalarm.fragment.OrionAccountAlarmFragment;
import com.sdk.orion.lib.personality.fragment.OrionPersonalityListFragment;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.infoc.PersonalPageViewReport;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.SepeakerSupportUtils;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.GsonSingleton;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ToastUtil;
import com.tencent.liteav.trtcvideocalldemo.TrtcManager;
import com.sylador.ting.android.framework.smartdevice.util.XYLogger;
import com.sylador.ting.android.smartdevice.bleconnect.newguide.GuideVipActivity;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import ui.dialog.DialogHelper;
import app.device.ByteUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance serves as the listener for plain view clicks, grid item clicks, CommonItemView
 * clicks and HomeActivity unread-count changes, so initViews and attachFragment can register this
 * object everywhere instead of creating separate listener objects.
 */
public class MeViewV2 extends MeView
        implements View.OnClickListener,
        OnItemClickListener,
        CommonItemView.ItemClickListener,
        HomeActivity.UnreadCountListener {

    // AspectJ join point static parts used for click and dialog tracing
    private static JoinPoint.StaticPart logoutDialogCall;
    /**
     * Unlike the other static parts, this one describes the execution of onClick rather than a
     * dialog show call, and onClick passes it to PluginAgent before dispatching. logoutDialogCall
     * above belongs to the logout branch of onClick.
     */
    private static JoinPoint.StaticPart onClickExecution;
    /**
     * Used by showVideoCallUpgradeDialog; upgradeNotSupportDialogCall is used by
     * openSpeakerUpgrade and wakeWordDialogCall by onWakeWordClick.
     */
    private static JoinPoint.StaticPart videoUpgradeDialogCall;
    private static JoinPoint.StaticPart upgradeNotSupportDialogCall;
    private static JoinPoint.StaticPart wakeWordDialogCall;

    /**
     * Taken from the fragment root view in attachFragment and null until then, which is why
     * showVideoCallUpgradeDialog checks it before building a dialog.
     */
    private Context        context;
    private View           rootView;
    private TextView       unreadCountView;
    private ImageView      avatarView;
    private ImageView      vipFlagView;
    private MeFragment     meFragment;
    private ImageView      scanView;
    private TextView       nameView;
    private android.widget.ImageView         levelView;
    /**
     * Cached by setVip and read by the iv_level click to pick the report label; it stays false
     * until setVip is first called.
     */
    private boolean        isVip;
    private RecyclerView   settingRecyclerView;
    private MeSettingItemAdapter settingItemAdapter;
    /**
     * Package-private and null before initViews runs; showDevices returns early while it or the
     * pager is still null.
     */
    DeviceListAdapter     deviceListAdapter;
    TabLinearLayout   tabLayout;
    private ViewPager2     speakerViewPager;
    /**
     * Static, so the value is shared by every instance. It decides whether showDevices performs
     * its one-time initial speaker selection: the posted runnable in showDevices sets it to true,
     * and the logout confirmation clears it so the next device list selects again.
     */
    public  static boolean speakerListLoaded = false;
    public  static boolean initialized       = false;
    int     currentSpeakerIndex = 0;
    HomeActivity homeActivity;
    private TextView           placeOneView;
    private TextView xmChildrenView;
    /**
     * The grid adapter is built over this same list object, so refreshSettingItems changes it in
     * place and then notifies the adapter, and onItemClick maps a clicked position back to an
     * entry by indexing it.
     */
    private final List<MeSettingItemModel> settingItems = new ArrayList<>();
    final Runnable reLayout;
    int curSpeakerPos;
    private long[] timestamps;

    static {
        // Runs once when the class loads, so every join point exists before any instance can show
        // a dialog or receive a click.
        AppMethodBeat.i(91863);
        initJoinPoints();
        AppMethodBeat.o(91863);
    }

    public MeViewV2() {
        AppMethodBeat.i(91231);
        // The runnable keeps a reference to this view.
        reLayout = new SwitchSpeakerRunnable(this);
        timestamps = null;
        AppMethodBeat.o(91231);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(91871);
        // Each static part pairs a join-point kind, either a call to a dialog's show or the
        // execution of onClick, with that method's signature; the parts are built once here and
        // reused by every Factory.makeJP call below.
        Factory factory = new Factory("MeViewV2.java", MeViewV2.class);
        logoutDialogCall = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.CommonDialog", "", "", "", "void"), 483);
        onClickExecution = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.me.mvp.MeViewV2", "android.view.View", "view",
                "", "void"), 438);
        videoUpgradeDialogCall = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog", "", "", "", "void"), 671);
        upgradeNotSupportDialogCall = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog", "", "", "", "void"), 710);
        wakeWordDialogCall = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog", "", "", "", "void"), 868);
        AppMethodBeat.o(91871);
    }

    // -------------------------------------------------------------------------
    // Setup
    // -------------------------------------------------------------------------

    @Override
    public void attachFragment(MeFragment fragment, View fragmentRootView) {
        // The four fields must be stored before initViews, which reads rootView, meFragment and
        // homeActivity. Registration with HomeActivity and EventBus comes last so that
        // onUnreadCountChanged and the onEvent handlers cannot run before the views they update
        // have been found.
        AppMethodBeat.i(91232);
        getPresenter().unregister();
        context = fragmentRootView.getContext();
        rootView = fragmentRootView;
        meFragment = fragment;
        // The cast assumes the fragment is hosted by HomeActivity; any other host makes it throw
        // ClassCastException here.
        homeActivity = (HomeActivity) meFragment.getActivity();
        initViews();
        // Runs after initViews because it pads the ll_content view inside rootView.
        adjustStatusBarPadding();
        homeActivity.addUnreadListener(this);
        EventBus.getDefault().register(this);
        AppMethodBeat.o(91232);
    }

    /**
     * For two hard-coded brand and model matches, compared in lower case, this turns on immersive
     * status bar mode and shifts the content up by the status bar height with a negative top
     * padding; all other devices are left unchanged. For example, a 72 px status bar gives
     * ll_content a top padding of -72. Any exception, such as a missing ll_content view, is
     * printed and ignored, so the screen still opens without the adjustment.
     */
    private void adjustStatusBarPadding() {
        AppMethodBeat.i(91233);
        try {
            if ("oppo".equals(Build.BRAND.toLowerCase()) && Build.MODEL.toLowerCase().contains("r9tm")) {
                StatusBarUtil.setImmersive(homeActivity, true);
                rootView.findViewById(R.id.ll_content)
                        .setPadding(0, -getStatusBarHeight(), 0, 0);
            }
            if ("vivo".equals(Build.BRAND.toLowerCase()) && Build.MODEL.toLowerCase().contains("x7")) {
                StatusBarUtil.setImmersive(homeActivity, true);
                rootView.findViewById(R.id.ll_content)
                        .setPadding(0, -getStatusBarHeight(), 0, 0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        AppMethodBeat.o(91233);
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0 when no
     * such resource exists, and in that case the method returns 0, which makes the padding change
     * a no-op.
     */
    private int getStatusBarHeight() {
        AppMethodBeat.i(91234);
        int statusBarHeight = 0;
        int resourceId = rootView.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = rootView.getResources().getDimensionPixelSize(resourceId);
        }
        AppMethodBeat.o(91234);
        return statusBarHeight;
    }

    @Override
    public void destroy() {
        AppMethodBeat.i(91235);
        super.destroy();
        // Undoes the addUnreadListener call from attachFragment, so HomeActivity stops pushing
        // counts into views that are being torn down.
        homeActivity.removeUnreadListener(this);
        AppMethodBeat.o(91235);
    }

    private void initViews() {
        AppMethodBeat.i(91236);
        unreadCountView = rootView.findViewById(R.id.tv_unread_count);
        avatarView      = rootView.findViewById(R.id.iv_avatar);
        vipFlagView     = rootView.findViewById(R.id.iv_vip_flag);
        scanView        = rootView.findViewById(R.id.iv_scan);
        nameView        = rootView.findViewById(R.id.tv_name);
        levelView       = rootView.findViewById(R.id.iv_level);

        // Each grid cell is inflated from layout_homepage_me_item and bound from settingItems,
        // which is still empty at this point and is first filled by refreshPlaceholderVisibility
        // further down.
        settingItemAdapter = new MeSettingItemAdapter(R.layout.layout_homepage_me_item, settingItems);
        // Four spans per row. refreshSettingItems adds at most seven entries, so the grid shows at
        // most two rows: 4 cells, then 3.
        GridLayoutManager layoutManager = new GridLayoutManager(
                homeActivity, 4, GridLayoutManager.VERTICAL, false);
        settingRecyclerView = rootView.findViewById(R.id.rv_user_setting);
        settingRecyclerView.setLayoutManager(layoutManager);
        settingRecyclerView.setAdapter(settingItemAdapter);
        // The grid does not take part in nested scrolling with its parent.
        settingRecyclerView.setNestedScrollingEnabled(false);
        settingItemAdapter.setOnItemClickListener(this);

        placeOneView    = rootView.findViewById(R.id.tv_place_one);
        xmChildrenView  = rootView.findViewById(R.id.tv_xm_children);
        tabLayout       = rootView.findViewById(R.id.tl_tab);

        deviceListAdapter = new DeviceListAdapter(meFragment);
        speakerViewPager  = rootView.findViewById(R.id.vp_speaker_list);
        // The adapter holds the MeFragment and receives its speaker list only later, through
        // updateSpeakerList in showDevices.
        speakerViewPager.setAdapter(deviceListAdapter);
        // With the default limit, pages outside the visible one are kept only by the
        // RecyclerView's normal caching.
        speakerViewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        // Page changes are reported to a PageChangeListener that holds a reference to this view.
        speakerViewPager.registerOnPageChangeCallback(new PageChangeListener(this));

        // Fills the grid through refreshSettingItems and sets the two placeholder views before any
        // presenter data arrives.
        refreshPlaceholderVisibility();
        // Shows the default avatar until setAvatar supplies a URL.
        ImageLoader.loadCircleImage(R.drawable.pic_default_avatar, avatarView);

        // Every id bound here must exist in the inflated layout; otherwise findViewById returns
        // null and bindClickListener throws NullPointerException.
        bindClickListener(R.id.rl_user_info);
        bindClickListener(R.id.iv_scan);
        bindClickListener(R.id.tv_right);
        bindClickListener(R.id.view_logout);
        bindClickListener(R.id.iv_level);
        bindClickListener(R.id.view_accounts_favorites);
        bindClickListener(R.id.view_accounts_help);
        bindClickListener(R.id.view_feedback);
        bindClickListener(R.id.view_contact_us);
        bindClickListener(R.id.tv_me_subscribe);
        bindClickListener(R.id.tv_personal_service);
        bindClickListener(R.id.tv_xm_children);
        // These four ids are cast to CommonItemView in bindCommonItemListener, so their views must
        // be of that type; they report through onCommonItemClick rather than onClick.
        bindCommonItemListener(R.id.view_box_setting);
        bindCommonItemListener(R.id.view_add_device);
        bindCommonItemListener(R.id.view_test_guide);
        bindCommonItemListener(R.id.view_trace_debug);
        AppMethodBeat.o(91236);
    }

    /**
     * Rebuilds the grid in a fixed order: the add-devices entry, then exactly one alarm entry
     * chosen by the system mode, then each optional entry that MeSettingItems enables. For
     * example, on the new system with only the hourly alarm and video call enabled, the list
     * becomes addDevices, smokedWithAlarm, nowTimeAlarm, videoCall. Because the alarm entry always
     * sits at position 1, refreshSecondItem can rebind just that cell.
     */
    void refreshSettingItems() {
        AppMethodBeat.i(91240);
        settingItems.clear();
        settingItems.add(MeSettingItems.addDevices);
        if (OrionSpeakerMode.isNewSystem()) {
            settingItems.add(MeSettingItems.smokedWithAlarm);
        } else {
            settingItems.add(MeSettingItems.myAlarm);
        }
        if (MeSettingItems.getInstance().isShowEveryHourAlarm()) {
            settingItems.add(MeSettingItems.nowTimeAlarm);
        }
        if (MeSettingItems.getInstance().isShowCustomWakeupWord()) {
            settingItems.add(MeSettingItems.customWakeupWord);
        }
        if (MeSettingItems.getInstance().isShowSmartHome()) {
            settingItems.add(MeSettingItems.smartHome);
        }
        if (MeSettingItems.getInstance().isShowAvoidWakeup()) {
            settingItems.add(MeSettingItems.avoidWakeupMode);
        }
        if (MeSettingItems.getInstance().isShowVideoCall()) {
            settingItems.add(MeSettingItems.videoCall);
        }
        // A full notify is used because the number of entries can change between rebuilds.
        settingItemAdapter.notifyDataSetChanged();
        AppMethodBeat.o(91240);
    }

    void refreshSecondItem() {
        AppMethodBeat.i(91247);
        // Rebinds only position 1, the alarm entry placed there by refreshSettingItems, and only
        // when the adapter data holds at least two entries, so that notifyItemChanged never
        // receives an out-of-range index.
        if (settingItemAdapter.getData() != null
                && settingItemAdapter.getData().size() >= 2) {
            settingItemAdapter.notifyItemChanged(1);
        }
        AppMethodBeat.o(91247);
    }

    // -------------------------------------------------------------------------
    // Private helpers
    // -------------------------------------------------------------------------

    final void refreshPlaceholderVisibility() {
        // Rebuilds the grid and then shows exactly one of the two header slots. When the children
        // entry is shown, the placeholder is GONE and frees its space; otherwise the placeholder
        // is INVISIBLE, so it still takes up its space while the children entry is removed from
        // the layout.
        AppMethodBeat.i(91239);
        refreshSettingItems();
        if (MeSettingItems.getInstance().isShowParentChildHima()) {
            xmChildrenView.setVisibility(View.VISIBLE);
            placeOneView.setVisibility(View.GONE);
        } else {
            xmChildrenView.setVisibility(View.GONE);
            placeOneView.setVisibility(View.INVISIBLE);
        }
        AppMethodBeat.o(91239);
    }

    private void bindClickListener(int resId) {
        AppMethodBeat.i(91368);
        // Throws NullPointerException if resId is not in rootView.
        this.rootView.findViewById(resId).setOnClickListener(this);
        AppMethodBeat.o(91368);
    }

    private void bindCommonItemListener(int resId) {
        AppMethodBeat.i(91369);
        ((CommonItemView) this.rootView.findViewById(resId)).setItemClickListener(this);
        AppMethodBeat.o(91369);
    }

    private void startScanner() {
        AppMethodBeat.i(91482);
        ScannerActivity.startIntent(this.homeActivity, "", true);
        AppMethodBeat.o(91482);
    }

    /**
     * Only a known offline status blocks the flow here: a null last status falls through, unlike
     * in checkVideoCall. When the speaker supports wake words, WakeWordFragment opens in a
     * container activity. Otherwise a not-supported dialog is built; if the speaker supports
     * upgrading, its message changes, the left button becomes cancel and the right button gets the
     * upgrade text and UpgradeClickListener.
     */
    private void onWakeWordClick() {
        AppMethodBeat.i(91471);
        SpeakerStatus status = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        if (status != null && !status.isNetworOk()) {
            ToastUtil.showToast(homeActivity
                    .getString(R.string.web_text_box_not_online));
            AppMethodBeat.o(91471);
            return;
        }
        if (homeActivity == null) {
            AppMethodBeat.o(91471);
            return;
        }
        if (SepeakerSupportUtils.isSpeakerSupportWakeWord()) {
            Intent intent = ContainsFragmentActivity.getStartIntent(
                    homeActivity,
                    WakeWordFragment.class,
                    homeActivity.getString(R.string.orion_sdk_wake_word_title),
                    false);
            // Extra flag added to the container intent before it is started.
            intent.putExtra("mini_player_bottom_margin", true);
            homeActivity.startActivity(intent);
        } else {
            String title = BaseApp.mContext.getResources()
                    .getString(R.string.dialog_text_inverse_control_version_compare_not_support_title);
            String message = BaseApp.mContext.getString(
                    R.string.dialog_text_inverse_control_version_compare_not_support);
            String leftText = BaseApp.mContext.getString(R.string.orion_sdk_confirm);
            // Stays empty unless the upgrade branch below fills it in.
            String rightText = "";

            if (SepeakerSupportUtils.isSpeakerSupportUpgrade()) {
                message = BaseApp.mContext.getString(
                        R.string.dialog_text_inverse_control_version_compare_not_support_but_upgrade);
                leftText = BaseApp.mContext.getString(R.string.orion_sdk_cancel);
                rightText = BaseApp.mContext.getString(R.string.orion_sdk_click_upgrade);
            }

            try {
                Dialog wakeWordDialog = DialogUtil.createAlertDialog(
                        homeActivity, title, message, rightText,
                        new UpgradeClickListener(this), leftText,
                        new CloseClickListener(this)
                );
                // The join point is built before show and handed to afterDialogShow on both the
                // normal and the throwing path. The throwable is rethrown afterwards; the outer
                // catch then prints exceptions, while errors keep propagating.
                JoinPoint joinPoint = Factory.makeJP(wakeWordDialogCall, this, wakeWordDialog);
                try {
                    wakeWordDialog.show();
                } catch (Throwable th) {
                    PluginAgent.aspectOf().afterDialogShow(joinPoint);
                    AppMethodBeat.o(91471);
                    throw th;
                }
                PluginAgent.aspectOf().afterDialogShow(joinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(91471);
    }

    /**
     * Posts the LogoutTask 200 ms later on a Handler bound to the calling thread's Looper. The
     * no-argument Handler constructor throws on a thread without a Looper, so this must run on a
     * thread such as the main thread, which is where the logout dialog's click arrives.
     */
    public void scheduleReload() {
        AppMethodBeat.i(91428);
        new Handler().postDelayed(new LogoutTask(this), 200L);
        AppMethodBeat.o(91428);
    }

    /**
     * Every click is first reported to PluginAgent with the onClick join point, then
     * AccountManager.checkSpeakerSync runs, before the switch dispatches on the view id. Ids
     * without a case do nothing beyond those two calls.
     */
    @Override
    public void onClick(View view) {AppMethodBeat.i(91383);PluginAgent.aspectOf().onClick(Factory.makeJP(onClickExecution, this, this, view));com.aldazo.evtaria.speakerclient.ui.account.AccountManager.checkSpeakerSync();
        switch (view.getId()) {
            case R.id.iv_scan:
                // Returns early whenever DateTimeUtil.isRepeatWithin(800L) is true, so the scanner
                // is not started for that tap.
                if (DateTimeUtil.isRepeatWithin(800L)) {
                    AppMethodBeat.o(91383);return;
                }
                startScanner();
                break;
            case R.id.iv_level:
                if (DateTimeUtil.isDoubleClick()) {
                    AppMethodBeat.o(91383);return;
                }
                // The report label depends on isVip, so it reflects the last setVip call, or the
                // non-member label if setVip has not been called yet.
                ClickReport.report("我页", "",
                        isVip ? "会员续费" : "开通会员");
                // Prefers the purchase URL stored in preferences; when ByteUtil.isEmpty reports it
                // empty, the fixed EvtariaConstants.vipH5Url is used instead.
                String h5Url = (String) PreferenceFactory.getService()
                        .vipPurchaseUrl().get();
                if (ByteUtil.isEmpty(h5Url)) {
                    h5Url = EvtariaConstants.vipH5Url;
                }
                BaseWebViewFragment.startWebViewActivity(homeActivity, "会员购买", h5Url);
                break;
            case R.id.tv_right:
                Intent feedbackIntent = com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity.getStartIntent(
                        homeActivity,
                        SuggestListFragment.class,
                        homeActivity.getString(R.string.suggest_list_title),
                        true);
                // Sets the SuggestListFragment feedback flag on the intent before it starts.
                SuggestListFragment.putShowFeedback(feedbackIntent, true);
                homeActivity.startActivity(feedbackIntent);
                break;
            case R.id.tv_me_subscribe:
                homeActivity.startActivity(com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity.getStartIntent(
                        homeActivity, SubscribeFragment.class,
                        homeActivity.getResources().getString(R.string.me_subscribe)));
                break;
            case R.id.tv_personal_service:
                homeActivity.startActivity(com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity.getStartIntent(
                        homeActivity, PersonalServiceFragment.class,
                        homeActivity.getString(R.string.personal_service)));
                break;
            case R.id.tv_xm_children:
                homeActivity.startActivity(com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity.getStartIntent(
                        homeActivity, XmChildrenFragment.class,
                        homeActivity.getResources().getString(R.string.menu_xm_children)));
                break;
            case R.id.view_accounts_favorites:
                homeActivity.startActivity(XYContainsFragmentActivity.getStartIntent(
                        homeActivity, OrionFavoritesFragment.class,
                        homeActivity.getString(R.string.orion_sdk_text_title_my_favourite),
                        false, true));
                break;
            case R.id.view_accounts_help:
                homeActivity.startActivity(com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity.getStartIntent(
                        homeActivity, HelpFragment.class,
                        homeActivity.getString(R.string.menu_help)));
                break;
            case R.id.view_contact_us:
                homeActivity.startActivity(com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity.getStartIntent(
                        homeActivity, AboutFragment.class,
                        homeActivity.getString(R.string.menu_contact)));
                break;
            case R.id.view_feedback:
                // A stored feedback mode of 1 opens a Flutter page with a fixed parameter map; any
                // other value opens the native FeedbackFragment.
                int feedbackServer = (Integer) PreferenceFactory.getService()
                        .feedbackMode().get();
                if (feedbackServer == 1) {
                    Map<String, String> params = new HashMap<>();
                    params.put("test1", "v_test1");
                    params.put("test2", "v_test2");
                    FlutterRouter.openPage(homeActivity, "sample://flutterPage", params);
                } else {
                    homeActivity.startActivity(com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity.getStartIntent(
                            homeActivity, FeedbackFragment.class,
                            homeActivity.getString(R.string.menu_feedback), true));
                }
                break;
            case R.id.view_logout:
                // The confirm button calls the presenter's logout, schedules the delayed
                // LogoutTask, and clears speakerListLoaded, so the next showDevices call performs
                // the initial selection again. The cancel button only dismisses the dialog.
                CommonDialog2 logoutDialog = DialogUtils.createTwoButtonDialog(
                        homeActivity, "", "退出账号后将无法使用纠错、购买付费声音等功能，确定要退出吗？",
                        "确定退出",
                        (dialog, which) -> {
                            AppMethodBeat.i(91835);
                            ((MePresenter) getPresenter()).logout();
                            scheduleReload();
                            speakerListLoaded = false;
                            AppMethodBeat.o(91835);
                        },
                        "取消",
                        (dialog, which) -> {
                            AppMethodBeat.i(91833);
                            dialog.dismiss();
                            AppMethodBeat.o(91833);
                        });
                // Colours the negative button red.
                logoutDialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.red);
                // With both outside-touch and back-key cancelling turned off, the dialog closes
                // only through one of its two buttons.
                logoutDialog.setCanceledOnTouchOutside(false);
                logoutDialog.setCancelable(false);
                // The join point reaches afterDialogShow whether show returns or throws, and the
                // throwable is then rethrown.
                JoinPoint joinPoint = Factory.makeJP(logoutDialogCall, this, logoutDialog);
                try {
                    logoutDialog.show();
                } catch (Throwable th) {
                    PluginAgent.aspectOf().afterDialogShow(joinPoint);
                    AppMethodBeat.o(91383);
                    throw th;
                }
                PluginAgent.aspectOf().afterDialogShow(joinPoint);
                break;
        }
        AppMethodBeat.o(91383);
    }

    /**
     * Delivered on the main thread. It jumps the pager to the event position without animation and
     * syncs the tab indicator, using speaker count + 1 tabs, which matches the count set in
     * showDevices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SpeakerSelectEvent event) {
        AppMethodBeat.i(91474);
        speakerViewPager.setCurrentItem(event.position, false);
        tabLayout.setSeleted(com.aldazo.evtaria.speakerclient.ui.account.AccountManager.getSpeakerList().size() + 1,
                event.position);
        AppMethodBeat.o(91474);
    }

    /**
     * Rebuilds the grid and the header slots whenever the setting visibility flags change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MeSettingChangedEvent event) {
        AppMethodBeat.i(91478);
        refreshPlaceholderVisibility();
        AppMethodBeat.o(91478);
    }

    // -------------------------------------------------------------------------
    // HomeActivity.UnreadCountListener
    // -------------------------------------------------------------------------

    @Override
    public void onUnreadCountChanged(int count) {
        AppMethodBeat.i(91435);
        // A zero or negative count hides the badge; a count such as 5 shows it with the text "5".
        if (count <= 0) {
            unreadCountView.setVisibility(View.GONE);
        } else {
            unreadCountView.setVisibility(View.VISIBLE);
            unreadCountView.setText(String.valueOf(count));
        }
        AppMethodBeat.o(91435);
    }

    // -------------------------------------------------------------------------
    // MeView implementation
    // -------------------------------------------------------------------------

    @Override
    public void showLogin() {
        AppMethodBeat.i(91410);
        // Re-runs the presenter's start.
        getPresenter().start();
        AppMethodBeat.o(91410);
    }

    @Override
    public void showDevices(List<SpeakerInfo> speakerList) {
        // Does nothing until initViews has created the adapter and the pager. A null list is
        // treated as empty, and the adapter receives the list on every call. The initial selection
        // happens only while speakerListLoaded is false. For example, with three speakers where
        // the second is current, findSelectedPosition gives 2, so the tabs are set to 4 with index
        // 2 selected, and the pager is later moved to page 2.
        AppMethodBeat.i(91338);
        final int finalSelectedIndex;
        if (deviceListAdapter == null || speakerViewPager == null) {
            AppMethodBeat.o(91338);return;
        }
        List<SpeakerInfo> list = speakerList;
        if (list == null) {
            list = new ArrayList<>();
        }
        XYLogger.i("MeViewV2", "getSpeakerListSuccess: speakerLists=" + GsonSingleton.get().toJson(list));
        deviceListAdapter.updateSpeakerList(list);
        if (!speakerListLoaded) {
            int selectedIndex = findSelectedPosition(list);
            XYLogger.w("MeViewV2", "getSpeakerListSuccess: selectPosition = " + selectedIndex);
            tabLayout.setSeleted(list.size() + 1, selectedIndex);
            finalSelectedIndex = selectedIndex;
            // Posted to the pager so that setCurrentItem runs after the adapter's new data has
            // been applied. Since speakerListLoaded becomes true only inside this runnable, two
            // showDevices calls that arrive before it runs will both schedule a selection.
            speakerViewPager.post(() -> {
                AppMethodBeat.i(91837);
                XYLogger.w("MeViewV2", "setCurrentItem = " + finalSelectedIndex);
                speakerViewPager.setCurrentItem(finalSelectedIndex, false);
                speakerListLoaded = true;
                refreshPlaceholderVisibility();
                AppMethodBeat.o(91837);
            });
        }
        // An empty list always resets the indicator to a single selected tab, whether or not the
        // initial selection has already run.
        if (list.size() == 0) {
            tabLayout.setSeleted(1, 0);
        }
        AppMethodBeat.o(91338);
    }

    @Override
    public void checkSpeakerList(List<SpeakerInfo> speakerList) {
        AppMethodBeat.i(91367);
        // Each call creates a new SpeakerCheckPresenter and hands it the list together with the
        // host activity.
        new SpeakerCheckPresenter().handleDeviceList(speakerList, homeActivity);
        AppMethodBeat.o(91367);
    }

    /**
     * Returns the pager position of the current speaker, which is the list index + 1 because
     * position 0 comes before the speakers. For example, with ids a, b, c and b as
     * Constant.getSpeakerId(), the result is 2. An empty list, a null list or no match returns 0.
     */
    private int findSelectedPosition(List<SpeakerInfo> speakers) {
        AppMethodBeat.i(91363);
        if (speakers == null || speakers.size() == 0) {
            AppMethodBeat.o(91363);
            return 0;
        }
        for (int i = 0; i < speakers.size(); i++) {
            if (speakers.get(i).speakerId.equals(Constant.getSpeakerId())) {
                AppMethodBeat.o(91363);
                return i + 1;
            }
        }
        AppMethodBeat.o(91363);
        return 0;
    }

    @Override
    public void showEmpty() {
        // Shows or hides the scan button from the stored preference and rebinds the alarm cell,
        // then asks the presenter to load devices and to start again.
        AppMethodBeat.i(91245);
        boolean showScan = (Boolean) PreferenceFactory.getService()
                .scanEntryEnabled().get();
        scanView.setVisibility(showScan ? View.VISIBLE : View.GONE);
        refreshSecondItem();
        getPresenter().loadDevices();
        getPresenter().start();
        AppMethodBeat.o(91245);
    }

    @Override
    public void refresh() {
        AppMethodBeat.i(91365);
        getPresenter().loadDevices();
        AppMethodBeat.o(91365);
    }

    @Override
    public void setVip(boolean isVip) {
        AppMethodBeat.i(91426);
        // Stores the flag for the iv_level click, then swaps both the badge icon and the
        // membership button icon to their member or non-member drawables.
        this.isVip = isVip;
        if (isVip) {
            vipFlagView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.mini_ic_vip));
            levelView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.member_renewal));
        } else {
            vipFlagView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.mini_ic_no_vip));
            levelView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.member_receive));
        }
        AppMethodBeat.o(91426);
    }

    @Override
    public void setAvatar(String avatarUrl) {
        AppMethodBeat.i(91415);
        // The loader gets the default avatar drawable along with the URL.
        ImageLoader.loadCircleImage(avatarUrl, R.drawable.pic_default_avatar, avatarView);
        AppMethodBeat.o(91415);
    }

    @Override
    public void setNickname(String name) {
        AppMethodBeat.i(91412);
        this.nameView.setText(name);
        AppMethodBeat.o(91412);
    }

    @Override
    public void onCommonItemClick(CommonItemView view) {
        AppMethodBeat.i(91407);
        // Skips the speaker sync only for the logout id; every other CommonItemView click syncs
        // before the dispatch below.
        if (view.getId() != R.id.view_logout) {
            com.aldazo.evtaria.speakerclient.ui.account.AccountManager.checkSpeakerSync();
        }
        switch (view.getId()) {
            case R.id.view_trace_debug:
                // Opens the trace settings dialog on the host activity.
                XMTraceApi.getInstance().showSettingDialog(homeActivity);
                break;
            case R.id.view_accounts_favorites:
                homeActivity.startActivity(XYContainsFragmentActivity.getStartIntent(
                        homeActivity, OrionFavoritesFragment.class,
                        homeActivity.getString(R.string.orion_sdk_text_title_my_favourite),
                        false, true));
                break;
            case R.id.view_accounts_mode:
                // Opens the scheme only when the fragment's allowClick permits it; otherwise the
                // click is ignored.
                if (meFragment.allowClick()) {
                    SchemeRouter.openScheme("ovs://childmode?source=我页");
                }
                break;
            case R.id.view_add_device:
                homeActivity.startActivity(new Intent(homeActivity, WifiConnectActivity.class));
                break;
            case R.id.view_box_setting:
                homeActivity.startActivity(com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity.getStartIntent(
                        homeActivity, SettingFragment.class,
                        homeActivity.getString(R.string.me_accounts_setting)));
                break;
            case R.id.view_test_guide:
                homeActivity.startActivity(GuideVipActivity.getGuideIntent(homeActivity));
                break;
            default:
                break;
        }
        AppMethodBeat.o(91407);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AppMethodBeat.i(91391);
        // Ignores positions past the end of settingItems, which can happen when a click is
        // delivered for a cell after the list has been rebuilt shorter.
        if(settingItems.size()<=position){
            AppMethodBeat.o(91391);return;
        }
        MeSettingItemModel item = settingItems.get(position);
        // Dispatch uses the entry's item type rather than its position, so the order set by
        // refreshSettingItems does not affect the routing; types without a case do nothing.
        switch (item.getItemType()) {
            case ADD_DEVICE:
                AddDevicesActivity.startIntent(homeActivity, "", false);
                break;
            case MY_ALARM:
                homeActivity.startActivity(XYContainsFragmentActivity.getStartIntent(
                        homeActivity, OrionAccountAlarmFragment.class,
                        homeActivity.getString(R.string.orion_sdk_text_title_my_alarm), false));
                // Clears the stored new-alarm flag after the alarm screen has been launched.
                PreferenceFactory.getService()
                        .showAlarmNewFlag().put(false);
                break;
            case MY_ALARM_SMOKE:
                homeActivity.startActivity(XYContainsFragmentActivity.getStartIntent(
                        homeActivity, OrionAccountAlarmFragment.class,
                        homeActivity.getString(R.string.me_accounts_alarm_smoke), false));
                // Clears the smoke-alarm red dot for the current user, then posts
                // SmokeAlarmReadEvent so that other EventBus subscribers can react.
                Constant.setShowRedSmokeAlarm(Constant.getXmUserId(), false);
                EventBus.getDefault().post(new SmokeAlarmReadEvent());
                break;
            case EVERY_HOUR_ALARM:
                if (meFragment.allowClick()) {
                    SchemeRouter.openScheme("ovs://hourreport?source=我页");
                    ClickReport.report("我页", "", "整点报时");
                }
                break;
            case PERSONALITY_CHANGE:
                // Outside XY mode this shows a toast and returns without opening the personality
                // list.
                if (!OrionSpeakerMode.isModeXy()) {
                    ToastUtils2.showToast("功能开发中，敬请期待");
                    AppMethodBeat.o(91391);return;
                }
                homeActivity.startActivity(XYContainsFragmentActivity.getStartIntent(
                        homeActivity, OrionPersonalityListFragment.class, "人设切换", false));
                PersonalPageViewReport.report(PersonalPageViewReport.switchSource("device"));
                break;
            case CUSTOM_AWAKE:
                // These two speaker modes get a prompt dialog; every other mode goes on to the
                // wake-word check.
                if (OrionSpeakerMode.isModeXYJBL() || OrionSpeakerMode.isModelXYCC()) {
                    DialogHelper.showPromptDialog(homeActivity,
                            homeActivity.getResources().getString(R.string.text_developing));
                } else {
                    onWakeWordClick();
                }
                break;
            case SMART_HOME:
                SchemeRouter.openScheme("ovs://skill/smarthome");
                break;
            case AVOID_AWAKE:
                if (meFragment.allowClick()) {
                    SchemeRouter.openScheme("ovs://minaskfree");
                }
                break;
            case VIDEO_CALL:
                // Returns early while DateTimeUtil.isDoubleClick() reports true, which the same
                // guard below also does for the parent-child entry.
                if (DateTimeUtil.isDoubleClick()) {
                    AppMethodBeat.o(91391);return;
                }
                checkVideoCall(homeActivity);
                break;
            case PARENT_CHILD:
                if (DateTimeUtil.isDoubleClick()) {
                    AppMethodBeat.o(91391);return;
                }
                // The user info is initialised before the web activity launches.
                SmartDeviceInit.initXMLYUserInfo();
                SmartDeviceWebActivity.launch(homeActivity);
                break;
        }
        AppMethodBeat.o(91391);
    }

    /**
     * Stricter than onWakeWordClick: a null status counts as offline here as well. A selected
     * speaker is also required. The nickname, or a fixed fallback text when there is no user info,
     * is passed as the third argument to TrtcManager together with the speaker's serial number and
     * name; RefreshRunnable and StartVideoCallTask are handed over as the two callbacks.
     */
    private void checkVideoCall(Activity activity) {
        AppMethodBeat.i(91395);
        SpeakerStatus status = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        if (status == null || !status.isNetworOk()) {
            ToastUtil.showToast(homeActivity.getString(R.string.me_speaker_offline_content));
            AppMethodBeat.o(91395);
            return;
        }
        final SpeakerInfo speakerInfo = com.aldazo.evtaria.speakerclient.ui.account.AccountManager.getSelectedSpeaker();
        if (speakerInfo == null) {
            ToastUtils2.showToastResource(R.string.feedback_connect_wifi);
            AppMethodBeat.o(91395);
            return;
        }
        UserInfo ximalayaUser = com.aldazo.evtaria.speakerclient.ui.account.AccountManager.getUserInfo();
        String userId = ximalayaUser != null ? ximalayaUser.getNickName() : "未知用户";
        TrtcManager.getInstance().checkSupportVideoCall(
                speakerInfo.sn, speakerInfo.name, userId,
                new RefreshRunnable(this),
                new StartVideoCallTask(this, activity));
        AppMethodBeat.o(91395);
    }

    /**
     * Returns without a dialog while context is still null, that is before attachFragment. Cancel
     * only dismisses; the go-upgrade button dismisses first and then runs openSpeakerUpgrade. The
     * dialog cannot be closed by the back key or an outside touch.
     */
    final void showVideoCallUpgradeDialog() {
        AppMethodBeat.i(91397);
        if (context == null) {
            AppMethodBeat.o(91397);return;
        }
        Dialog videoUpgradeDialog = DialogUtil.createAlertDialog(
                context, R.layout.common_dialog_layout_confirm_right,
                context.getString(R.string.micro_phone_upgrade_tips),
                "当前音箱版本不支持视频通话功能，请前往“我的-检测升级”进行升级",
                context.getString(R.string.orion_sdk_cancel),
                (dialog, which) -> {
                    AppMethodBeat.i(91827);
                    dialog.dismiss();
                    AppMethodBeat.o(91827);
                },
                context.getString(R.string.micro_phone_go_upgrade),
                (dialog, which) -> {
                    AppMethodBeat.i(91488);
                    dialog.dismiss();
                    openSpeakerUpgrade();
                    AppMethodBeat.o(91488);
                });
        videoUpgradeDialog.setCanceledOnTouchOutside(false);
        videoUpgradeDialog.setCancelable(false);
        JoinPoint joinPoint = Factory.makeJP(videoUpgradeDialogCall, this, videoUpgradeDialog);
        try {
            videoUpgradeDialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(91397);
        }
    }

    /**
     * As in onWakeWordClick, only a known offline status stops the flow; a null last status falls
     * through. When SepeakerSupportUtils.isSpeakerSupport("19") is true, SpeakerUpgradeFragment
     * opens in a container activity. Otherwise a not-supported dialog is shown whose right button
     * has empty text and a null listener, while the confirm button uses IgnoreClickListener.
     */
    private void openSpeakerUpgrade() {
        AppMethodBeat.i(91403);
        SpeakerStatus status = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        if (status != null && !status.isNetworOk()) {
            ToastUtil.showToast(context.getString(R.string.me_speaker_offline));
            AppMethodBeat.o(91403);
            return;
        }
        if (homeActivity == null) {
            AppMethodBeat.o(91403);
            return;
        }
        if (SepeakerSupportUtils.isSpeakerSupport("19")) {
            homeActivity.startActivity(ContainsFragmentActivity.getStartIntent(
                    homeActivity, SpeakerUpgradeFragment.class,
                    homeActivity.getString(R.string.upgrade_speaker),
                    false, true, OrionResConfig.isXiaobao()));
        } else {
            try {
                String title = BaseApp.mContext.getResources()
                        .getString(R.string.upgrade_not_stand);
                Dialog notSupportDialog = DialogUtil.createAlertDialog(
                        context, title,
                        BaseApp.mContext.getString(R.string.upgrade_not_stand_detail),
                        "", null,
                        BaseApp.mContext.getString(R.string.orion_sdk_confirm),
                        new IgnoreClickListener(this)
                );
                // Same pattern as the wake-word dialog: afterDialogShow runs on both paths, and
                // the outer catch prints any exception thrown while the dialog is built or shown.
                JoinPoint joinPoint = Factory.makeJP(upgradeNotSupportDialogCall, this, notSupportDialog);
                try {
                    notSupportDialog.show();
                } catch (Throwable th) {
                    PluginAgent.aspectOf().afterDialogShow(joinPoint);
                    AppMethodBeat.o(91403);
                    throw th;
                }
                PluginAgent.aspectOf().afterDialogShow(joinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(91403);
    }
}
