/*
 * Drives the account page of the home screen as the view half of an MVP pair. It fills the header
 * widgets for name, avatar, VIP badge and unread count, and turns taps on the menu rows into
 * screen launches and report events. Loading and logout go to the presenter, whose results come
 * back through the setter and logout callbacks. init must run before anything else, because it
 * caches the content view, context and host activity that every other method uses. It also
 * registers for unread-count callbacks, which onDestroy removes.
 */
package com.aldazo.evtaria.speakerclient.ui.me.mvp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.base.XYContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.infoc.MePageReporter;
import com.aldazo.evtaria.speakerclient.infoc.SmartHomeReporter;
import com.aldazo.evtaria.speakerclient.m.cache.ImageLoader;
import com.aldazo.evtaria.speakerclient.sharedpref.SimpleSharedPref;
import com.aldazo.evtaria.speakerclient.ui.SpeakerHour.SeakerHourFragment;
import com.aldazo.evtaria.speakerclient.ui.account.AboutFragment;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.account.HelpFragment;
import com.aldazo.evtaria.speakerclient.ui.account.XmlyLoginFragment;
import com.aldazo.evtaria.speakerclient.ui.account.feedback.FeedbackFragment;
import com.aldazo.evtaria.speakerclient.ui.account.feedback.SuggestListFragment;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.AddDevicesActivity;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.ui.me.MeFragment;
import com.aldazo.evtaria.speakerclient.ui.setting.SettingFragment;
import com.aldazo.evtaria.speakerclient.utils.DialogUtil;
import com.aldazo.evtaria.speakerclient.utils.JumpUtil;
import com.aldazo.evtaria.speakerclient.widget.CommonDialog;
import com.aldazo.evtaria.speakerclient.widget.commonitem.CommonItemView;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.lib.favorite.OrionFavoritesFragment;
import com.sdk.orion.lib.myalarm.fragment.OrionAccountAlarmFragment;
import com.sdk.orion.lib.personality.fragment.OrionPersonalityListFragment;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.infoc.PersonalPageViewReport;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.SepeakerSupportUtils;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;

import java.util.List;

/**
 * Two click interfaces are needed because the rows come in two kinds: plain Views report through
 * onClick, and CommonItemView rows report through onClickListener.
 */
public class MeView extends MeContract.AbstractView implements View.OnClickListener,
        CommonItemView.OnCommonClickListener,
        HomeActivity.OnSuggestUnreadNumListener {

    /**
     * Root layout of the fragment; all view lookups go through it, so it stays null until init
     * runs.
     */
    private View mContentView;
    /**
     * The fragment's activity, cast in init; a fragment hosted by any other activity type fails
     * there with ClassCastException.
     */
    private HomeActivity mActivity;
    /**
     * Context used to resolve drawables and dialog strings.
     */
    private Context mContext;

    private TextView mName;
    private ImageView mIvAvatar;
    private ImageView mIvVipFlag;
    /**
     * Badge holding the unread feedback count.
     */
    private TextView mTvUnreadNum;

    /**
     * The fields are set before initView, which reads mContentView, and registration comes last,
     * so an early callback finds mTvUnreadNum already bound.
     */
    @Override
    public void init(MeFragment fragment, View contentView) {
        getPresenter().init();
        mContext = contentView.getContext();
        mContentView = contentView;
        mActivity = (HomeActivity) fragment.getActivity();
        initView();
        mActivity.registerOnSuggestUnreadNumListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so the activity stops calling into a destroyed
        // view.
        mActivity.unregisterOnSuggestUnreadNumListener(this);
    }

    private void initView() {
        mTvUnreadNum = (TextView)mContentView.findViewById(R.id.tv_unread_count);
        mIvAvatar = (ImageView) mContentView.findViewById(R.id.iv_avatar);
        mIvVipFlag = (ImageView) mContentView.findViewById(R.id.iv_vip_flag);
        mName = (TextView) mContentView.findViewById(R.id.tv_name);
        // Shows the default avatar until setAvatar supplies a URL.
        ImageLoader.loadCircleImage(R.drawable.pic_default_avatar, mIvAvatar);

        // Ids passed here need only be Views, while the ids below must be CommonItemView rows. A
        // missing id throws NullPointerException, and a wrong type in the second list throws
        // ClassCastException.
        setViewClickListener(R.id.rl_user_info);
        setViewClickListener(R.id.tv_right);
        setViewClickListener(R.id.view_accounts_favorites);
        setViewClickListener(R.id.view_accounts_alarm);
        setViewClickListener(R.id.view_accounts_equipment);
        setCommonViewClickListener(R.id.view_box_setting);
        setCommonViewClickListener(R.id.view_personality);
        setCommonViewClickListener(R.id.view_accounts_help);
        setCommonViewClickListener(R.id.view_feedback);
        setCommonViewClickListener(R.id.view_contact_us);
        setCommonViewClickListener(R.id.view_logout);
        setCommonViewClickListener(R.id.view_add_device);
        setCommonViewClickListener(R.id.view_purchased);
    }

    @Override
    public void onResume() {
    }

    /**
     * The speaker-list callbacks from the contract have empty bodies, so this screen does not
     * react to them.
     */
    @Override
    public void getSpeakerListSuccess(List<SpeakerInfo> speakerInfoList) {

    }

    @Override
    public void loadSpeakerData() {

    }

    @Override
    public void onCheckSpeakerPop(List<SpeakerInfo> speakerInfoList) {

    }

    private void setViewClickListener(int id){
        mContentView.findViewById(id).setOnClickListener(this);
    }

    /**
     * Casts to CommonItemView, so the id must name such a row in the layout.
     */
    private void setCommonViewClickListener(int id){
        ((CommonItemView)mContentView.findViewById(id)).setOnCommonClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Runs a speaker-list sync on every plain click, even on ids with no case below.
        AccountManager.syncSpeakerList();
        switch (v.getId()){
            case R.id.tv_right:
                // The fragment-host intent is built first and then passed through
                // SuggestListFragment.getSuggestListIntent before launch.
                mActivity.startActivity(SuggestListFragment.getSuggestListIntent(ContainsFragmentActivity.getStartIntent(mActivity, SuggestListFragment.class, mActivity.getString(R.string.suggest_list_title), true), true));
                break;
            case R.id.view_accounts_favorites:
                mActivity.startActivity(XYContainsFragmentActivity.getStartIntent( mActivity, OrionFavoritesFragment.class, mActivity.getString(R.string.orion_sdk_text_title_my_favourite), false,true));
                // Each branch in both handlers sends its own MePageReporter code, and codes 1 to 9
                // are each used once.
                MePageReporter.report("3");
                break;
            case R.id.view_accounts_alarm:
                mActivity.startActivity(XYContainsFragmentActivity.getStartIntent(mActivity,
                        OrionAccountAlarmFragment.class,
                        mActivity.getString(R.string.orion_sdk_text_title_my_alarm),
                        false));
                MePageReporter.report("9");
                // Stores false in the alarm "new" preference once the alarm page has been opened.
                SimpleSharedPref.getService().showAlarmNewFlag().put(false);
                break;
            case R.id.view_accounts_equipment: // 我的设备
                // Navigates through a route string handled by JumpUtil instead of an explicit
                // intent, and reports the click to SmartHomeReporter as well.
                JumpUtil.goToWhere("ovs://skill/smarthome");
                SmartHomeReporter.reportClickAction("3");
                MePageReporter.report("4");
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickListener(CommonItemView view) {
        // Every row except logout runs a speaker-list sync before navigating; logout skips it.
        if(view.getId()!=R.id.view_logout){
            AccountManager.syncSpeakerList();
        }
        switch (view.getId()){
            case R.id.view_personality:
                // 客户端选择人格
                mActivity.startActivity(XYContainsFragmentActivity.getStartIntent(mActivity, OrionPersonalityListFragment.class, "人设切换", false));
                PersonalPageViewReport.report(PersonalPageViewReport.switchSource("me"));
                break;
            case R.id.view_add_device:
                mActivity.startActivity(new Intent(mActivity, AddDevicesActivity.class));
                MePageReporter.report("1");
                break;
            case R.id.view_box_setting:
                mActivity.startActivity(ContainsFragmentActivity.getStartIntent(mActivity, SettingFragment.class,
                        mActivity.getString(R.string.menu_box_setting)));
                MePageReporter.report("2");
                break;
            case R.id.view_accounts_help:
                mActivity.startActivity(ContainsFragmentActivity.getStartIntent(mActivity, HelpFragment.class,
                        mActivity.getString(R.string.menu_help)));
                MePageReporter.report("5");
                break;
            case R.id.view_feedback:
                mActivity.startActivity(ContainsFragmentActivity.getStartIntent(mActivity, FeedbackFragment.class,
                        mActivity.getString(R.string.menu_feedback),true));
                MePageReporter.report("6");
                break;
            case R.id.view_contact_us:
                mActivity.startActivity(ContainsFragmentActivity.getStartIntent(mActivity, AboutFragment.class,
                        mActivity.getString(R.string.menu_contact)));
                MePageReporter.report("7");
                break;
            case R.id.view_logout:
                // Confirming calls presenter logout and then onLogoutSuccess at once, so the local
                // logout does not wait for any result from the presenter.
                CommonDialog dialog1 = DialogUtil.createAlertDialog(mActivity, "", "您确定要退出当前帐号吗？",
                        "退出", (dialog, which) -> {
                            getPresenter().logout();
                            onLogoutSuccess();
                            MePageReporter.report("8");
                        },
                        "取消", (dialog, which) -> dialog.dismiss());
                // The dialog cannot be cancelled by touch outside or by back, so only its two
                // buttons close it.
                dialog1.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.red);
                dialog1.setCanceledOnTouchOutside(false);
                dialog1.setCancelable(false);
                dialog1.show();

                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadData() {
        // Delegates loading to the presenter, which answers through setNickname, setAvatar and
        // setIsVip.
        getPresenter().loadData();
    }

    @Override
    public void setNickname(String nickname) {
        mName.setText(nickname);
    }

    @Override
    public void setAvatar(String url) {
        // The default avatar serves as the placeholder while the URL loads.
        ImageLoader.loadCircleImage(url, R.drawable.pic_default_avatar, mIvAvatar);
    }

    @Override
    public void setIsVip(boolean isVip) {
        // Picks between the VIP and non-VIP badge drawables, so the badge is always visible in one
        // of the two forms.
        if (isVip) {
            mIvVipFlag.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.mini_ic_vip));
        } else {
            mIvVipFlag.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.mini_ic_no_vip));
        }
    }

    @Override
    public void onLogoutSuccess() {
        // The no-argument Handler binds to the calling thread's Looper, so the thread that calls
        // this method must have one. The work runs 200 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The local account is cleared before the login screen starts. Finishing the
                // activity afterwards removes the home screen from the back stack.
                AccountManager.logout();
                mActivity.showToast("退出登录成功");
                mActivity.startActivity(ContainsFragmentActivity.getStartIntent(mActivity, XmlyLoginFragment.class,
                        null, true));
                mActivity.finish();
            }
        }, 200);
    }

    /**
     * A failed logout leaves the screen unchanged.
     */
    @Override
    public void onLogoutError(int code, String failReason) {

    }

    @Override
    public void onSuggestUnreadNum(int unreadNum) {
        // Zero or negative hides the badge; 5, for example, shows the badge with the text "5".
        if(unreadNum <= 0){
            mTvUnreadNum.setVisibility(View.GONE);
        }else{
            mTvUnreadNum.setVisibility(View.VISIBLE);
            mTvUnreadNum.setText(String.valueOf(unreadNum));
        }
    }

    /**
     * 进入高级时钟指令页
     */
    private void toSpeakerHourClock() {
        if (SepeakerSupportUtils.isSpeakerSupportHour()) {
            if (!NetUtil.isNetworkConnected()) {
                ToastUtils.showToast(R.string.network_not_good);
            } else {
                // Uses the SDK's own ContainsFragmentActivity, which is a different class from the
                // one imported for the other screens.
                mActivity.startActivity(com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity.getStartIntent(mActivity, SeakerHourFragment.class,
                        mActivity.getString(R.string.speaker_hour_moder), false, true, OrionResConfig.isXiaobao()));
            }
        } else if (!SepeakerSupportUtils.isSpeakerSupportUpgrade()) {
            // The first button's label is an empty string, and both buttons only dismiss the
            // dialog.
            com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog dialog = com.sdk.orion.ui.baselibrary.utils.DialogUtil.createAlertDialog(mContext,
                    R.layout.cm_common_upgrade_dialog_layout, mContext.getString(R.string.hour_upgrade_tips),
                    mContext.getString(R.string.hour_warn_not_support_speaker_upgrade),
                    "",
                    (dialog1, which) -> {
                        dialog1.dismiss();
                    },
                    mContext.getString(R.string.hour_ok),
                    (dialog1, which) -> dialog1.dismiss());

            // Both buttons share one colour, and the dialog cannot be dismissed by outside touch
            // or back.
            dialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.color_328cfd);
            dialog.setButtonColor(DialogInterface.BUTTON_POSITIVE, R.color.color_328cfd);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            // Calls the upgrade check again instead of relying on the failed test above, so no
            // dialog appears if this second call returns false.
            if (SepeakerSupportUtils.isSpeakerSupportUpgrade()) {
                com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog dialog = com.sdk.orion.ui.baselibrary.utils.DialogUtil.createAlertDialog(mContext,
                        R.layout.cm_common_upgrade_dialog_layout, mContext.getString(R.string.hour_upgrade_tips),
                        mContext.getString(R.string.hour_warn_support_speaker_upgrade),
                        mContext.getString(R.string.hour_go_upgrade),
                        (dialog1, which) -> {
                            // Opens the upgrade-check route first and then closes the dialog.
                            JumpUtil.goToWhere("ovs://speakerSetting/checkUpgrade");
                            dialog1.dismiss();
                        },
                        mContext.getString(R.string.cancel),
                        (dialog1, which) -> dialog1.dismiss());

                dialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.color_328cfd);
                dialog.setButtonColor(DialogInterface.BUTTON_POSITIVE, R.color.color_328cfd);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }


}
