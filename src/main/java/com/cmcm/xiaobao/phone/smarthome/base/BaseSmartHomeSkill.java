/*
 * Drives the detail screen of a smart-home skill whose platform account can be bound or not. Each
 * onResume asks the backend for the bind state of the subclass's platform id. updateSkillState
 * records a state, and that state sets the button labels and decides what the action button does.
 * Subclasses supply the platform id, the logout path and the login flow. Connecting starts with a
 * guide-info request, and logging out shows a confirm dialog before any logout request is sent.
 * mActivity comes from setActivity or onLoadData and is needed by the guide button, the
 * device-list jump and the dialog.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.StringRes;

import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;
import com.cmcm.xiaobao.phone.smarthome.R;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeDeviceListFragment;
import com.cmcm.xiaobao.phone.smarthome.AttrIds;
import com.cmcm.xiaobao.phone.smarthome.ColorIds;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeStrings;
import com.cmcm.xiaobao.phone.smarthome.baseui.CommonDialog;
import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSdk;
import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.cmcm.xiaobao.phone.smarthome.model.PlantFormAuthType;
import com.cmcm.xiaobao.phone.smarthome.model.PlantFormAuthTypes;
import com.cmcm.xiaobao.phone.smarthome.util.TextLineUtil;
import com.cmcm.xiaobao.phone.smarthome.widget.SupportDeviceLabelView;
import com.sdk.orion.bean.SkillDetailData;
import com.sdk.orion.lib.skillbase.subskill.OrionSimpleSkill;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;

import org.greenrobot.eventbus.EventBus;

import app.log.LogUtil;
import app.support.Dialogs;
import app.support.NetworkUtils;
import app.support.ToastUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseSmartHomeSkill extends OrionSimpleSkill {

    /**
     * Account bind states; updateSkillState records one, and action() branches on it.
     */
    public static final int ACCOUNT_STATE_BINDED = 2;
    public static final int ACCOUNT_STATE_DEFAULT = 0;
    // 未绑定
    public static final int ACCOUNT_STATE_NOT_BIND = 1;
    // 已绑定但密码错误
    public static final int ACCOUNT_STATE_PWD_ERR = 3;
    // 已绑定无需登录
    public static final int ACCOUNT_STATE_NO_NEED_LOGIN = 5;
    /**
     * Source-only IntDef, so lint can check that updateSkillState gets one of these five values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ACCOUNT_STATE_DEFAULT, ACCOUNT_STATE_NOT_BIND, ACCOUNT_STATE_BINDED, ACCOUNT_STATE_PWD_ERR,
            ACCOUNT_STATE_NO_NEED_LOGIN})
    @interface AccountState {
    }

    /**
     * Host activity, set by setActivity and onLoadData. It must be set before dataLoaded runs,
     * because initGuideBtn calls findViewById on it.
     */
    public Activity mActivity;

    private SupportDeviceLabelView mLabelView;
    private TextView mSupportDevices;
    /**
     * Last state passed to updateSkillState; it stays ACCOUNT_STATE_DEFAULT (0) until the first
     * update.
     */
    private int mCurAccountState;
    /**
     * Set when a password error schedules its runnable, so later PWD_ERR updates on this instance
     * neither toast nor post again.
     */
    private boolean mHasJump;
    TextView mActionBtn;
    private TextView mExitBtn;

    TextView mIntroTv;
    TextView mIntroMoreTv;
    /**
     * Full intro text; stays empty until dataLoaded gets an intro.
     */
    String mSkillInfo = "";
    /**
     * Shortened intro, filled only when the full text reaches MAX_LINES lines.
     */
    String mSimpleSkillInfo = "";
    boolean mExpandable;
    /**
     * With 3, an intro of 3 or more lines starts out shortened, and a 2-line intro is shown in
     * full.
     */
    public static final int MAX_LINES = 3;
    protected String LOG_TAG = "BaseSmartHomeSkill";

    /**
     * NOT_BIND and PWD_ERR mark the result OK and start connecting (report "4"). Every other
     * state, including DEFAULT and NO_NEED_LOGIN, opens the device list, posts JumpDeviceList and
     * finishes the activity (report "5").
     */
    final void action(Activity activity) {
        switch (mCurAccountState) {
            case ACCOUNT_STATE_NOT_BIND:
            case ACCOUNT_STATE_PWD_ERR:
                activity.setResult(Activity.RESULT_OK);
                connectDevice(activity);
                NewSmartHomeReporter.reportDetailClickData("4");
                break;
            default:
                // Starts the list from mActivity, not from the activity passed in, so mActivity
                // must already be set.
                SmartHomeDeviceListFragment.startDeviceList(mActivity, "1");
                EventBus.getDefault().post(new EventTag.JumpDeviceList());
                activity.finish();
                NewSmartHomeReporter.reportDetailClickData("5");
                break;
        }
    }

    @Override
    public View getContainerView() {
        // Inflates with the SDK context and no parent; the caller attaches the view.
        return LayoutInflater.from(SmartHomeSdk.getInstance().getContext())
                .inflate(R.layout.sh_sdk_skill_midea, null, false);
    }

    @Override
    public void dataLoaded(SkillDetailData.DataBean dataBean) {
        super.dataLoaded(dataBean);
        // With no intro, mSkillInfo keeps its old value and the guide button is not set up.
        if (dataBean != null && dataBean.getSkill_intro() != null) {
            mSkillInfo = dataBean.getSkill_intro();
            initGuideBtn(dataBean);
        }
        if (mIntroTv != null) {
            // 超过最大行数时先显示精简介绍
            if (TextLineUtil.countLines(mSkillInfo) >= MAX_LINES) {
                // TextLineUtil decides where to cut; the full text stays in mSkillInfo.
                mSimpleSkillInfo = TextLineUtil.limitLines(mSkillInfo);
                mIntroTv.setText(mSimpleSkillInfo);
            } else {
                mIntroTv.setText(mSkillInfo);
            }
        }
    }

    @Override
    public void initView(Activity activity) {
        // All six ids must exist in the activity's layout, because four of these views are used
        // right away below.
        mActionBtn = activity.findViewById(R.id.bt_action);
        mExitBtn = activity.findViewById(R.id.midea_exit_account);
        mLabelView = activity.findViewById(R.id.support_view);
        mSupportDevices = activity.findViewById(R.id.support_devices);
        mIntroTv = activity.findViewById(R.id.tv_intro);
        mIntroMoreTv = activity.findViewById(R.id.tv_intro_more);

        // Both buttons start hidden; updateViewState later sets their text and the exit button's
        // visibility.
        mActionBtn.setVisibility(View.GONE);
        mExitBtn.setVisibility(View.GONE);

        // Each listener holds this skill, and the activity where it needs it, so clicks reach this
        // instance.
        mActionBtn.setOnClickListener(new ActionClickListener(this, activity));
        mIntroMoreTv.setOnClickListener(new CollapseClickListener(this));
        mIntroTv.getViewTreeObserver().addOnGlobalLayoutListener(new IntroLayoutListener(this));
        mIntroTv.setOnClickListener(new IntroToggleListener(this));
        mExitBtn.setOnClickListener(new LogoutClickListener(this, activity));
    }

    /**
     * Opens the platform's login flow for the given activity.
     */
    protected abstract void goLogin(Activity activity);

    /**
     * Platform id sent in the bind-state, guide-info and logout requests.
     */
    protected abstract String getPlatFormId();

    /**
     * Backend path used for the logout request.
     */
    protected abstract String getLogoutAction();

    @Override
    public void onResume(Activity activity) {
        // The bind-state request takes a list, here holding only this skill's platform id. Sending
        // it on every resume refreshes the state when the user returns to the screen.
        List<String> list = new ArrayList<>();
        list.add(getPlatFormId());
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/checkBindThirdPartyInfo",
                new PlantFormAuthTypes(list), new BindStateCallBack(this, activity));
    }

    public void log(String log) {
        LogUtil.log(LOG_TAG, log);
    }

    /**
     * Sends the logout request for this platform; LogoutCallBack gets this skill and the activity.
     */
    protected void logout(Activity activity) {
        OrionClient.getInstance()
                .getSmartHomeSdk(getLogoutAction(), new PlantFormAuthType(getPlatFormId()),
                        new LogoutCallBack(this, activity));
    }

    public void logoutFail() {
        ToastUtils.show("退出登录失败");
    }

    /**
     * Posts RefreshDeviceList, marks the result OK and moves to NOT_BIND. That hides the exit
     * button and relabels the action button to connect.
     */
    public void logoutSuccess(Activity activity) {
        EventBus.getDefault().post(new EventTag.RefreshDeviceList());
        ToastUtils.show("退出登录成功");
        activity.setResult(Activity.RESULT_OK);
        updateSkillState(ACCOUNT_STATE_NOT_BIND, activity);
    }

    @Override
    public void onLoadData(Activity activity) {
        mActivity = activity;
    }

    /**
     * Shows the "使用说明" entry in tv_right only when the data has an instruction URL and that view
     * exists. Its colour comes from a colour resource when OrionResConfig.isXiaomei() is true, and
     * from a theme attribute otherwise.
     */
    private void initGuideBtn(SkillDetailData.DataBean dataBean) {
        final String instructionUrl = dataBean.getInstruction_url();
        if (TextUtils.isEmpty(instructionUrl)) {
            return;
        }
        TextView tvGuide = (TextView) mActivity.findViewById(R.id.tv_right);
        if (tvGuide == null) {
            return;
        }
        if (OrionResConfig.isXiaomei()) {
            tvGuide.setTextColor(mActivity.getResources().getColorStateList(ColorIds.text_color_blue));
        } else {
            tvGuide.setTextColor(
                    AttrUtils.getColorAttr(mActivity, AttrIds.orion_sdk_smarthome_rignt_text));
        }
        tvGuide.setText("使用说明");
        tvGuide.setVisibility(View.VISIBLE);
        tvGuide.setOnClickListener(new UsageGuideClickListener(this, instructionUrl));
    }

    /**
     * Runs at most once per instance because of mHasJump. It toasts, then posts GoLoginRunnable
     * 500 ms later on the action button's queue.
     */
    private void passwordError(Activity activity) {
        if (mHasJump) {
            return;
        }
        mHasJump = true;
        ToastUtils.show(SmartHomeStrings.midea_pwd_error);
        mActionBtn.postDelayed(new GoLoginRunnable(this, activity), 500);
    }

    @Override
    public boolean isDividerAndExpandTvVisible() {
        return false;
    }

    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        mActivity = activity;
    }

    @Override
    public void setSupportDeviceTips(String tip) {
        // The parent gets the tip first; an empty or null tip changes nothing here.
        super.setSupportDeviceTips(tip);

        if (TextUtils.isEmpty(tip)) {
            return;
        }

        // The marker "当前已支持：" is 6 characters, so index + 6 starts right after it. For example,
        // "…当前已支持：A、B" gives the labels [A, B] in the label view, and the plain text view is
        // hidden. A tip without the marker goes whole into the plain text view.
        int index = tip.indexOf("当前已支持：");
        if (index >= 0) {
            String s = tip.substring(index + 6);
            String[] split = s.split("、");
            if (split.length > 0) {
                mSupportDevices.setVisibility(View.GONE);
                mLabelView.setLabelText(Arrays.asList(split));
                mLabelView.setVisibility(View.VISIBLE);
            }
        } else {
            mSupportDevices.setText(tip);
        }
    }

    protected abstract
    @StringRes
    int getSupportDevicesText();

    /**
     * Asks the backend for this platform's guide info; the reply goes to GuideCheckCallBack.
     */
    protected void connectDevice(final Activity activity) {
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/getSHGuideInfo",
                new PlantFormAuthType(getPlatFormId()),
                new GuideCheckCallBack(this, activity));
    }

    /**
     * Changes views only. BINDED shows the exit button only when mActivity is set and the network
     * is normal. PWD_ERR leaves the labels alone and calls passwordError. DEFAULT and
     * NO_NEED_LOGIN show manage-device with no exit button.
     */
    private void updateViewState(int accountState, Activity activity) {
        switch (accountState) {
            case ACCOUNT_STATE_BINDED:
                mActionBtn.setText(SmartHomeStrings.midea_manage_device);
                Activity tmpActivity = mActivity;
                boolean isNormalNetwork = tmpActivity != null && NetworkUtils.isNormalNetwork(tmpActivity);
                mExitBtn.setVisibility(isNormalNetwork ? View.VISIBLE : View.GONE);
                mExitBtn.setText(SmartHomeStrings.exit_account_midea);
                mExitBtn.setEnabled(true);
                break;
            case ACCOUNT_STATE_NOT_BIND:
                mActionBtn.setText(SmartHomeStrings.smart_home_connect_device);
                mExitBtn.setVisibility(View.GONE);
                mExitBtn.setEnabled(false);
                break;
            case ACCOUNT_STATE_PWD_ERR:
                passwordError(activity);
                break;
            default:
                mActionBtn.setText(SmartHomeStrings.midea_manage_device);
                mExitBtn.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The views update before the state is stored; after this returns, action() branches on the
     * new state.
     */
    public void updateSkillState(@AccountState int accountState, Activity activity) {
        updateViewState(accountState, activity);
        mCurAccountState = accountState;
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * The positive "退出" button goes to LogoutConfirmListener. Back can cancel the dialog, but a
     * touch outside cannot.
     */
    protected void showLogoutDialog(Activity activity) {
        CommonDialog dialog = Dialogs.createAlertDialog(mActivity, "确定要退出当前帐号吗？", "退出后，将不会保存自定义设备名称", "退出",
                new LogoutConfirmListener(this, activity), "取消", new DismissDialogListener(this));
        dialog.setButtonTextColor(DialogInterface.BUTTON_NEGATIVE, ColorIds.sh_sdk_red);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setButtonTextColor(DialogInterface.BUTTON_POSITIVE, AttrUtils.getAttrId(mActivity, AttrIds.orion_sdk_smarthome_logout_negative));
        dialog.show();
    }
}
