/*
 * Builds the settings screen for the currently selected speaker. initView wires the rows, hides
 * some of them depending on OrionSpeakerMode and MeSettingItems flags, and calls initData to
 * attach a horizontal SpeakerListAdapter. loadData then asks OrionClient for the device list
 * through SettingDeviceListCallback. showSpeakerInfo makes a speaker current: it fills the name
 * and SSID, saves and broadcasts the selection, and requests status and battery through callbacks
 * that are given this fragment. Fields such as speakerStatus and batteryInfo, and methods such as
 * refreshBattery, setMicrophoneSelected and onSpeakerDeleted, are package-visible, so those
 * callback classes can reach them. Microphone changes always pass through runIfMicrophoneAllowed
 * before sendMicStatus reaches the speaker.
 */
package com.aldazo.evtaria.speakerclient.ui.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.XYContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.push.PushMarkerD;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.base.PaddingItemDecoration;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.AddDevicesActivity;
import com.aldazo.evtaria.speakerclient.ui.me.MeSettingItems;
import com.aldazo.evtaria.speakerclient.ui.me.actions.MeViewV2;
import com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.SpeakerUpgradeFragment;
import com.aldazo.evtaria.speakerclient.utils.SchemeRouter;
import com.aldazo.evtaria.speakerclient.utils.ToastUtils2;
import com.aldazo.evtaria.speakerclient.widget.commonitem.CommonItemView;
import com.sdk.orion.bean.BatteryInfo;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.lib.personality.fragment.OrionPersonalityListFragment;
import com.sdk.orion.lib.personality.utils.OrionPersonalityUtil;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.infoc.PersonalPageViewReport;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionISpeakerStatusCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.utils.ApplyPermissionUtils;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.SepeakerSupportUtils;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置界面
 */

public class SettingFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    TextView speakerNameView;
    TextView wifiSsidView;
    TextView personalityNameView;
    RecyclerView speakerListView;
    CheckBox bluetoothCheckBox;
    CheckBox syncMusicCheckBox;
    SpeakerListAdapter speakerListAdapter;
    private CommonItemView microphoneItemView;
    View batteryLayout;
    private TextView batteryPercentView;
    /**
     * Set only by showSpeakerInfo. The unbind confirmation in onClick reads its name, so it
     * reflects the last speaker shown rather than the adapter's current selection.
     */
    private SpeakerInfo speakerInfo;
    /**
     * Snapshots of status and battery. refreshBattery returns without touching the views until
     * both of them are non-null.
     */
    SpeakerStatus speakerStatus;
    BatteryInfo batteryInfo;
    /**
     * new Handler() binds to the looper of the thread that creates the fragment. onDestroy clears
     * everything queued on it.
     */
    private Handler handler = new Handler();
    private OrionISpeakerStatusCallback statusCallback = new MicStatusCallback(this);

    /**
     * Called at the end of initView, after speakerListView has been looked up. Running it earlier
     * would hit a null view. The adapter is handed this fragment so list events can call back into
     * it.
     */
    public void initData() {
        speakerListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        speakerListView.addItemDecoration(new PaddingItemDecoration(getActivity(), R.dimen.margin_big));
        speakerListAdapter = new SpeakerListAdapter(getActivity(), this);
        speakerListAdapter.notifyDataSetChanged();
        speakerListView.setAdapter(speakerListAdapter);
    }


    /**
     * Order matters here: rows and listeners are bound first, visibility rules are applied next,
     * and initData and initLoadingHelper run last because both need speakerListView.
     */
    @Override
    protected void initView() {
        findViewById(R.id.network_status_layout).setOnClickListener(this);
        findViewById(R.id.chang_box_name_layout).setOnClickListener(this);
        findViewById(R.id.device_info_layout).setOnClickListener(this);
        findViewById(R.id.device_personality_layout).setOnClickListener(this);
        findViewById(R.id.device_upgrade_layout).setOnClickListener(this);
        findViewById(R.id.device_hour_layout).setOnClickListener(this);
        findViewById(R.id.device_mode_child).setOnClickListener(this);
        findViewById(R.id.cancel_match_layout).setOnClickListener(this);
        speakerNameView = rootView.findViewById(R.id.speaker_name);
        personalityNameView = rootView.findViewById(R.id.tv_personality_name);
        wifiSsidView = rootView.findViewById(R.id.speaker_wifi_ssid);
        speakerListView = rootView.findViewById(R.id.speaker_list);
        batteryLayout = rootView.findViewById(R.id.battery_layout);
        batteryPercentView = rootView.findViewById(R.id.battery_percent);
        bluetoothCheckBox = findViewById(R.id.cb_bluetooth);
        syncMusicCheckBox = findViewById(R.id.cb_sync_music);
        // The stored preference is applied before the listener is attached, so this initial
        // setChecked does not fire onCheckedChanged and write the same value back.
        syncMusicCheckBox.setChecked(AccountManager.isSyncMusicEnabled());
        // The bluetooth box also reports to onCheckedChanged, which acts only on the sync-music
        // id.
        bluetoothCheckBox.setOnCheckedChangeListener(this);
        syncMusicCheckBox.setOnCheckedChangeListener(this);
        microphoneItemView = findViewById(R.id.civ_micro_phone);
        // The Xy and screen modes hide the microphone row. Any other mode shows it, unless one of
        // the five modes tested below is active, in which case it is hidden again.
        if (OrionSpeakerMode.isModeXy()) {
            microphoneItemView.setVisibility(View.GONE);
        } else if (OrionSpeakerMode.isModeScreen()) {
            microphoneItemView.setVisibility(View.GONE);
        } else {
            microphoneItemView.setVisibility(View.VISIBLE);
            if (OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isMODEXYCostDown()
                    || OrionSpeakerMode.isModeHomeMobile() || OrionSpeakerMode.isModeNanoUnicom()
                    || OrionSpeakerMode.isModeHomeUnicom()) {
                microphoneItemView.setVisibility(View.GONE);
            }
        }
        // Three of those modes also lose the upgrade row together with its divider line.
        if(OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isMODEXYCostDown() || OrionSpeakerMode.isModeHomeMobile()) {
            findViewById(R.id.device_upgrade_layout).setVisibility(View.GONE);
            findViewById(R.id.device_upgrade_line).setVisibility(View.GONE);
        }
        // Each optional row is switched together with its divider, so no stray separator is left
        // behind.
        if (MeSettingItems.getInstance().isShowEveryHourAlarm()) {
            findViewById(R.id.device_hour_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.view_line_hour).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.device_hour_layout).setVisibility(View.GONE);
            findViewById(R.id.view_line_hour).setVisibility(View.GONE);
        }
        if (MeSettingItems.getInstance().isShowChildMode()) {
            findViewById(R.id.device_mode_child).setVisibility(View.VISIBLE);
            findViewById(R.id.view_line_mode_child).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.device_mode_child).setVisibility(View.GONE);
            findViewById(R.id.view_line_mode_child).setVisibility(View.GONE);
        }
        // Selected means muted (onResume sets it from !isMicOpen). A tap therefore requests the
        // opposite of the current state, e.g. an unselected switch passes true, meaning mute.
        microphoneItemView.setOnSwitchClickListener(view -> {
            toggleMicrophone(!microphoneItemView.isSelected());
        });
        initData();
        initLoadingHelper(speakerListView);
    }

    /**
     * Loads the list with isQueryAll false. onSpeakerDeleted reloads with true.
     */
    @Override
    public void loadData() {
        loadDeviceList(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }


    /**
     * Handles the result of the rename screen, which is started with request code 100. A non-empty
     * device_name is written straight into the adapter's selected SpeakerInfo and the title,
     * without reloading the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            String deviceName = data.getStringExtra("device_name");
            if (!TextUtils.isEmpty(deviceName)) {
                speakerListAdapter.getSelectedSpeaker().name = deviceName;
                speakerNameView.setText(deviceName);
            }
        }
    }

    /**
     * Only the sync-music box is persisted, under the sync_music_switch key. Bluetooth changes
     * arrive here and are ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == R.id.cb_sync_music) {
            AccountManager.putBooleanPref("sync_music_switch", isChecked);
        }
    }


    /**
     * Dispatches row taps by view id. Rename, info and unbind require hasBoundSpeaker; without a
     * bound speaker, a toast asks the user to bind a speaker first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.network_status_layout: {
                // For four modes, network setup is refused with a toast pointing to another app.
                // All other modes open AddDevicesActivity with an empty string and false.
                if (OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isModeHomeMobile()) {
                    ToastUtil.showToast("当前音箱，请在和家亲 app 上进行配置");
                } else if (OrionSpeakerMode.isModeNanoUnicom() || OrionSpeakerMode.isModeHomeUnicom()) {
                    ToastUtil.showToast("当前音箱，请在智慧沃家 app 上进行配置");
                } else {
                    AddDevicesActivity.startIntent(activity, "", false);
                }
                break;
            }
            case R.id.chang_box_name_layout: {
                if (hasBoundSpeaker()) {
                    // Started for result with code 100, which onActivityResult matches. The
                    // selected speaker travels as the device extra.
                    Intent startIntent = com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity.getStartIntent(activity,
                            DeviceNameFragment.class, getString(R.string.device_name));
                    startIntent.putExtra("device", speakerListAdapter.getSelectedSpeaker());
                    startActivityForResult(startIntent, 100);
                } else {
                    showToast("当前没有绑定任何设备，请先绑定一台小雅音箱");
                }
                break;
            }
            case R.id.device_info_layout: {
                if (hasBoundSpeaker()) {
                    // The device info screen returns nothing, so a plain startActivity is enough.
                    Intent startIntent = com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity.getStartIntent(activity, DeviceInfoFragment.class, getString(R.string.device_info));
                    startIntent.putExtra("device", speakerListAdapter.getSelectedSpeaker());
                    startActivity(startIntent);
                } else {
                    showToast("当前没有绑定任何设备，请先绑定一台小雅音箱");
                }
                break;
            }

            case R.id.device_upgrade_layout: {
                checkUpgrade();
                break;
            }
            case R.id.device_hour_layout: {
                openHourReport();
                break;
            }

            case R.id.device_mode_child: {
                openChildMode();
                break;
            }

            case R.id.cancel_match_layout: {
                if (hasBoundSpeaker()) {
                    // The same four modes refuse an in-app unbind. return leaves onClick before
                    // any dialog is built.
                    if (OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isModeHomeMobile()) {
                        ToastUtil.showToast("当前音箱，请在和家亲 app 上进行解绑");
                        return;
                    } else if (OrionSpeakerMode.isModeNanoUnicom() || OrionSpeakerMode.isModeHomeUnicom()) {
                        ToastUtil.showToast("当前音箱，请在智慧沃家 app 上进行解绑");
                        return;
                    } else {
                        // An empty name falls back to the app_name string, so the prompt always
                        // quotes some name.
                        String deviceName = TextUtils.isEmpty(speakerInfo.name) ? getString(R.string.app_name) : speakerInfo.name;
                        StringBuilder builder = new StringBuilder();
                        // Screen mode warns that unbinding also resets the device to factory
                        // settings. Other modes ask a plain unbind question.
                        if (OrionSpeakerMode.isModeScreen()) {
                            builder.append("解绑后,会将您的").append("'").append(deviceName).append("'").append("进行恢复出厂设置,是否确认？");
                        } else {
                            builder.append("确定要和").append("'").append(deviceName).append("'").append("解除绑定？");
                        }

                        // Confirming runs unbindSpeaker, and the other button dismisses through
                        // DismissClickListener. Back and outside touches are disabled, so the
                        // dialog only closes through one of its buttons.
                        CommonDialog dialog = DialogUtil.createAlertDialog(getActivity(), "", builder.toString(),
                                "确认解绑", (dialogInterface, i) -> unbindSpeaker(), "返回", new DismissClickListener(this));
                        dialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.red);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                } else {
                    showToast("当前没有绑定任何设备，请先绑定一台小雅音箱");
                }
                break;
            }
            case R.id.device_personality_layout: {
                // Two modes show a coming-soon toast. Every other mode opens the personality list
                // and reports a page view with source device.
                if (OrionSpeakerMode.isModeYami() || OrionSpeakerMode.isModeTD()) {
                    ToastUtils2.showToast("功能开发中，敬请期待");
                } else {
                    startActivity(XYContainsFragmentActivity.getStartIntent(activity, OrionPersonalityListFragment.class, "人设切换", false));
                    PersonalPageViewReport.report(PersonalPageViewReport.switchSource("device"));
                }

                break;
            }
            default:
                break;
        }
    }

    /**
     * Removes every pending callback and message on handler, so nothing queued runs against
     * destroyed views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Runs each time the screen returns. It posts a PushMarkerD event, shows the cached
     * personality name, syncs the mic switch from the last status and re-requests status and
     * battery for the stored speaker.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().post(new PushMarkerD());
        personalityNameView.setText(Constant.getPersonalityName());
        SpeakerStatus speakerStatus = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        if (speakerStatus != null) {
            // isMicOpen true gives false, i.e. an unselected, unmuted switch.
            setMicrophoneSelected(!speakerStatus.isMicOpen());
        }
        // Does nothing if the stored speaker is null or has an empty serial.
        refreshSpeakerStatus(AccountManager.getSelectedSpeaker());
    }


    /**
     * onResume displays whatever Constant.getPersonalityName() holds at that moment, which may not
     * yet reflect the fetch started here.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 获取人设名
        OrionPersonalityUtil.getCurrentPersonality();
    }

    /**
     * The null check covers calls that arrive before initView has bound the row.
     */
    final void setMicrophoneSelected(boolean selected) {
        if (this.microphoneItemView != null) {
            this.microphoneItemView.setSelected(selected);
        }
    }

    /**
     * Muting (true) asks for confirmation first, while unmuting applies at once. In both cases the
     * switch is updated locally and the inverse is sent as the open flag: confirming a mute calls
     * setMicStatus(false). Cancel leaves the switch as it was.
     */
    private void toggleMicrophone(boolean newSelectedState) {
        this.runIfMicrophoneAllowed(this.activity, () -> {
            if (newSelectedState) {
                CommonDialog dialog = DialogUtil.createAlertDialog(activity, R.layout.common_dialog_layout_confirm_right, "",
                        activity.getString(R.string.micro_phone_warn_close_micro), activity.getString(R.string.orion_sdk_cancel),
                        (dialog1, which) -> dialog1.dismiss(),
                        activity.getString(R.string.orion_sdk_confirm),
                        (dialog12, which) -> {
                            dialog12.dismiss();
                            setMicrophoneSelected(newSelectedState);
                            sendMicStatus(!newSelectedState);
                        });
                dialog.setButtonColor(DialogInterface.BUTTON_POSITIVE, R.color.red);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            } else {
                setMicrophoneSelected(newSelectedState);
                sendMicStatus(!newSelectedState);
            }
        });

    }

    /**
     * MicToggleCallback receives the requested open state together with this fragment.
     */
    private void sendMicStatus(boolean openMicro) {
        OrionClient.getInstance().setMicStatus(openMicro, new MicToggleCallback(this, openMicro));
    }


    /**
     * Routed through the scheme router, with the settings page given as the source.
     */
    private void openChildMode() {
        SchemeRouter.openScheme("ovs://childmode?source=音箱设置页");
    }

    /**
     * Without a connection, only a toast is shown; nothing opens and no click is reported.
     */
    private void openHourReport() {
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showToast(R.string.network_not_good);
            return;
        }
        SchemeRouter.openScheme("ovs://hourreport?source=音箱设置页");
        ClickReport.report("音箱设置页", "", "整点报时");
    }

    /**
     * Speakers reporting support for "19" open SpeakerUpgradeFragment. Others see the
     * upgrade_not_stand dialog, but only once applyOfReadAndWrite returns true.
     */
    private void openUpgrade() {
        if (SepeakerSupportUtils.isSpeakerSupport("19")) {
            activity.startActivity(ContainsFragmentActivity.getStartIntent(activity, SpeakerUpgradeFragment.class, activity.getString(R.string.upgrade_speaker), false, true, OrionResConfig.isXiaobao()));
        } else {
            // Any exception while building or showing the dialog is printed and swallowed, so the
            // tap simply does nothing.
            try {
                String message = BaseApp.mContext.getResources().getString(R.string.upgrade_not_stand);
                if (ApplyPermissionUtils.applyOfReadAndWrite(activity)) {
                    Dialog dialog = DialogUtil.createAlertDialog(getContext(), message, BaseApp.mContext.getString(R.string.upgrade_not_stand_detail), "", null, BaseApp.mContext.getString(R.string.orion_sdk_confirm), new EmptyClickListener(this));
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Blocks only when a cached status exists and reports the network as not OK. A null status
     * falls through to openUpgrade.
     */
    private void checkUpgrade() {
        SpeakerStatus speakerStatus = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        if (speakerStatus != null && !speakerStatus.isNetworOk()) {
            ToastUtil.showToast(getString(R.string.me_speaker_offline));
        } else {
            openUpgrade();
        }
    }


    /**
     * A capacity or status of -1 hides the battery row and its divider. Otherwise an online
     * speaker with capacity 85 shows "85%" (%% is the escaped percent sign), and an offline one
     * shows setting_battery_offline.
     */
    final void refreshBattery() {
        if (this.speakerStatus == null || this.batteryInfo == null) {
            return;
        }
        int status = this.batteryInfo.getBattery_status();
        int percent = this.batteryInfo.getBattery_capacity();
        if (percent == -1 || status == -1) {
            this.batteryLayout.setVisibility(View.GONE);
            findViewById(R.id.battery_line).setVisibility(View.GONE);
        } else {
            if (this.speakerStatus.isNetworOk()) {
                batteryPercentView.setText(String.format("%s%%", String.valueOf(percent)));
            } else {
                batteryPercentView.setText(R.string.setting_battery_offline);
            }
            this.batteryLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.battery_line).setVisibility(View.VISIBLE);
        }
    }

    /**
     * A speaker counts as bound when the adapter has a selection with a non-empty serial.
     */
    private boolean hasBoundSpeaker() {
        SpeakerInfo speakerInfo = speakerListAdapter.getSelectedSpeaker();
        return speakerInfo != null && !TextUtils.isEmpty(speakerInfo.sn);
    }

    /**
     * The stored selection is cleared before the reload, so the reload does not start from the
     * deleted speaker. The static MeViewV2 flag is reset so that screen also knows its list is
     * stale.
     */
    final void onSpeakerDeleted() {
        showToast("删除音箱设备成功");
        AccountManager.clearSelectedSpeaker();
        loadDeviceList(true);
        MeViewV2.speakerListLoaded = false; // 需要刷新设备列表
    }

    /**
     * The bound check is repeated because this runs later, from the dialog callback. The delete
     * request is keyed by osClientId and serial, and DeviceDeleteCallback receives the outcome.
     */
    private void unbindSpeaker() {
        SpeakerInfo speakerInfo = speakerListAdapter.getSelectedSpeaker();
        if (speakerInfo == null || TextUtils.isEmpty(speakerInfo.sn)) {
            showToast("当前没有绑定任何设备，请先绑定一台小雅音箱");
            return;
        }
        OrionClient.getInstance().speakerDeleteXY(speakerInfo.osClientId, speakerInfo.sn, new DeviceDeleteCallback(this));
    }

    /**
     * The action runs only if the speaker supports closing the mic, the phone is online, and the
     * cached status is not offline; a null status counts as online. Otherwise a non-cancelable
     * dialog replaces it.
     */
    private void runIfMicrophoneAllowed(Activity activity, Runnable runnable) {
        if (SepeakerSupportUtils.isSpeakerSupportCloseMicroPhone()) {
            if (!NetUtil.isNetworkConnected()) {
                ToastUtils.showToast(R.string.network_not_good);
                return;
            }

            // An offline speaker gets an informational dialog, and the action is dropped rather
            // than queued.
            SpeakerStatus speakerStatus = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
            if (speakerStatus != null && !speakerStatus.isNetworOk()) {
                Dialog dialog = DialogUtil.createAlertDialog(activity, R.layout.common_dialog_layout_confirm_right, "",
                        activity.getString(R.string.micro_phone_warn_speaker_offline), "", null, activity.getString(R.string.micro_phone_ok), (dialog1, which) -> dialog1.dismiss());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            } else {
                if (runnable != null) {
                    runnable.run();
                }
            }

        } else {
            // Speakers without mic-close support are split on "19": without it they are told they
            // cannot upgrade, with it they are offered the checkUpgrade path. Both dialogs wait
            // for applyOfReadAndWrite.
            if (!SepeakerSupportUtils.isSpeakerSupport("19")) {
                if (ApplyPermissionUtils.applyOfReadAndWrite(activity)) {
                    Dialog dialog = DialogUtil.createAlertDialog(activity, R.layout.common_dialog_layout_confirm_right, activity.getString(R.string.micro_phone_upgrade_tips), activity.getString(R.string.micro_phone_warn_not_support_speaker_upgrade), "", null, activity.getString(R.string.micro_phone_ok), ((dialogInterface, i) -> dialogInterface.dismiss()));
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                }
            } else {
                if (SepeakerSupportUtils.isSpeakerSupport("19")) {
                    if (ApplyPermissionUtils.applyOfReadAndWrite(activity)) {
                        Dialog dialog = DialogUtil.createAlertDialog(activity, R.layout.common_dialog_layout_confirm_right, activity.getString(R.string.micro_phone_upgrade_tips),
                                activity.getString(R.string.micro_phone_warn_support_speaker_upgrade_on_setting),
                                activity.getString(R.string.orion_sdk_cancel),
                                (dialogInterface, i) -> dialogInterface.dismiss(),
                                activity.getString(R.string.micro_phone_go_upgrade),
                                (dialogInterface, i) -> {
                                    dialogInterface.dismiss();
                                    // Re-enters the same offline check and routing used by the
                                    // upgrade row.
                                    checkUpgrade();
                                });
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                }
            }
        }
    }

    /**
     * Makes a speaker current: it updates name and SSID, requests fresh status, persists the
     * selection and posts the SpeakerInfo object itself on EventBus. speakerInfo must be non-null,
     * because its name is read directly.
     */
    public void showSpeakerInfo(SpeakerInfo speakerInfo) {
        this.speakerInfo = speakerInfo;
        String deviceName = TextUtils.isEmpty(speakerInfo.name) ? getString(R.string.app_name) : speakerInfo.name;
        speakerNameView.setText(deviceName);
        wifiSsidView.setText(speakerInfo.ssid);
        this.refreshSpeakerStatus(speakerInfo);
        AccountManager.saveSelectedSpeaker(speakerInfo);
        // 音箱发生改变，输出通知
        EventBus.getDefault().post(speakerInfo);
    }

    /**
     * Two independent requests. Only the status call carries the serial; the battery call has no
     * speaker argument.
     */
    public void refreshSpeakerStatus(SpeakerInfo speakerInfo) {
        if (speakerInfo != null && !TextUtils.isEmpty(speakerInfo.sn)) {
            OrionClient.getInstance().getSpeakerStatus(speakerInfo.sn, new SpeakerStatusCallback(this));
            OrionClient.getInstance().getBatteryInfo(new BatteryInfoCallback(this));
        }
    }

    /**
     * isQueryAll is passed unchanged to SettingDeviceListCallback, which handles the returned
     * list.
     */
    public void loadDeviceList(boolean isQueryAll) {
        OrionClient.getInstance().getDeviceList(new SettingDeviceListCallback(this, isQueryAll));
    }
}
