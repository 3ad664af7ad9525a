/*
 * Shows one speaker's card with its name, avatar, online status and battery, plus buttons for
 * settings, upgrade, video call and child mode. A card is built with newInstance, which stores the
 * SpeakerInfo in the arguments. onCreate reads it back and registers on EventBus, and onDestroy
 * unregisters. Between onResume and onPause, a main-looper handler runs refreshTask after 800 ms;
 * refreshStatus asks OrionClient for speaker status and sometimes battery data, and the answers
 * come back through callback objects that hold this fragment. Clicks act only when this card's
 * speaker is the selected one, and changeSpeaker refreshes the card's data for the same speakerId,
 * saves it and broadcasts change events.
 */
package com.aldazo.evtaria.speakerclient.ui.me;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.push.SpeakerChangedEvent;
import com.aldazo.evtaria.speakerclient.push.SpeakerChangedFollowUpEvent;
import com.aldazo.evtaria.speakerclient.push.SpeakerInfoHolder;
import com.aldazo.evtaria.speakerclient.push.TextWrapper;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.setting.SettingFragment;
import com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.SpeakerUpgradeFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserInfo;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.DateTimeUtil;
import com.aldazo.evtaria.speakerclient.utils.ToastUtils2;
import com.aldazo.evtaria.speakerclient.utils.SchemeRouter;
import com.aldazo.evtaria.speakerclient.widget.battery.BatteryView;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.utils.ApplyPermissionUtils;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.SepeakerSupportUtils;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ToastUtil;
import com.tencent.liteav.trtcvideocalldemo.TrtcManager;
import com.sylador.ting.android.framework.smartdevice.util.XYLogger;
import com.sylador.ting.android.framework.smartdevice.util.toast.ToastManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Fields without the private modifier are visible to the rest of the package, so helper objects
 * built here with a reference to this fragment, such as the callbacks and tasks, can reach them.
 */
public class DeviceCardFragment extends Fragment implements View.OnClickListener {
    /**
     * Key for the serialized SpeakerInfo in the arguments bundle; newInstance writes it and
     * onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    SpeakerInfo speakerInfo;


    private TextView nameView;
    TextView onlineStatusView;
    LinearLayout offlineLayout;

    SpeakerStatus speakerStatus;
    BatteryView batteryView;
    TextView batteryText;
    View batteryLayout;
    private TextView modeView, videoOldView;
    /**
     * True only between onResume and onPause, since those two methods are the only ones shown that
     * set it.
     */
    boolean resumed = false;
    /**
     * Bound to the main looper, so posted refreshes run on the UI thread; stopPolling clears
     * everything queued on it.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Built once per fragment with a reference to this fragment; startPolling schedules it.
     */
    Runnable refreshTask = new StatusPollTask(this);




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.warn("DeviceInfoFragment","onCreate");
        if (getArguments() != null) {
            // Without arguments speakerInfo stays null, and onCreateView, onViewCreated and
            // onResume dereference it, so cards must be created through newInstance.
            speakerInfo = (SpeakerInfo) getArguments().getSerializable(ARG_PARAM1);
        }
        AppLogger.warn("DeviceInfoFragment","onCreate speakerInfo is " + (speakerInfo == null ? "" : speakerInfo.sn));
        // Registration lasts from onCreate to onDestroy, so events are still delivered while the
        // fragment is paused.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View devicesView = null;
        // The layout depends on this card's product id: XY-mode products get fragment_card_info
        // and all others get the nano layout. Both layouts must contain every id looked up in
        // onViewCreated.
        if (OrionSpeakerMode.isModeXy(speakerInfo.productId)) {
            devicesView = inflater.inflate(R.layout.fragment_card_info, container,false);
        }else{
            devicesView = inflater.inflate(R.layout.fragment_card_info_nano, container,false);
        }
        return devicesView;
        // Inflate the layout for this fragment
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.warn("DeviceInfoFragment","onDestroy speakerInfo is " + (speakerInfo == null ? "" : speakerInfo.sn));
        EventBus.getDefault().unregister(this);
        // Removes any refresh still queued on the handler after the fragment is destroyed.
        stopPolling();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SpeakerInfoHolder event) {
        AppLogger.warn("DeviceInfoFragment", "onEvent: SwitchSpeaker");

        // Events without a speaker id are dropped; changeSpeaker then also ignores infos for other
        // speakers.
        if (speakerInfo == null || event.speakerInfo == null || TextUtils.isEmpty(event.speakerInfo.speakerId)) {
            return;
        }

        changeSpeaker(event.speakerInfo);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextWrapper textWrapper) {
        AppLogger.warn("DeviceInfoFragment", "onEvent: ChangeTitle");
        // A new title applies only when this card is the currently selected speaker and the text
        // is not empty.
        if (speakerInfo == null || !speakerInfo.speakerId.equals(Constant.getSpeakerId()) || TextUtils.isEmpty(textWrapper.text)) {
            return;
        }

        nameView.setText(textWrapper.text);
        // Stored on speakerInfo as well, so later log lines and reads use the new name.
        speakerInfo.name = textWrapper.text;
    }



    @Override
    public void onPause() {
        super.onPause();
        AppLogger.warn("DeviceInfoFragment", "onPause: " + speakerInfo.speakerId + "," + speakerInfo.name);
        resumed = false;
        // Clears any queued refresh so no status requests run while the card is not visible.
        stopPolling();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.warn("DeviceInfoFragment", "onResume: " + speakerInfo.speakerId + "," + speakerInfo.name);
        resumed = true;
        // On each resume the card shows "connecting" and hides the offline block until the first
        // poll, 800 ms later, reports real status.
        onlineStatusView.setText(R.string.me_accounts_status_connecting);
        onlineStatusView.setVisibility(View.VISIBLE);
        offlineLayout.setVisibility(View.GONE);
        startPolling();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i("DeviceInfoFragment", "onViewCreated");

        //设置单个控件view.post(Runnable runnable)，一般都是需要使用post对View对象进行异步操作，例如View对象的绘制。
        view.post(new DeviceCardShadowTask(this, view));

        offlineLayout = view.findViewById(R.id.ll_offline);

        onlineStatusView = view.findViewById(R.id.tv_online_status);
        onlineStatusView.setText(R.string.me_accounts_status_connecting);

        TextView reconnectView = view.findViewById(R.id.tv_reconnect);

        ImageView iconView = view.findViewById(R.id.iv_model);
        nameView = view.findViewById(R.id.tv_name);
        nameView.setText(TextUtils.isEmpty(speakerInfo.name) ? getString(R.string.app_name) : speakerInfo.name);
        boolean currentSelected = speakerInfo.speakerId.equals(Constant.getSpeakerId());
        if (speakerInfo.attr != null) {
            // The avatar is loaded only when attr is present; the placeholder shows until Glide
            // finishes loading.
            Glide.with(getActivity()).load(speakerInfo.attr.getAvatar()).placeholder(R.drawable.model_evtaria).into(iconView);
        }
        modeView = view.findViewById(R.id.view_accounts_mode);

        view.findViewById(R.id.view_check_upgrade).setOnClickListener(this);
        view.findViewById(R.id.view_me_setting).setOnClickListener(this);
        videoOldView = view.findViewById(R.id.view_accounts_video_old);
        videoOldView.setOnClickListener(this);
        modeView.setOnClickListener(this);




        // On screen-mode devices with the child-mode entry preference off, the video-call entry
        // replaces the mode entry. changeSpeaker applies the same rule. The cast expects the
        // preference to hold a Boolean.
        if (OrionSpeakerMode.isModeScreen() && !((boolean) PreferenceFactory.getService().childModeEntryEnabled().get())) {
            videoOldView.setVisibility(View.VISIBLE);
            modeView.setVisibility(View.GONE);
        } else {
            videoOldView.setVisibility(View.GONE);
            modeView.setVisibility(View.VISIBLE);
        }

        reconnectView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        reconnectView.getPaint().setAntiAlias(true);
        // The reconnect link gets an underline and anti-aliased text, and its clicks go to a
        // listener holding this fragment.
        reconnectView.setOnClickListener(new  DeviceCardClickListener(this));

        batteryView = view.findViewById(R.id.ic_battery);
        batteryText = view.findViewById(R.id.tv_battery);
        batteryLayout = view.findViewById(R.id.cl_battery);

    }

    /**
     * Builds a card whose speaker travels in the arguments bundle, so it is available again in
     * onCreate when the fragment is recreated.
     */
    public static DeviceCardFragment newInstance(SpeakerInfo speakerInfo) {
        DeviceCardFragment fragment = new DeviceCardFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, speakerInfo);
        fragment.setArguments(args);
        return fragment;
    }

   final void queryChildMode() {
        // The child-mode answer arrives asynchronously in ChildModeCallback, which holds this
        // fragment.
        OrionClient.getInstance().getChildModeXY(new ChildModeCallback(this));
    }

    private void startVideoCall(Activity finalActivity) {
        // Requires a last known status that reports the network as up; a missing status blocks the
        // call the same way as an offline one.
        SpeakerStatus speakerStatus = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        if (speakerStatus == null || !speakerStatus.isNetworOk()) {
            ToastUtil.showToast(getString(R.string.me_speaker_offline_content));
            return;
        }
        // The call targets the speaker selected in AccountManager, not necessarily the speaker
        // shown on this card, although onClick only gets here when the two ids match.
        SpeakerInfo speakerInfo = AccountManager.getSelectedSpeaker();
        if (speakerInfo == null) {
            ToastUtils2.showToastResource(R.string.feedback_connect_wifi);
            return;
        }
        UserInfo userInfo = AccountManager.getUserInfo();
        // The user's nickname labels the caller, with a fixed fallback label when no user info is
        // stored.
        String userCode = userInfo != null ? userInfo.getNickName() : "未知用户";
        //呼叫
        TrtcManager.getInstance().checkSupportVideoCall(speakerInfo.sn, speakerInfo.name, userCode, new VideoCallUpdateTask(this), new VideoCallLauncher(this, finalActivity));
    }
    void showUpgradeTips(String childTips) {
        if (getActivity() == null) {
            return;
        }
        // The dialog cannot be dismissed by back or an outside touch, so only its two buttons
        // close it; the confirm button then runs openUpgrade.
        Dialog dialog = DialogUtil.createAlertDialog(getActivity(), R.layout.common_dialog_layout_confirm_right,
                getString(R.string.micro_phone_upgrade_tips),
                childTips,
                getString(R.string.orion_sdk_cancel), (dialog1, which) -> dialog1.dismiss(),
                getString(R.string.micro_phone_go_upgrade), (dialog1, which) -> {
                    dialog1.dismiss();
                    openUpgrade();
                });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void openUpgrade() {
        SpeakerStatus speakerStatus = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        // Unlike startVideoCall, a missing status lets the upgrade proceed; only a known offline
        // status stops it.
        if (speakerStatus != null && !speakerStatus.isNetworOk()) {
            ToastUtil.showToast(getString(R.string.me_speaker_offline));
            return;
        }
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Whether the speaker supports feature "19" decides between opening the upgrade screen and
        // showing a "not supported" dialog.
        if (SepeakerSupportUtils.isSpeakerSupport("19")) {
            activity.startActivity(com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity.getStartIntent(activity, SpeakerUpgradeFragment.class, activity.getString(R.string.upgrade_speaker), false, true, OrionResConfig.isXiaobao()));
        } else {
            try {
                String msg = BaseApp.mContext.getResources().getString(R.string.upgrade_not_stand);
                // The explanation dialog is shown only when applyOfReadAndWrite returns true.
                if (ApplyPermissionUtils.applyOfReadAndWrite(getActivity())) {
                    Dialog dialog = DialogUtil.createAlertDialog(getContext(), msg,
                            BaseApp.mContext.getString(R.string.upgrade_not_stand_detail), "", null,
                            BaseApp.mContext.getString(R.string.orion_sdk_confirm),
                            new  DialogClickListener(this));
                    dialog.show();
                }
            } catch (Exception e) {
                // Any exception while building the dialog is printed and the click otherwise does
                // nothing.
                e.printStackTrace();
            }
        }
    }

    public void refreshStatus() {
        // The status result arrives asynchronously in SpeakerStatusCallback, which holds this
        // fragment.
        OrionClient.getInstance().getSpeakerStatus(speakerInfo.sn, new SpeakerStatusCallback(this));
        // Battery info is requested only when this card's sn equals Constant.speakerDeviceId and
        // the app runs in one of the five listed modes.
        if (speakerInfo.sn.equals(Constant.speakerDeviceId) &&
                (OrionSpeakerMode.isModeYami() ||
                        OrionSpeakerMode.isModeTD() ||
                        OrionSpeakerMode.isModeHomeUnicom() ||
                        OrionSpeakerMode.isModeHomeMobile() ||
                        OrionSpeakerMode.isModeScreen())) {
            OrionClient.getInstance().getBatteryInfo(new  DeviceBatteryCallback(this));
        }
    }

    public void startPolling() {
        // Passing null removes every pending callback and message, so calling startPolling
        // repeatedly still leaves only one refreshTask queued.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(refreshTask, 800);
    }

    public void stopPolling() {
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onClick(View view) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // A card whose speaker is not the selected one only shows a hint toast for every button.
        if (!speakerInfo.speakerId.equals(Constant.getSpeakerId())) {
            ToastUtil.showToast(getString(R.string.unselect_speaker_setting));
            return;
        }

        switch (view.getId()) {
            case R.id.view_me_setting:
                activity.startActivity(
                        ContainsFragmentActivity.getStartIntent(activity,
                                SettingFragment.class, activity.getString(R.string.me_accounts_setting)));
                break;
            case R.id.view_check_upgrade:
                // Upgrade is disabled on the two mobile modes with a "coming soon" toast.
                if(OrionSpeakerMode.isModeNanoMobile()||OrionSpeakerMode.isModeHomeMobile()){
                    ToastUtils2.showToast("功能开发中，敬请期待");
                    return;
                }
                openUpgrade();
                break;
            case R.id.view_accounts_video_old:
                // A second tap within the double-click window is ignored so the call does not
                // start twice.
                if (DateTimeUtil.isDoubleClick()) {
                    return;
                }
                startVideoCall(activity);
                break;
            case R.id.view_accounts_mode:
                // With child mode enabled in settings the scheme opens directly. Otherwise
                // screen-mode devices get the upgrade prompt, and every other mode still opens the
                // scheme.
                if (MeSettingItems.getInstance().isShowChildMode()) {
                    SchemeRouter.openScheme("ovs://childmode?source=我页");
                } else {
                    if (OrionSpeakerMode.isModeScreen()) {
                        showUpgradeTips(getString(R.string.mode_child_update_text));
                    } else {
                        SchemeRouter.openScheme("ovs://childmode?source=我页");
                    }
                }
                break;
        }
    }

   public void changeSpeaker(SpeakerInfo speakerInfo) {
       XYLogger.d("DeviceInfoFragment", "changeSpeaker----- : " + speakerInfo.speakerId + "," + speakerInfo.name);


        // A card never switches to a different speaker; it only takes fresh data for the speaker
        // id it already shows.
        if (!this.speakerInfo.speakerId.equals(speakerInfo.speakerId)) {
            return;
        }
        this.speakerInfo = speakerInfo;

        XYLogger.i(
                "DeviceInfoFragment",
                String.format(
                        "即将切换音箱：speakerId=%s,name=%s,sn=%s",
                        speakerInfo.speakerId,
                        speakerInfo.name,
                        speakerInfo.sn));


        ToastManager.showToast("音箱切换到\"" + speakerInfo.name + "\"");
        // The selection is saved before the events are posted. The posting order is: a default
        // title if the name is empty, then the SpeakerInfo, SpeakerChangedEvent and
        // SpeakerChangedFollowUpEvent.
        AccountManager.saveSelectedSpeaker(speakerInfo);


        if (TextUtils.isEmpty(speakerInfo.name)) {
            EventBus.getDefault().post(new TextWrapper(getString(R.string.home_app)));//发布事件
        }

        EventBus.getDefault().post(speakerInfo);
        // 通知换音箱了
        EventBus.getDefault().post(new SpeakerChangedEvent());//发布事件
        EventBus.getDefault().post(new SpeakerChangedFollowUpEvent());//发布事件

        // Repeats the entry rule from onViewCreated because the preference may have changed since
        // the view was built.
        if (OrionSpeakerMode.isModeScreen() && !((boolean) PreferenceFactory.getService().childModeEntryEnabled().get())) {
            modeView.setVisibility(View.GONE);
            videoOldView.setVisibility(View.VISIBLE);
        } else {
            modeView.setVisibility(View.VISIBLE);
            videoOldView.setVisibility(View.GONE);
        }

        // Status goes back to "connecting" until the next poll reports on the updated speaker.
        onlineStatusView.setText(R.string.me_accounts_status_connecting);
        // The result of the upload reaches SpeakerUploadCallback together with the new info.
        OrionClient.getInstance().mobileControlSpeakerUpdate(speakerInfo, new SpeakerUploadCallback(this,speakerInfo));
        // Clears the battery info cached in Constant after the switch.
        Constant.setBatteryInfo(null);
    }
}
