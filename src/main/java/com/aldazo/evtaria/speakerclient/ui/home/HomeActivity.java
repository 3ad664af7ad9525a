/*
 * Runs the app's home screen: a four-page ViewPager (content, VIP, skill, me) with four bottom tab
 * labels whose icon and color follow the selected page. onCreate registers with EventBus and the
 * action manager and binds the keep-alive service, then builds the views; onDestroy undoes each of
 * these. Incoming intents (logout, device setup, "url" scheme extras, push extras) and main-thread
 * EventBus events are routed to tab switches, dialogs, the mini player, the alarm red dot or other
 * screens. Deferred work goes to small task classes that receive this activity, either through
 * Handler.postDelayed on the main thread or through ThreadPoolManager.
 */
package com.aldazo.evtaria.speakerclient.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseActivity;
import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.push.HideMiniPlayerEvent;
import com.aldazo.evtaria.speakerclient.push.AlarmFlagChangedEvent;
import com.aldazo.evtaria.speakerclient.push.OpenUpgradePageEvent;
import com.aldazo.evtaria.speakerclient.push.PushPermissionEvent;
import com.aldazo.evtaria.speakerclient.push.MediaPlayerInfoEvent;
import com.aldazo.evtaria.speakerclient.push.PushNotice;
import com.aldazo.evtaria.speakerclient.push.SerialNumberEvent;
import com.aldazo.evtaria.speakerclient.push.TextValue;
import com.aldazo.evtaria.speakerclient.push.IntValue;
import com.aldazo.evtaria.speakerclient.push.service.PushPassThroughKeepAliveService;
import com.aldazo.evtaria.speakerclient.push.utils.PushUtils;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.account.XYLoginFragment;
import com.aldazo.evtaria.speakerclient.ui.account.feedback.SuggestRepository;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.AddDevicesActivity;
import com.aldazo.evtaria.speakerclient.ui.me.MeFragment;
import com.aldazo.evtaria.speakerclient.ui.me.actions.MeViewV2;
import com.aldazo.evtaria.speakerclient.ui.menu.ContentFragment;
import com.aldazo.evtaria.speakerclient.ui.menu.NewSkillFragment;
import com.aldazo.evtaria.speakerclient.ui.menu.VIPFragment;
import com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.SpeakerUpgradeFragment;
import com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.presenter.UpgradePresenterImpl;
import com.aldazo.evtaria.speakerclient.ui.videocall.videolayout.VideoCallLayoutManager;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.EvtariaConstants;
import com.sdk.orion.ui.baselibrary.base.CookiesModel;
import com.aldazo.evtaria.speakerclient.utils.ThreadPoolManager;
import com.aldazo.evtaria.speakerclient.utils.SchemeRouter;
import com.aldazo.evtaria.speakerclient.utils.StartupTimer;
import com.aldazo.evtaria.speakerclient.utils.AppUtils;
import com.aldazo.evtaria.speakerclient.utils.bean.PushNotificationBean;
import com.aldazo.evtaria.xmlogin.account.LoginManager;
import com.aldazo.evtaria.xmlogin.util.DeviceInfoUtil;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.event.MaskLayerGoneEvent;
import com.sdk.orion.lib.personality.utils.OrionPersonalityUtil;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.infoc.record.SkillModuleReport;
import com.sdk.orion.ui.baselibrary.miniplayer.utils.OrionMiniPlayerUtil;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.EventTag;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ToastUtil;
import com.tencent.liteav.trtcvideocalldemo.TrtcManager;
import com.sylador.ting.android.framework.opensdk.util.SharedPreferencesUtil;
import com.sylador.ting.android.smartdevice.listener.ITingActionListener;
import com.sylador.ting.android.smartdevice.listener.ITingActionManager;
import com.ximalaya.ting.android.xdeviceframework.image.StatusBarUtil2;
import com.aldazo.evtaria.speakerclient.utils.AppInfoUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Assigned in initTitle and given the home title there.
     */
    TextView titleView;
    /**
     * Null until initViewPager runs. EventBus registration in onCreate comes before
     * setContentView, and the logout branch returns before init, so handlers that touch the pager
     * must check for null first.
     */
    ViewPager viewPager;
    static final String TAG = HomeActivity.class.getSimpleName();
    /**
     * 55 dp is converted to pixels once, when the class loads, using the application context;
     * getMiniPlayerBottomMargin returns it. At a density of 2.0 this is roughly 110 px.
     */
    public static final int miniPlayerBottomMargin = DensityUtil.dip2px(SpeakerApp.getAppContext(), 55f);// 全版播放条显示的位置
    /**
     * The two dp values are converted separately and then added, so any rounding in dip2px is
     * applied to each term on its own.
     */
    public static final int miniPlayerFullHeight = DensityUtil.dip2px(SpeakerApp.getAppContext(), 55f) + DensityUtil.dip2px(SpeakerApp.getAppContext(), 57f);
    private TextView contentTab;
    private TextView vipTab;
    private TextView skillTab;
    private TextView meTab;
    /**
     * Shown or hidden only by refreshAlarmDot, which needs initTabs to have assigned it first.
     */
    private ImageView alarmRedDot;

    /**
     * 首页tab类型
     */
    int savedTabIndex;

    /**
     * 首页tab切换
     *
     * @param swithTab
     */
    public void switchTab(int swithTab) {
        // Does nothing before the pager exists. The target index is the page position: 0 content,
        // 1 VIP, 2 skill, 3 me.
        AppMethodBeat.i(85925);
        if (viewPager == null) {
            AppMethodBeat.o(85925);
            return;
        }
        // Moves only when the target differs from the current page; false turns off the scroll
        // animation.
        if (viewPager.getCurrentItem() != swithTab) {
            viewPager.setCurrentItem(swithTab, false);
        }
        if (swithTab == 2 && skillTabPending) {
            // The adapter caches one fragment per position, so getItem(2) returns the same
            // NewSkillFragment on every call and does not build a new one.
            TabPagerAdapter pagerAdapter = (TabPagerAdapter) viewPager.getAdapter();
            NewSkillFragment fragment = (NewSkillFragment) pagerAdapter.getItem(2);
            if (fragment != null && fragment.getCurrentTab() == 1) {
                skillTabPending = false;
                fragment.selectPage(0);
            }
        }
        AppMethodBeat.o(85925);
    }

    /**
     * Set by handleUrlIntent just before switchTab(2); cleared only inside switchTab.
     */
    private boolean skillTabPending;
    /**
     * onDestroy calls unbindService only while this is true. This class itself only ever sets it
     * back to false.
     */
    boolean serviceBound;
    /**
     * Built once in the static initializer. onClick uses it to create the join point handed to the
     * PluginAgent click hook.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    /**
     * Indexed by tab position 0 to 3, in the same order as the adapter pages and the branches of
     * updateTabColors; selectedIcons below uses the same indexing.
     */
    private int[] normalIcons = {R.drawable.ic_content_n, R.drawable.ic_vip_n, R.drawable.ic_function_n, R.drawable.ic_me_n};
    private int[] selectedIcons = {R.drawable.ic_content_c, R.drawable.ic_vip_c, R.drawable.ic_function_c, R.drawable.ic_me_c};
    /**
     * Makes the body of showStartupGuide run at most once for each activity instance.
     */
    private boolean startupChecked = false;
    boolean upgradeTipsShown;

    /**
     * The most recently shown HomeGuideDialog. Its card is hidden before a new one replaces it and
     * when a MaskLayerGoneEvent arrives.
     */
    private HomeGuideDialog smokeAlarmDialog;
    /**
     * Static, so one value is shared by every instance for the life of the process.
     * setMiniPlayerVisible(false) reads it; resetMiniPlayerPending clears it.
     */
    static boolean miniPlayerPending;
    public static void resetMiniPlayerPending() {
        HomeActivity.miniPlayerPending = false;
    }

    /**
     * The dot is visible only when both checks pass: new system mode, and the smoke-alarm flag
     * stored for the current user id. Any other combination hides it.
     */
    private void refreshAlarmDot() {
        AppMethodBeat.i(85932);
        if (OrionSpeakerMode.isNewSystem() && Constant.getShowRedSmokeAlarm(Constant.getXmUserId())) {//只对新系统的控制语言Ap有影响。
            alarmRedDot.setVisibility(View.VISIBLE);
        } else {
            alarmRedDot.setVisibility(View.GONE);
        }
        AppMethodBeat.o(85932);
    }

    /**
     * Holds this activity. The same instance is passed to bindService in onCreate and to
     * unbindService in onDestroy, which lets the unbind match the bind.
     */
    private ServiceConnection keepAliveConnection = new BoundServiceConnection(this);

    /**
     * 首页tab切换内容适配器
     */
    private static class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Static nested class, so it keeps no implicit reference to the activity. Each page
         * fragment is created the first time it is requested and then kept in these fields.
         */
        private MeFragment meFragment;
        private NewSkillFragment skillFragment;
        private ContentFragment contentFragment;
        private VIPFragment vipFragment;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Maps position 0 to content, 1 to VIP and 3 to me. Position 2, and any other value,
            // falls into the last branch and returns the skill fragment. For example, the first
            // getItem(2) creates a NewSkillFragment and later calls return that same object.
            AppMethodBeat.i(85804);
            Fragment fragment;
            if (position == 3) {
                if (meFragment == null) {
                    meFragment = new MeFragment();
                }
                fragment = meFragment;
            } else if (position == 0) {
                if (contentFragment == null) {
                    contentFragment = new ContentFragment();
                }
                fragment = contentFragment;
            } else if (position == 1) {
                if (vipFragment == null) {
                    vipFragment = new VIPFragment();
                }
                fragment = vipFragment;
            } else {
                if (skillFragment == null) {
                    skillFragment = new NewSkillFragment();
                }
                fragment = skillFragment;
            }
            AppMethodBeat.o(85804);
            return fragment;
        }

        @Override
        public int getCount() {
            // Must stay equal to the number of tab views and icon entries; updateTabColors and
            // onClick assume positions 0 to 3.
            return 4;
        }
    }

    /**
     * Cleared the first time the window gains focus, so the push extras of the launch intent are
     * handled only once there.
     */
    private boolean firstFocus = true;

    public HomeActivity() {
        AppMethodBeat.i(85829);
        AppMethodBeat.o(85829);
    }

    /**
     * Final, so the same listener is registered in onCreate and unregistered in onDestroy.
     */
    private final ITingActionListener actionListener = new QRCodeListener(this);

    /**
     * 初始化
     */
    private void init() {
        // Builds the views on the main thread first, then loads user info on the thread pool, so
        // the UI already exists before that task runs.
        AppMethodBeat.i(85866);
        initView();
        ThreadPoolManager.getInstance().execute(new InitUserInfoTask(this));
        AppMethodBeat.o(85866);
    }

    /**
     * 初始化tab
     */
    private void initView() {
        // Order matters here. initTabs must run before initViewPager, because initViewPager calls
        // updateTabColors(0), which uses the tab views.
        AppMethodBeat.i(85868);
        initSplash();
        initTitle();
        initTabs();
        initViewPager();
        initPlaceholder();
        AppMethodBeat.o(85868);
    }

    void initPlaceholder() {
    }

    /**
     * 同步 cookie
     */
    final void syncCookies() {
        // Returns without writing when nobody is logged in, which leaves any cookie JSON stored
        // earlier in place. Otherwise it builds three key/value pairs (device, remember-me,
        // token), each key prefixed with EvtariaConstants.defaultValue.
        AppMethodBeat.i(85982);
        if (!LoginManager.isLoggedIn()) {
            AppMethodBeat.o(85982);
            return;
        }
        String deviceToken = DeviceInfoUtil.getDeviceToken(SpeakerApp.getAppContext());
        String versionName = AppInfoUtil.getVersionName(SpeakerApp.getAppContext());
        CookiesModel cookies = new CookiesModel();
        cookies.setDevice_key(EvtariaConstants.defaultValue + "&_device");
        // The value has the form "android&" + device token + "&" + version name, with the fields
        // joined by '&'.
        cookies.setDevice_value("android&" + deviceToken + "&" + versionName);
        cookies.setPath("/");
        cookies.setDomain("ximalaya.com");
        cookies.setRemeber_me_key(EvtariaConstants.defaultValue + "&remember_me");
        cookies.setRemeber_me_value("y");
        cookies.setToken_key(EvtariaConstants.defaultValue + "&_token");
        cookies.setToken_value(LoginManager.getUidAndToken());
        // Stores the whole model as one Gson JSON string, replacing the earlier value.
        PreferenceFactory.getService().mainSiteCookie().put(new Gson().toJson(cookies));
        AppMethodBeat.o(85982);
    }

    final void loginTrtc() {
        // Logs in to TrtcManager only when the account's speaker list includes a device with a
        // screen; otherwise it only logs. onNewIntent calls it on every new intent.
        AppMethodBeat.i(85840);
        if (AccountManager.hasScreenSpeaker()) {//判断音箱列表是否有带屏设备
            AppLogger.debug(TAG, "handleTrtcVideoInit() -> 音箱列表包含带屏, 登录IM");
            TrtcManager.getInstance().login();
        } else {
            AppLogger.debug(TAG, "handleTrtcVideoInit() -> 音箱列表不包含带屏");
        }
        AppMethodBeat.o(85840);
    }

    /**
     * 初始化底部tab按钮
     */
    void initTabs() {
        // Sends clicks on all four tabs to onClick. The ShowHomeTask posted here runs on the main
        // thread 200 ms later, after the views are in place.
        AppMethodBeat.i(85880);
        contentTab = (TextView) findView(R.id.tv_content);
        vipTab = (TextView) findView(R.id.tv_vip);
        skillTab = (TextView) findView(R.id.tv_skill);
        meTab = (TextView) findView(R.id.tv_me);
        alarmRedDot = (ImageView) findView(R.id.tv_unread_alarm_point);
        contentTab.setOnClickListener(this);
        vipTab.setOnClickListener(this);
        skillTab.setOnClickListener(this);
        meTab.setOnClickListener(this);
        new Handler().postDelayed(new ShowHomeTask(this), 200);
        AppMethodBeat.o(85880);
    }

    /**
     * 欢迎页
     */
    void initSplash() {
        // With the param_from_splash extra set to true, the splash background stays visible and
        // ShowViewTask swaps the views after 500 ms. A missing extra counts as false, and the swap
        // then happens at once.
        AppMethodBeat.i(85878);
        View mSplashBg = findViewById(R.id.splash_bg);
        View mHomeContentView = findViewById(R.id.ll_content);
        if (getIntent() != null && getIntent().getBooleanExtra("param_from_splash", false)) {
            new Handler().postDelayed(new ShowViewTask(this, mSplashBg, mHomeContentView), 500);
        } else {
            mSplashBg.setVisibility(View.GONE);
            mHomeContentView.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(85878);
    }

    /**
     * 初始化title
     */
    private void initTitle() {
        // Hides the left title button and sets the home title text.
        AppMethodBeat.i(85872);
        findView(R.id.iv_left).setVisibility(View.GONE);
        titleView = (TextView) findView(R.id.tv_title);
        titleView.setText(R.string.home_app);
        AppMethodBeat.o(85872);
    }

    /**
     * 初始化 fragmentpager
     */
    final void initViewPager() {
        // An offscreen limit of 3 with 4 pages keeps every page alive whichever one is current, so
        // switching tabs does not destroy fragments. The pager starts at page 0, so the tabs are
        // painted for index 0 here; later page changes go through PageChangeListener.
        AppMethodBeat.i(85882);
        viewPager = (ViewPager) findView(R.id.vp);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        updateTabColors(0);
        AppMethodBeat.o(85882);
    }

    /**
     * 检查性格
     */
    final void checkPersonality() {
        // Calls OrionPersonalityUtil.getCurrentPersonality.
        AppMethodBeat.i(85907);
        OrionPersonalityUtil.getCurrentPersonality();
        if (!TextUtils.isEmpty(AccountManager.getNickName())) {
            AppMethodBeat.o(85907);
            return;
        }
        AppMethodBeat.o(85907);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVideoCallPushData(PushNotice data) {
        // Delivered on the main thread. Notices with an empty id or no notice data are ignored.
        // Only "xyos.push.calling" opens the video-call layout, in its called mode; any other id
        // does nothing.
        AppMethodBeat.i(85852);
        String noticeId = data.noticeId;
        PushNotificationBean.DataBean.NoticeDataBean bean = data.noticeData;
        if (TextUtils.isEmpty(noticeId) || bean == null) {
            AppMethodBeat.o(85852);
            return;
        }
        switch (noticeId) {
            case "xyos.push.calling":
                VideoCallLayoutManager.getInstance().show(this, "show_type_called", bean);
                break;
        }
        AppMethodBeat.o(85852);
    }

    /**
     * token过期处理
     */
    private void handleTokenInvalid() {
        // Logout runs 200 ms later through LogoutTask. Clearing speakerListLoaded makes the
        // speaker list load again on next use.
        AppMethodBeat.i(85984);
        new Handler().postDelayed(new LogoutTask(this), 200);
        MeViewV2.speakerListLoaded = false;
        AppMethodBeat.o(85984);
    }

    /**
     * 升级成功弹窗
     */
    private void showUpgradeSuccessDialog() {
        // The dialog is attached to the app's current foreground activity, which may not be this
        // one; with no current activity nothing is shown. Any exception is printed and swallowed.
        AppMethodBeat.i(85978);
        Activity activity = SpeakerApp.getSpeakerApp().getCurrentActivity();
        try {
            if (activity != null) {
                Dialog dialog = DialogUtil.createAlertDialog(activity,
                        BaseApp.mContext.getResources().getString(R.string.speaker_upgrade_warm_tips),
                        BaseApp.mContext.getString(R.string.speaker_upgrade_success),
                        "",
                        null,
                        BaseApp.mContext.getString(R.string.speaker_upgrade_success_ok), new DialogNoOpListener(this));
                // The join point is built before show, and afterDialogShow sits in finally, so the
                // PluginAgent hook runs even when show throws.
                JoinPoint joinPoint = Factory.makeJP(commonDialogJoinPoint, this, dialog);
                try {
                    dialog.show();
                } finally {
                    PluginAgent.aspectOf().afterDialogShow(joinPoint);
                }
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        AppMethodBeat.o(85978);
    }

    /**
     * 打开升级页
     */
    private void openUpgradePage() {
        // Opens the container activity that hosts SpeakerUpgradeFragment, passing the upgrade
        // title and the OrionResConfig.isXiaobao() flag.
        AppMethodBeat.i(85986);
        startActivity(ContainsFragmentActivity.getStartIntent(HomeActivity.this,
                SpeakerUpgradeFragment.class, getString(R.string.upgrade_speaker), false, true, OrionResConfig.isXiaobao()));
        AppMethodBeat.o(85986);
    }

    @Override
    protected int getMiniPlayerBottomMargin() {
        // Supplies the 55 dp margin from the static field to the base class.
        return miniPlayerBottomMargin;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageStickyEvent(EventTag.EventArousal arousal) {
        AppMethodBeat.i(85919);
        SchemeRouter.openScheme(arousal.urlArousal);
        AppMethodBeat.o(85919);
    }

    /**
     * 未读数变化回调
     */
    public interface UnreadCountListener {
        /**
         * Receives the unread suggestion count each time checkSuggestUnread succeeds.
         */
        void onUnreadCountChanged(int unreadCount);
    }

    /**
     * Plain list kept in insertion order; checkSuggestUnread notifies listeners in that order.
     */
    private List<UnreadCountListener> unreadListeners = new ArrayList<>();

    /**
     * 添加未读数监听
     *
     * @param listener
     */
    public void addUnreadListener(UnreadCountListener listener) {
        // Uses equals through contains, so adding a listener that is already present does nothing.
        AppMethodBeat.i(85946);
        if (!unreadListeners.contains(listener)) {
            unreadListeners.add(listener);
        }
        AppMethodBeat.o(85946);
    }

    /**
     * 移除未读数监听
     *
     * @param listener
     */
    public void removeUnreadListener(UnreadCountListener listener) {
        AppMethodBeat.i(85948);
        // Removing a listener that is not registered does nothing.
        if (unreadListeners.contains(listener)) {
            unreadListeners.remove(listener);
        }
        AppMethodBeat.o(85948);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeAlarmRedFlagStatusEvent() {
        AppMethodBeat.i(85933);
        refreshAlarmDot();
        AppMethodBeat.o(85933);
    }

    @Override
    public void onClick(View v) {
        // The join point is created and reported to PluginAgent before routing, so every click is
        // recorded whichever tab it opens. The skill tab also requests the home cover. Any id not
        // listed falls to the skill page.
        AppMethodBeat.i(85897);
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        switch (v.getId()) {
            case R.id.tv_content:
                switchTab(0);
                break;
            case R.id.tv_vip:
                switchTab(1);
                break;
            case R.id.tv_skill:
                switchTab(2);
                fetchHomeCover();
                break;
            case R.id.tv_me:
                switchTab(3);
                break;
            default:
                switchTab(2);
        }
        AppMethodBeat.o(85897);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // EventBus and the action listener are registered before the logout check, so the logout
        // branch leaves them registered until onDestroy removes them.
        AppMethodBeat.i(85838);
        AppMethodBeat.create(this);
        StartupTimer.logElapsed("SplashActivity finish -- HomeActivity onCreate start");
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ITingActionManager.INSTANCE.registerActionListener(actionListener);

        // A missing "logout" extra reads as false. When it is true, change_environment picks
        // between the two login intents, the activity finishes and returns before any layout or
        // service work.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getBoolean("logout")) {
            boolean isChangeEnv = getIntent().getExtras().getBoolean("change_environment");
            if (isChangeEnv) {
                startActivity(com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity.buildStartIntent(activity, XYLoginFragment.class, null, true, false, true, true));
            } else {
                startActivity(com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity.getStartIntent(activity, XYLoginFragment.class, null, true));
            }
            finish();
            AppMethodBeat.o(85838);
            return;
        }

        // Set on the window before setContentView inflates the layout.
        StatusBarUtil2.setStatusBarTranslucent(getWindow(), true);

        setContentView(R.layout.activity_home);
        init();
        OrionMiniPlayerUtil.setShowEnabled(true);

        ThreadPoolManager.getInstance().execute(new ServiceStopTask(this));
        // Resets the persisted guard, so the first TokenInvalidLogout event after this creation is
        // handled again.
        PreferenceFactory.getService().tokenInvalidHandled().put(false);

        // BIND_AUTO_CREATE starts the keep-alive service if it is not running.
        bindService(new Intent(HomeActivity.this, PushPassThroughKeepAliveService.class), keepAliveConnection, Context.BIND_AUTO_CREATE);
        AppUtils.checkMobileRegistration();
        fetchAppClientSecret();

        // Intent handling is delayed 150 ms, after init has built the pager and tabs.
        new Handler().postDelayed(new IntentHandlerTask(this), 150);
        ThreadPoolManager.getInstance().execute(new PushRegisterTask(this));
        StartupTimer.logElapsed("HomeActivity onCreate end");
        AppMethodBeat.o(85838);
    }

    /**
     * 更新tab状态
     *
     * @param index
     */
    void updateTabColors(int index) {
        // Each tab gets its selected icon and the theme color when index equals its position,
        // otherwise its normal icon and gray. The icon is set as the top drawable. For index 2
        // only skillTab is highlighted; an index outside 0 to 3 leaves all four gray.
        AppMethodBeat.i(85892);
        int mainColor = ContextCompat.getColor(this, R.color.main_theme_color);
        int grayColor = ContextCompat.getColor(this, R.color.color_999999);
        contentTab.setCompoundDrawablesWithIntrinsicBounds(0, index == 0 ? selectedIcons[0] : normalIcons[0], 0, 0);
        contentTab.setTextColor(index == 0 ? mainColor : grayColor);
        vipTab.setCompoundDrawablesWithIntrinsicBounds(0, index == 1 ? selectedIcons[1] : normalIcons[1], 0, 0);
        vipTab.setTextColor(index == 1 ? mainColor : grayColor);
        skillTab.setCompoundDrawablesWithIntrinsicBounds(0, index == 2 ? selectedIcons[2] : normalIcons[2], 0, 0);
        skillTab.setTextColor(index == 2 ? mainColor : grayColor);
        meTab.setCompoundDrawablesWithIntrinsicBounds(0, index == 3 ? selectedIcons[3] : normalIcons[3], 0, 0);
        meTab.setTextColor(index == 3 ? mainColor : grayColor);
        AppMethodBeat.o(85892);
    }

    @Override
    protected void onDestroy() {
        // Unbinding happens only while serviceBound is true, and the flag is cleared afterwards,
        // so a second call cannot unbind the same connection twice.
        AppMethodBeat.i(85845);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ITingActionManager.INSTANCE.unregisterActionListener(actionListener);
        if(serviceBound){
            unbindService(keepAliveConnection);
            serviceBound = false;
        }
        AppMethodBeat.o(85845);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        AppMethodBeat.i(85844);
        // Adds nothing to the base implementation.
        super.onSaveInstanceState(outState);
        AppMethodBeat.o(85844);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MediaPlayerInfoEvent event) {
        AppMethodBeat.i(85847);
        fetchHomeCover();
        AppMethodBeat.o(85847);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the whole task to the background instead of finishing, so the activity and
        // its pages survive. The true return consumes the key. With false as the argument,
        // moveTaskToBack acts only when this activity is the root of its task, and its result is
        // just logged. Other keys go to the base class.
        AppMethodBeat.i(85940);
        AppLogger.debug("log_home_back", "keyCode : " + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppLogger.debug("log_home_back", "before moveTaskToBack");
            boolean moveTaskResult = moveTaskToBack(false);
            AppLogger.debug("log_home_back", "after moveTaskToBack & result : " + moveTaskResult);
            AppMethodBeat.o(85940);
            return true;
        } else {
            AppLogger.debug("log_home_back", "execute super");
            boolean retVal = super.onKeyDown(keyCode, event);
            AppMethodBeat.o(85940);
            return retVal;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent comes first, so getIntent in this method and later ones returns the new
        // intent. The four extras are tested in priority order and at most one branch runs.
        AppMethodBeat.i(85915);
        super.onNewIntent(intent);
        setIntent(intent);
        loginTrtc();
        if(intent != null && intent.getBooleanExtra("logout", false)) {
            boolean isChangeEnv = getIntent().getExtras().getBoolean("change_environment");
            if (isChangeEnv) {
                startActivity(com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity.buildStartIntent(activity, XYLoginFragment.class, null, true, false, true, true));
            } else {
                startActivity(com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity.getStartIntent(activity, XYLoginFragment.class, null, true));
            }
            finish();
        }else if(intent != null && intent.getBooleanExtra("connect_wifi", false)){
            // In the two listed pairs of speaker modes, a toast is shown and the method returns
            // early, which also skips url handling and push processing below.
            if (OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isModeHomeMobile()) {
                ToastUtil.showToast("当前音箱，请在和家亲 app 上进行配置");
                AppMethodBeat.o(85915);
                return;
            } else if (OrionSpeakerMode.isModeNanoUnicom() || OrionSpeakerMode.isModeHomeUnicom()) {
                ToastUtil.showToast("当前音箱，请在智慧沃家 app 上进行配置");
                AppMethodBeat.o(85915);
                return;
            }
            // For other modes it opens the add-devices page from the home entry point and
            // finishes.
            AddDevicesActivity.startIntent(activity, "from_page_home", false);
            finish();
        }else if(intent != null && intent.getBooleanExtra("from_connect_wifi", false)){
            MeViewV2.speakerListLoaded = false;
        }else if(intent != null && intent.getBooleanExtra("show_skill_tab", false)){
            // Jumps to the skill page without animation and resets the skill fragment to inner
            // page 0.
            viewPager.setCurrentItem(2, false);
            TabPagerAdapter pagerAdapter = (TabPagerAdapter) viewPager.getAdapter();
            NewSkillFragment fragment = (NewSkillFragment) pagerAdapter.getItem(2);
            if(fragment != null){
                fragment.selectPage(0);
            }
        }
        // Runs for every branch except the early returns, including after finish() in the logout
        // branch, because finish does not stop this method.
        handleUrlIntent(intent);

        if (intent != null) {
            // Hands the push payload extras to PushUtils; either extra may be absent.
            PushUtils.onNotificationClicked(this, intent.getStringExtra("MI_PUSH_MESSAGE"), intent.getStringExtra("MI_PUSH_MESSAGE_IM_EXT"));
        }
        AppMethodBeat.o(85915);
    }

    public static Intent getStartIntent(Context mContext) {
        // Builds an explicit intent with no extras, so none of the logout, device setup or url
        // branches apply.
        AppMethodBeat.i(85832);
        Intent intent = new Intent(mContext, HomeActivity.class);
        AppMethodBeat.o(85832);
        return intent;
    }

    /**
     * 获取首页封面历史
     */
    /**
     * The chat guide's tip was dismissed: the home card may now be shown, so the home screen in front
     * fetches it.
     */
    public static void setCasetCardVisvable() {
        Activity current = SpeakerApp.getSpeakerApp().getCurrentActivity();
        if (current instanceof HomeActivity) {
            ((HomeActivity) current).fetchHomeCover();
        }
    }

    void fetchHomeCover() {
        // Asynchronous; the result comes back through HomeCardCallback, which holds this activity.
        // Called from skill tab clicks, media player events and setCasetCardVisvable.
        AppMethodBeat.i(85904);
        OrionClient.getInstance().homeCoverHistory(new HomeCardCallback(this));
        AppMethodBeat.o(85904);
    }

    /**
     * 处理链接
     *
     * @param intent
     */
    void handleUrlIntent(Intent intent) {
        AppMethodBeat.i(85923);
        if (intent != null && intent.getStringExtra("url") != null && intent.getStringExtra("url").equals("ovs://content")) {
            switchTab(0);
        } else if (intent != null && intent.getStringExtra("url") != null && intent.getStringExtra("url").equals("ovs://vip")) {
            switchTab(1);
        } else if (intent != null && intent.getStringExtra("url") != null && intent.getStringExtra("url").equals("ovs://chat")) {
            SchemeRouter.openScheme("ovs://chat");
        } else if (intent != null && intent.getStringExtra("url") != null && intent.getStringExtra("url").equals("ovs://skill")) {
            skillTabPending = true;
            switchTab(2);
        } else if (intent != null && intent.getStringExtra("url") != null && intent.getStringExtra("url").equals("ovs://mine")) {
            switchTab(3);
        }

        // Checked separately from the chain above. These two schemes match none of its entries, so
        // for them only showSkillSmartHome runs.
        if(intent != null && intent.getStringExtra("url") != null &&
            (intent.getStringExtra("url").equals("ovs://skill/smarthome") || intent.getStringExtra("url").equals("ovs://smartdevice"))){
            showSkillSmartHome();
        }
        AppMethodBeat.o(85923);
    }

    /**
     * 显示智能家居菜单
     */
    public void showSkillSmartHome(){
        // Moves to the skill page with the one-argument setCurrentItem, selects inner page 1, then
        // reports a page view based on the inner tab the fragment reports.
        AppMethodBeat.i(85927);
        if (viewPager == null) {
            AppMethodBeat.o(85927);
            return;
        }
        if (viewPager.getCurrentItem() != 2) {
            viewPager.setCurrentItem(2);
        }

        TabPagerAdapter pagerAdapter = (TabPagerAdapter) viewPager.getAdapter();
        NewSkillFragment fragment = (NewSkillFragment) pagerAdapter.getItem(2);
        fragment.selectPage(1);
        if(fragment != null){
            if(fragment.getCurrentTab() == 0){
                SkillModuleReport.pageViewOrderReport();
            } else {
                SkillModuleReport.pageViewHouseReport();
            }
        }
        AppMethodBeat.o(85927);
    }

    public void checkSuggestUnread(){
        // Asynchronous. On success every registered listener receives the count; on failure the
        // message is only logged and listeners are not called. onResume calls it each time.
        AppMethodBeat.i(85943);
        SuggestRepository.getInstance().fetchUnreadCount(integer -> {
            AppMethodBeat.i(85989);
            for (UnreadCountListener listener : unreadListeners) {
                listener.onUnreadCountChanged(integer);
            }
            AppMethodBeat.o(85989);
        }, throwable -> {
            AppMethodBeat.i(85988);
            AppLogger.debug(TAG, "checkSuggestUnreadNum failed -> " + throwable.getMessage());
            AppMethodBeat.o(85988);
        });
        AppMethodBeat.o(85943);
    }

    @Override
    protected void onRestart() {
        // When the activity comes back from being stopped, it reports the skill page view again if
        // savedTabIndex is 2. The field starts at 0 and is assigned outside this class's own
        // methods.
        AppMethodBeat.i(85884);
        super.onRestart();
        reportSkillTab(savedTabIndex);
        AppMethodBeat.o(85884);
    }

    @Override
    protected void onResume() {
        // Runs on every resume: uploads the selected speaker, refreshes the unread count and alarm
        // dot, schedules PostInitTask 200 ms later and starts the start-up config check.
        AppMethodBeat.i(85930);
        StartupTimer.logElapsed("HomeActivity onResume start");
        super.onResume();
        AccountManager.uploadSelectedSpeakerOnce();
        checkSuggestUnread();

        refreshAlarmDot();
        
        new Handler().postDelayed(new PostInitTask(this), 200);

        OrionClient.getInstance().checkOnStart(new StartConfigCallback(this));

        // When the stored "grey" int is 1, the whole window is drawn through a hardware layer
        // whose paint has saturation set to 0, which renders it in grayscale.
        if (SharedPreferencesUtil.getInstance(HomeActivity.this).getInt("grey", 0) == 1) {
            View decorView = getWindow().getDecorView();
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
        StartupTimer.logElapsed("HomeActivity onResume end");
        AppMethodBeat.o(85930);

    }

    /**
     * 首次进入时显示引导弹窗
     */
    final void showStartupGuide() {
        // The hard-coded version name uses its own guide flag. On first run it clears the flag and
        // shows the guide; otherwise it calls setMiniPlayerVisible(false). For other versions, the
        // general flag shows the guide and then calls setMiniPlayerVisible(true). Each flag is
        // cleared before the dialog is shown, so a failed show does not repeat the guide.
        AppMethodBeat.i(85938);
        if (startupChecked) {
            AppMethodBeat.o(85938);
            return;
        }
        startupChecked = true;
        if ("2.1.7".equals(AppInfoUtil.getVersionName(this))) {
            if (PreferenceFactory.getService().firstGuideV217().get()) {
                PreferenceFactory.getService().firstGuideV217().put(false);
                showSmokeAlarm(null, true);
            } else {
                setMiniPlayerVisible(false);
            }
        } else if (PreferenceFactory.getService().firstGuide().get()) {
            PreferenceFactory.getService().firstGuide().put(false);
            showSmokeAlarm(null, true);
            setMiniPlayerVisible(true);
        } else {
            setMiniPlayerVisible(false);
        }
        AppMethodBeat.o(85938);
    }

    final void onUpgradeSuccess() {
        // Shows the upgrade success dialog.
        AppMethodBeat.i(85975);
        showUpgradeSuccessDialog();
        AppMethodBeat.o(85975);
    }

    private void fetchAppClientSecret() {
        // The result arrives asynchronously in ClientSecretCallback.
        AppMethodBeat.i(85841);
        // fetch client secret API
        OrionClient.getInstance().getAppClientSecret(new ClientSecretCallback(this));
        AppMethodBeat.o(85841);
    }

    void reportSkillTab(int index) {
        // Only index 2 reports. Inner tab 0 sends the order page view; any other inner tab sends
        // the house page view.
        AppMethodBeat.i(85950);
        if (2 == index) {
            TabPagerAdapter pagerAdapter = (TabPagerAdapter) viewPager.getAdapter();
            NewSkillFragment fragment = (NewSkillFragment) pagerAdapter.getItem(2);
            if (fragment != null) {
                if (fragment.getCurrentTab() == 0) {
                    SkillModuleReport.pageViewOrderReport();
                } else {
                    SkillModuleReport.pageViewHouseReport();
                }
            }
        }
        AppMethodBeat.o(85950);
    }

    public void setMiniPlayerVisible(boolean show) {
        // true calls setMiniPlayerHide. false does so only while miniPlayerPending is set, and
        // then shows the guide dialog first. false with nothing pending does nothing.
        AppMethodBeat.i(85856);
        if (show) {
            setMiniPlayerHide();
        } else if (miniPlayerPending) {
            showSmokeAlarm(null, true);
            setMiniPlayerHide();
        }
        AppMethodBeat.o(85856);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HideMiniPlayerEvent event) {
        // Hides the mini player whenever this event arrives.
        AppMethodBeat.i(85861);
        setMiniPlayerHide();
        AppMethodBeat.o(85861);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(com.sdk.orion.utils.EventTag.TokenInvalidLogout event) {
        //token过期
        AppMethodBeat.i(85865);
        // The persisted flag makes handling happen once per token expiry; repeat events are
        // ignored until onCreate resets it to false.
        if (!PreferenceFactory.getService().tokenInvalidHandled().get()) {
            PreferenceFactory.getService().tokenInvalidHandled().put(true);
            handleTokenInvalid();
        }
        AppMethodBeat.o(85865);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MaskLayerGoneEvent event) {
        // Hides the current guide card, if there is one, and then shows the mini player.
        AppMethodBeat.i(85858);
        if (smokeAlarmDialog != null) {
            smokeAlarmDialog.hideCard();
        }
        setMiniPlayerShow();
        AppMethodBeat.o(85858);
    }

    /**
     * 显示首页弹窗
     *
     * @param sn
     * @param firstTime
     */
    final void showSmokeAlarm(XYSpeakerHistory.ListBean sn, boolean firstTime) {
        // The dialog goes on the current foreground activity. Any earlier dialog's card is hidden
        // before the field is replaced. With no current activity the field keeps its old dialog.
        // The sn argument may be null, as the start-up callers pass, and exceptions are printed
        // and swallowed.
        AppMethodBeat.i(85979);
        Activity activity = SpeakerApp.getSpeakerApp().getCurrentActivity();
        try {
            if (activity != null) {

                if (smokeAlarmDialog != null) {
                    smokeAlarmDialog.hideCard();
                }

                smokeAlarmDialog = new HomeGuideDialog(activity, firstTime, sn);
                // Uses the windows-dialog join point, and afterDialogShow runs in finally as in
                // the upgrade dialog.
                JoinPoint joinPoint = Factory.makeJP(windowsDialogJoinPoint, this, smokeAlarmDialog);
                try {
                    smokeAlarmDialog.show();
                } finally {
                    PluginAgent.aspectOf().afterDialogShow(joinPoint);
                }
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        AppMethodBeat.o(85979);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntValue event) {
        // Refreshes the alarm dot for each IntValue event.
        AppMethodBeat.i(85935);
        refreshAlarmDot();
        AppMethodBeat.o(85935);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlarmFlagChangedEvent event) {
        // Refreshes the alarm dot for each alarm flag change.
        AppMethodBeat.i(85936);
        refreshAlarmDot();
        AppMethodBeat.o(85936);

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SerialNumberEvent event) {
        AppMethodBeat.i(85964);
        UpgradePresenterImpl.saveUserHasClick(event.serialNumber, false);
        new Handler().post(upgradeRunnable);
        AppMethodBeat.o(85964);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushPermissionEvent event) {
        AppMethodBeat.i(85862);
        // Hands the permission check to PushUtils with this activity.
        PushUtils.checkPushPermission(this);
        AppMethodBeat.o(85862);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenUpgradePageEvent event) {
        // Opens the upgrade page for each event.
        AppMethodBeat.i(85966);
        openUpgradePage();
        AppMethodBeat.o(85966);
    }

    /**
     * Field initializers run in the constructor, before onCreate, so the sticky SerialNumberEvent
     * can already post this runnable.
     */
    Runnable upgradeRunnable = new WaitReadyTask(this);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextValue event) {
        // Switches to the content page first. When the pager exists the text is searched at once;
        // otherwise PushMessageTask retries with the same event after 100 ms. A null event only
        // causes the page switch.
        AppMethodBeat.i(85969);
        if (viewPager != null && viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0, false);
        }

        if (event != null) {
            if (viewPager != null) {
                searchContent(event.text);
            } else {
                new Handler().postDelayed(new PushMessageTask(this, event), 100);

            }
        }
        AppMethodBeat.o(85969);
    }

    void searchContent(String query) {
        // Requires viewPager to be non-null. It selects the content fragment's tab whose id
        // matches the query.
        AppMethodBeat.i(85972);
        TabPagerAdapter pagerAdapter = (TabPagerAdapter) viewPager.getAdapter();
        ContentFragment contentFragment = (ContentFragment) pagerAdapter.getItem(0);
        if (contentFragment != null) {
            contentFragment.selectTabById(query);
        }
        AppMethodBeat.o(85972);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Every focus gain logs the start-up timer. Only the first gain processes the push extras
        // of the intent current at that moment; later intents are processed in onNewIntent.
        AppMethodBeat.i(85987);
        StartupTimer.logElapsed("HomeActivity onWindowFocusChanged start");
        super.onWindowFocusChanged(hasFocus);
        StartupTimer.logElapsed("HomeActivity onWindowFocusChanged end");
        if (hasFocus) {
            // 结束启动计时
            StartupTimer.logElapsed("启动耗时");
        }
        if (hasFocus && firstFocus) {
            firstFocus = false;
            if (getIntent() != null) {
                PushUtils.onNotificationClicked(this, getIntent().getStringExtra("MI_PUSH_MESSAGE"), getIntent().getStringExtra("MI_PUSH_MESSAGE_IM_EXT"));
            }
        }
        AppMethodBeat.at(this, hasFocus);
        AppMethodBeat.o(85987);
    }

    private static JoinPoint.StaticPart commonDialogShowJoinPoint;
    /**
     * Used by showUpgradeSuccessDialog to build the dialog-show join point.
     */
    private static JoinPoint.StaticPart commonDialogJoinPoint;
    /**
     * Used by showSmokeAlarm for the guide dialog's show join point.
     */
    private static JoinPoint.StaticPart windowsDialogJoinPoint;

    static {
        // Runs once when the class loads, so the join point parts exist before any instance method
        // uses them.
        AppMethodBeat.i(86010);
        initJoinPoints();
        AppMethodBeat.o(86010);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(86014);
        // All static parts are built from one Factory for this class. Each describes the signature
        // of the method the PluginAgent hook observes, and all instances share them.
        Factory factory = new Factory("HomeActivity.java", HomeActivity.class);
        onClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.home.HomeActivity", "android.view.View", "v", "", "void"), 639);
        commonDialogShowJoinPoint = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1", "show", "com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog", "", "", "", "void"), 1228);
        commonDialogJoinPoint = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1", "show", "com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog", "", "", "", "void"), 1308);
        windowsDialogJoinPoint = factory.makeSJP(JoinPoint.METHOD_CALL, factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.ui.home.WindowsDialogDialog", "", "", "", "void"), 1326);
        AppMethodBeat.o(86014);
    }
}
