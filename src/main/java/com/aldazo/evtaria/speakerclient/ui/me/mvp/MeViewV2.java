/*
 * Drives the "me" page of the home screen as the view half of an MVP pair. It binds the layout's
 * widgets, forwards resume events to the presenter, and applies the presenter's callbacks for
 * nickname, avatar, VIP state, the speaker list and logout. The speaker list feeds a ViewPager
 * whose page index is the list index plus one, with a dot indicator strip kept in step. Click
 * handlers mostly start other screens or deep links and send a report code. init must run before
 * any other method, because it fills every widget field and the activity reference and registers
 * the listener and EventBus subscriber that onDestroy removes.
 */
package com.aldazo.evtaria.speakerclient.ui.me.mvp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.h.n.UnKnownHostError;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.base.XYContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.infoc.MePageReporter;
import com.aldazo.evtaria.speakerclient.infoc.SmartHomeReporter;
import com.aldazo.evtaria.speakerclient.m.cache.ImageLoader;
import com.aldazo.evtaria.speakerclient.pop.CheckSpeakerPop;
import com.aldazo.evtaria.speakerclient.push.EventTag;
import com.aldazo.evtaria.speakerclient.sharedpref.SimpleSharedPref;
import com.aldazo.evtaria.speakerclient.ui.account.AboutFragment;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.account.HelpFragment;
import com.aldazo.evtaria.speakerclient.ui.account.XmlyLoginFragment;
import com.aldazo.evtaria.speakerclient.ui.account.feedback.FeedbackFragment;
import com.aldazo.evtaria.speakerclient.ui.account.feedback.SuggestListFragment;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.AddDevicesActivity;
import com.aldazo.evtaria.speakerclient.ui.connect.WifiConnectActivity;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.ui.me.DeviceListAdapter;
import com.aldazo.evtaria.speakerclient.ui.me.MeFragment;
import com.aldazo.evtaria.speakerclient.ui.newguide.GuideVipActivity;
import com.aldazo.evtaria.speakerclient.ui.setting.SettingFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.TimeUtil;
import com.aldazo.evtaria.speakerclient.utils.DialogUtil;
import com.aldazo.evtaria.speakerclient.utils.JumpUtil;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;
import com.aldazo.evtaria.speakerclient.widget.CommonDialog;
import com.aldazo.evtaria.speakerclient.widget.TabLinearLayout;
import com.aldazo.evtaria.speakerclient.widget.commonitem.CommonItemView;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.lib.favorite.OrionFavoritesFragment;
import com.sdk.orion.lib.myalarm.fragment.OrionAccountAlarmFragment;
import com.sdk.orion.lib.personality.fragment.OrionPersonalityListFragment;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.infoc.PersonalPageViewReport;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.web.OrionWebViewPage;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.OrionSwitchUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for plain views and for CommonItemView rows, and receives the unread
 * suggestion counts pushed by the hosting activity.
 */
public class MeViewV2 extends MeContract.AbstractView implements View.OnClickListener,
        CommonItemView.OnCommonClickListener, HomeActivity.OnSuggestUnreadNumListener {

    private HomeActivity mActivity;
    private MeFragment mFragment;
    private Context mContext;
    private View mContentView;

    private TextView mName;
    private ImageView mIvAvatar, mIvVipFlag, iv_level;
    private TextView mTvUnreadNum;
    private boolean mIsVip;
    private DeviceListAdapter mDeviceAdapter;
    private ViewPager mDeviceListVp;
    /**
     * Static, so it outlives this view. Once set, later instances skip the initial page
     * positioning in getSpeakerListSuccess until the logout dialog clears it.
     */
    public static boolean hasTabIndexInit = false;
    private TabLinearLayout mTlTab;
    private CommonItemView mViewHour;
    /**
     * Set to true in init, passed to changeSpeaker on the first page selection, and cleared right
     * after it.
     */
    private boolean isForbidChangeSpeakerToast;//是否禁止切换音箱提示
    private long[] mHits = null;// 最近5次点击的时间
    public static boolean checkSpeakerPop=false;
    /**
     * Public and mutable. The VIP click falls back to a fixed address when this is empty.
     */
    public static String mVipUrl = "http://vip.example/member/index.html";

    /**
     * Call once with a fragment hosted by HomeActivity, because the activity is cast without a
     * check. The presenter is initialised first, and widget lookup has to come before checkScreen,
     * which reads mContentView.
     */
    @Override
    public void init(MeFragment fragment, View contentView) {
        getPresenter().init();
        mContext = contentView.getContext();
        mContentView = contentView;
        mFragment = fragment;
        mActivity = (HomeActivity) mFragment.getActivity();
        initView();
        checkScreen();
        //统计未读suggest的数量
        mActivity.registerOnSuggestUnreadNumListener(this);
        //eventbus
        EventBus.getDefault().register(this);
        // Set after initView, so the first page selection passes true to changeSpeaker. This
        // includes a selection made in code by setCurrentItem in getSpeakerListSuccess.
        isForbidChangeSpeakerToast = true;
    }

    /**
     * For two specific brand and model combinations, makes the root fit system windows and then
     * moves the content container up by the status bar height, which cancels the added inset.
     * Brand and model are lower-cased before they are compared. Any exception, such as a null
     * model string, is only printed.
     */
    private void checkScreen() {
        try {
            if ("oppo".equals(Build.BRAND.toLowerCase()) && Build.MODEL.toLowerCase().
                    contains("r9tm")) {
                StatusBarUtil.setRootViewFitsSystemWindows(mActivity, true);
                mContentView.findViewById(R.id.ll_content).setPadding(0, -getStateBar(), 0, 0);
            }
            if ("vivo".equals(Build.BRAND.toLowerCase()) && Build.MODEL.toLowerCase().
                    contains("x7")) {
                StatusBarUtil.setRootViewFitsSystemWindows(mActivity, true);
                mContentView.findViewById(R.id.ll_content).setPadding(0, -getStateBar(), 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. It returns 0 when the resource
     * id is not found, and then the padding set by checkScreen is zero.
     */
    private int getStateBar() {
        int result = 0;
        int resourceId = mContentView.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = mContentView.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Undoes both registrations made in init. Without it the activity's listener list and EventBus
     * would keep a reference to this view after the page is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //移除未读suggest监听器
        mActivity.unregisterOnSuggestUnreadNumListener(this);
        //取消eventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fills the widget fields, wires up the speaker pager and its indicator, and attaches click
     * listeners. Ids passed to setViewClickListener reach onClick, and ids passed to
     * setCommonViewClickListener reach onClickListener.
     */
    private void initView() {
        mTvUnreadNum = mContentView.findViewById(R.id.tv_unread_count);
        mIvAvatar = mContentView.findViewById(R.id.iv_avatar);
        mIvVipFlag = mContentView.findViewById(R.id.iv_vip_flag);
        mViewHour = mContentView.findViewById(R.id.view_hour);
        mName = mContentView.findViewById(R.id.tv_name);
        mDeviceListVp = mContentView.findViewById(R.id.vp_speaker_list);
        iv_level = mContentView.findViewById(R.id.iv_level);

        mDeviceAdapter = new DeviceListAdapter(mFragment.getChildFragmentManager());
        mDeviceListVp.setAdapter(mDeviceAdapter);
        // Starts with one offscreen page. getSpeakerListSuccess raises this to the full page count
        // once speakers arrive.
        mDeviceListVp.setOffscreenPageLimit(1);
        // The hour row is hidden in Yami speaker mode. onEvent applies the same rule again after a
        // speaker change.
        mViewHour.setVisibility(OrionSpeakerMode.isModeYami()?View.GONE:View.VISIBLE);
        //创建小圆点
        mTlTab = (TabLinearLayout) mContentView.findViewById(R.id.tl_tab);
        //实现tab的滚动
        mDeviceListVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.d("test_changeSpeaker", "position is " + position);
                // Every selected page switches the active speaker through the adapter. Only the
                // first selection after init passes the forbid flag as true; after that it stays
                // false.
                mDeviceAdapter.changeSpeaker(position, isForbidChangeSpeakerToast);
                mTlTab.updateSeleted(position);
                isForbidChangeSpeakerToast = false;

            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });

        //初始化事件
        ImageLoader.loadCircleImage(R.drawable.pic_default_avatar, mIvAvatar);
        setViewClickListener(R.id.rl_user_info);
        setViewClickListener(R.id.tv_right);
        setViewClickListener(R.id.view_logout);
        setViewClickListener(R.id.iv_level);

        setCommonViewClickListener(R.id.view_accounts_favorites);
        setCommonViewClickListener(R.id.view_accounts_alarm);
        setCommonViewClickListener(R.id.view_accounts_equipment);
        setCommonViewClickListener(R.id.view_hour);
        setCommonViewClickListener(R.id.view_accounts_mode);
        setCommonViewClickListener(R.id.view_add_devices);
        setCommonViewClickListener(R.id.view_box_setting);
        //设置人设
        setCommonViewClickListener(R.id.view_personality);
        setCommonViewClickListener(R.id.view_accounts_help);
        setCommonViewClickListener(R.id.view_feedback);
        setCommonViewClickListener(R.id.view_contact_us);
        setCommonViewClickListener(R.id.view_add_device);
        setCommonViewClickListener(R.id.view_test_guide);
        setCommonViewClickListener(R.id.view_askfree);

        // Long-pressing the VIP badge passes a new UnKnownHostError to OrionSwitchUtil.isNeedSwich
        // and shows a toast. Returning false leaves the long click unconsumed.
        mContentView.findViewById(R.id.iv_vip_flag).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                OrionSwitchUtil.isNeedSwich(new UnKnownHostError());
                ToastUtils.showToast("主动制造了一次网络异常！");
                return false;
            }
        });
    }


    /**
     * Keeps the times of the last five calls in a sliding window and returns true when the oldest
     * of them is within 1000 ms of now. Example: calls at 0, 200, 400, 600 and 800 ms give 800 - 0
     * = 800, so the fifth call returns true. The window is then dropped, so another burst needs
     * five new calls.
     */
    public boolean clickTooMuch() {
        boolean clickTooMuch = false;
        if (null == mHits) mHits = new long[5];

        // Moves every entry left by one, dropping the oldest, so the last slot can take the newest
        // time. Until five calls have been made, slot 0 holds 0, so the check is false unless the
        // uptime itself is under one second.
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();

        if ((SystemClock.uptimeMillis() - mHits[0]) <= (1000)) {
            clickTooMuch = true;
            mHits = null;
        }

        return clickTooMuch;
    }

    @Override
    public void onResume() {
        // Reloads both the speaker list and the profile data each time the page resumes.
        getPresenter().getSpeakerList();
        getPresenter().loadData();
    }

    @Override
    public void getSpeakerListSuccess(List<SpeakerInfo> speakerInfos) {
        // Returns early if a callback arrives before initView has created the adapter and the
        // pager.
        if (mDeviceAdapter == null || mDeviceListVp == null) {
            return;
        }
        mDeviceAdapter.setSpeakerInfo(speakerInfos);
        //缓存全部页面，防止重新创建
        mDeviceListVp.setOffscreenPageLimit(mDeviceAdapter.getCount());
        //第一次进入界面时定位到正确的tabIndex
        if (!hasTabIndexInit) {
            // Example: three speakers, with the current speaker at list index 1, give position 2
            // and an indicator of 4 dots; index 0 is the page ahead of the first speaker.
            final int position = getSelectPosition(speakerInfos);
            mDeviceListVp.setCurrentItem(position, false);
            mTlTab.setSeleted(speakerInfos == null ? 1 : speakerInfos.size() + 1, position);
            hasTabIndexInit = true;
        }
        // A null or empty list always ends with one dot selected at 0, even if positioning already
        // ran on an earlier call.
        if (speakerInfos == null || speakerInfos.size() == 0) {
            mTlTab.setSeleted(1, 0);
        }
    }

    /**
     * Returns the pager index of the speaker whose id equals Constant.getSpeakerId(), which is its
     * list index plus one. With a null list or no match it returns 0.
     */
    private int getSelectPosition(List<SpeakerInfo> speakerInfos) {
        int position = 0;
        if (speakerInfos != null) {
            for (int i = 0; i < speakerInfos.size(); i++) {
                if (speakerInfos.get(i).speakerId.equals(Constant.getSpeakerId())) {
                    position = i + 1;
                    break;
                }
            }
        }
        return position;
    }

    @Override
    public void loadSpeakerData() {
        // Uses the same presenter call as onResume to fetch a new speaker list.
        getPresenter().getSpeakerList();
    }

    @Override
    public void onCheckSpeakerPop(List<SpeakerInfo> speakerInfos) {
        // Each call creates a new CheckSpeakerPop and passes it the list and the activity through
        // checkSpeakerEqual.
        CheckSpeakerPop checkSpeakerPop = new CheckSpeakerPop();
        checkSpeakerPop.checkSpeakerEqual(speakerInfos, mActivity);
    }

    private void setViewClickListener(@IdRes int res) {
        // If the id is not in the layout, findViewById returns null and this call throws.
        mContentView.findViewById(res).setOnClickListener(this);
    }

    private void setCommonViewClickListener(@IdRes int res) {
        ((CommonItemView) mContentView.findViewById(res)).setOnCommonClickListener(this);
    }

    /**
     * Every click first asks AccountManager to sync the speaker list and only then dispatches on
     * the id. Ids with no case here do nothing beyond that sync.
     */
    @Override
    public void onClick(View view) {
        AccountManager.syncSpeakerList();
        switch (view.getId()) {
            // 一键反馈
            case R.id.tv_right:
                mActivity.startActivity(SuggestListFragment.getSuggestListIntent(
                        ContainsFragmentActivity.getStartIntent(mActivity,
                                SuggestListFragment.class, mActivity.getString(R.string.suggest_list_title),
                                true), true));

                break;
            //开通会员
            case R.id.iv_level:
                // TimeUtil.isFastClick filters out repeated taps. The report label uses mIsVip, as
                // last set by setIsVip.
                if (!TimeUtil.isFastClick())
                {
                    ClickReport.report("我页", "", mIsVip ? "会员续费" : "开通会员");
                    mActivity.startActivity(FragActivityBuilder.create(BaseApp.mContext, OrionWebViewPage.class, true).
                            title("").
                            hideTop(false).
                            hideDivider(true).
                            setTitleBarConfiguration(true).
                            secondLayoutRes(!OrionResConfig.isEvtaRia()).
                            putExtra("url", TextUtils.isEmpty(mVipUrl) ? "http://vip.example/member/index.html" : mVipUrl).
                            putExtra("user_agent","evtaria_vip_member").
                            putExtra("back_to_source",false).
                            putExtra("stack_webview",false).
                            putExtra("normal_h5",true ).
                            putExtra("back_to_source_url","http://vip.example/member/index.html").
                            getIntent());
                }

                break;
            case R.id.view_logout:
                // The dialog cannot be closed by touching outside it or pressing back, so the user
                // must pick one of its two buttons.
                CommonDialog commonDialog = DialogUtil.createAlertDialog(mActivity, "",
                        "退出账号后将无法使用纠错、购买付费声音等功能，确定要退出吗？",
                        "确定退出", (dialogInterface, which) -> {
                            // The confirm button calls the presenter's logout and then
                            // onLogoutSuccess directly, without waiting for a presenter callback.
                            // It also clears hasTabIndexInit so that the pager is positioned again
                            // after the next login.
                            getPresenter().logout();
                            onLogoutSuccess();
                            hasTabIndexInit = false;
                            MePageReporter.report("8");
                        }, "取消", (dialog, which) -> dialog.dismiss());
                commonDialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.red);
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.setCancelable(false);
                commonDialog.show();
                break;
        }

    }

    @Override
    public void onClickListener(CommonItemView commonItemView) {
        // Handles the CommonItemView rows. Unlike onClick, this handler skips the speaker sync
        // when the row's id is view_logout.
        if (commonItemView.getId() != R.id.view_logout)
            AccountManager.syncSpeakerList();
        switch (commonItemView.getId()) {
            case R.id.view_personality:   //设置人设
                mActivity.startActivity(XYContainsFragmentActivity.getStartIntent(mActivity, OrionPersonalityListFragment.class,
                        "人设切换", false));
                PersonalPageViewReport.report(PersonalPageViewReport.switchSource("me"));
                break;
            case R.id.view_hour:
                // 儿童时长
                if (mFragment.isClickable()) {
                    JumpUtil.goToWhere("ovs://hourreport");
                }
                break;
            case R.id.view_add_devices:
                // 添加设备
                mActivity.startActivity(new Intent(mActivity,
                        AddDevicesActivity.class));
                break;
            case R.id.view_accounts_mode:
                // 儿童模式
                if (mFragment.isClickable()) {
                    JumpUtil.goToWhere("ovs://childmode?source=我页");
                }
                break;
            // 尬聊时长
            case R.id.view_askfree:
                if (mFragment.isClickable()) {
                    JumpUtil.goToWhere("ovs://minaskfree");
                }
                break;
            case R.id.view_accounts_alarm:
                // 我的闹钟
                mActivity.startActivity(XYContainsFragmentActivity.getStartIntent(mActivity,
                        OrionAccountAlarmFragment.class,
                        mActivity.getString(R.string.orion_sdk_text_title_my_alarm), false));
                MePageReporter.report("9");
                // Clears the stored flag for the alarm "new" marker once the alarm page has been
                // opened.
                SimpleSharedPref.getService().showAlarmNewFlag().put(false);
                break;
            case R.id.view_test_guide:
                // 跳新手引导
                mActivity.startActivity(GuideVipActivity.getGuideIntent(mActivity));
                break;
            case R.id.view_accounts_equipment:
                // 智能家居
                JumpUtil.goToWhere("ovs://skill/smarthome");
                SmartHomeReporter.reportClickAction("3");
                MePageReporter.report("4");
                break;
            case R.id.view_accounts_favorites:
                // 我的收藏
                mActivity.startActivity(XYContainsFragmentActivity.getStartIntent(mActivity,
                        OrionFavoritesFragment.class,
                        mActivity.getString(R.string.orion_sdk_text_title_my_favourite), false, true));
                MePageReporter.report("3");
                break;
            case R.id.view_add_device:
                // 手动添加设备
                mActivity.startActivity(new Intent(mActivity,
                        WifiConnectActivity.class));
                MePageReporter.report("1");
                break;
            case R.id.view_box_setting:
                // 盒子设置
                mActivity.startActivity(ContainsFragmentActivity.getStartIntent(mActivity,
                        SettingFragment.class, mActivity.getString(
                                R.string.me_accounts_setting)));
                MePageReporter.report("2");
                break;
            case R.id.view_accounts_help:
                // 帮助
                mActivity.startActivity(ContainsFragmentActivity.getStartIntent(
                        mActivity, HelpFragment.class, mActivity.getString(R.string.menu_help)));
                MePageReporter.report("5");
                break;
            case R.id.view_feedback:
                // 意见反馈
                mActivity.startActivity(ContainsFragmentActivity.getStartIntent(
                        mActivity, FeedbackFragment.class, mActivity.getString(R.string.menu_feedback), true));
                MePageReporter.report("6");
                break;
            case R.id.view_contact_us:
                // 关于我们
                mActivity.startActivity(ContainsFragmentActivity.getStartIntent(
                        mActivity, AboutFragment.class, mActivity.getString(R.string.menu_contact)));
                MePageReporter.report("7");
                break;
            default:
                break;
        }

    }


    /*********************
     * presenter  回调
     ********************/
    @Override
    public void onLoadData() {
        // When the presenter asks the view to reload, this goes straight back to the presenter's
        // loadData.
        getPresenter().loadData();
    }

    @Override
    public void setNickname(String name) {
        mName.setText(name);
    }

    @Override
    public void setAvatar(String avatar) {
        // Passes the default avatar drawable along with the avatar address, the same drawable that
        // initView draws first.
        ImageLoader.loadCircleImage(avatar, R.drawable.pic_default_avatar, mIvAvatar);
    }

    @Override
    public void setIsVip(boolean isVip) {
        // Cached for the VIP click's report label. The badge and the level icon are always changed
        // together, each to its VIP or non-VIP drawable.
        this.mIsVip = isVip;
        if (mIsVip) {
            mIvVipFlag.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.mini_ic_vip));
            iv_level.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.member_renewal));

        } else {
            mIvVipFlag.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.mini_ic_no_vip));
            iv_level.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.member_receive));
        }
    }


    @Override
    public void onLogoutSuccess() {
        // A Handler bound to the calling thread's looper runs this 200 ms later. It clears the
        // account, shows a toast, opens the login screen and finishes the activity; finish comes
        // after startActivity, so the login screen takes this screen's place.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AccountManager.logout();
                mActivity.showToast("退出登录成功");
                mActivity.startActivity(ContainsFragmentActivity.getStartIntent(mActivity,
                        XmlyLoginFragment.class, null, true));

                mActivity.finish();
            }
        }, 200);
    }

    /**
     * Left empty, so a failed logout leaves the page unchanged.
     */
    @Override
    public void onLogoutError(int whichTask, String errMessage) {
    }


    @Override
    public void onSuggestUnreadNum(int num) {

        // A zero or negative count hides the badge; a positive count is shown as it is.
        if (num <= 0) {
            mTvUnreadNum.setVisibility(View.GONE);
        } else {
            mTvUnreadNum.setVisibility(View.VISIBLE);
            mTvUnreadNum.setText(String.valueOf(num));
        }
    }

    /**
     * Delivered on the main thread, because widget changes must happen there. After a speaker
     * switch it applies the Yami mode rule to the hour row again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventTag.ChangeSpeaker changeSpeaker) {
        mViewHour.setVisibility(OrionSpeakerMode.isModeYami() ? View.GONE : View.VISIBLE);
    }
}
