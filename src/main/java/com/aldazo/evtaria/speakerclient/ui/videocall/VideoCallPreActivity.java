/*
 * Shows the pre-call screen for a video call to the selected speaker and starts the call when its
 * checks pass. Each onResume asks OrionClient for the remaining call time through
 * RemainingTimeCallback, and updateRemainingTime parses that value into remainingMinutes and shows
 * it rounded up to whole minutes. Tapping call runs a double-click guard, then judgePermission for
 * camera and microphone, then checkCallAvailability. That last step checks the phone network, the
 * speaker's last reported status, the remaining time and the selected speaker before calling
 * TrtcManager. Clicks and dialog shows are reported to PluginAgent through join points built in
 * the static block.
 */
package com.aldazo.evtaria.speakerclient.ui.videocall;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.support.Dialogs;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.SpeakerUpgradeFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserInfo;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.DateTimeUtil;
import com.aldazo.evtaria.speakerclient.utils.PermissionUtil2;
import com.aldazo.evtaria.speakerclient.utils.ToastUtils2;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.utils.ToastUtil;
import com.tencent.liteav.trtcvideocalldemo.TrtcManager;
import com.sylador.ting.android.permission.XPermission;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import java.util.List;

import org.aspectj.lang.JoinPoint;

public class VideoCallPreActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the parsed remaining-time value; it starts at 0, so calls are refused until a value
     * above 0 has been parsed.
     */
    private int remainingMinutes = 0;
    private ImageView callButton;
    private TextView remainingTimeText;
    private ImageView screenIcon;
    private ImageView backButton;
    /**
     * Guards showPermissionDialog against stacking dialogs; both dialog buttons reset it to false.
     */
    boolean permissionDialogShowing = false;

    /**
     * 跳转到指定的activity.
     *
     * @param context 上下文.
     */

    public static void startIntent(Context context) {
        AppMethodBeat.i(111662);
        Intent intent = new Intent(context, VideoCallPreActivity.class);
        context.startActivity(intent);
        AppMethodBeat.o(111662);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(111666);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call);
        // initListener uses the buttons that initView looks up, so initView must run first.
        initView();
        initListener();
        AppMethodBeat.o(111666);
    }

    @Override
    protected void onStart() {
        AppMethodBeat.i(111677);
        super.onStart();
        AppMethodBeat.o(111677);
    }

    private void initView() {
        AppMethodBeat.i(111674);
        RelativeLayout rootView = findViewById(R.id.rl_top);
        backButton = findViewById(R.id.iv_left);
        TextView titleText = findViewById(R.id.tv_title);
        screenIcon = findViewById(R.id.iv_screen_icon);
        TextView ownerNameText = findViewById(R.id.tv_owner_name);
        callButton = findViewById(R.id.iv_call);
        remainingTimeText = findViewById(R.id.tv_remaining_time);

        View divider = findViewById(R.id.tv_divider);
        divider.setVisibility(View.GONE);

        rootView.setBackgroundColor(getResources().getColor(R.color.white));
        titleText.setText(getResources().getString(R.string.me_accounts_video));

        // With no selected speaker, the owner name is left blank.
        SpeakerInfo speakerInfo = AccountManager.getSelectedSpeaker();
        ownerNameText.setText(speakerInfo != null ? speakerInfo.name : "");
        AppMethodBeat.o(111674);
    }

    private void initListener() {
        AppMethodBeat.i(111676);
        backButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        AppMethodBeat.o(111676);
    }


    @Override
    protected void onResume() {
        AppMethodBeat.i(111679);
        super.onResume();
        // Reloading in onResume refreshes the remaining time each time the screen comes back to
        // the front, such as after a return from the permission settings.
        loadData();
        AppMethodBeat.o(111679);
    }

    /**
     * 判断是否拥有权限
     */
    public void judgePermission() {
        AppMethodBeat.i(111693);
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // When both permissions are already granted the check runs at once; otherwise the request
        // result goes to PermissionRequestCallback, which is given this activity.
        if ((XPermission.hasPermissions(this, permissions))) {
            checkCallAvailability();
        } else {
            XPermission.get(this)
                    .permissions(permissions)
                    .request(new PermissionRequestCallback(this));
        }
        AppMethodBeat.o(111693);
    }

    final void checkCallAvailability() {
        AppMethodBeat.i(111698);
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils2.showToast("当前网络有问题，请检查网络后重试");
            // Each early return closes the AppMethodBeat pair first, so every i call is matched by
            // an o call.
            AppMethodBeat.o(111698);
            return;
        }

        //获取当前在线音箱
        SpeakerStatus lastSpeakerStatus = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        // A null status is treated like an offline speaker: both cases show the same toast and
        // stop.
        if (lastSpeakerStatus != null) {
            if (!lastSpeakerStatus.isNetworOk()) {
                ToastUtil.showToast(getString(R.string.me_speaker_offline_content));
                AppMethodBeat.o(111698);
                return;
            }
        } else {
            ToastUtil.showToast(getString(R.string.me_speaker_offline_content));
            AppMethodBeat.o(111698);
            return;
        }

        // The gate is strictly above 0, so a parse failure, 0 or a negative value all end with the
        // toast saying this month's call time is used up.
        if (remainingMinutes > 0) {
            SpeakerInfo speakerInfo = AccountManager.getSelectedSpeaker();
            if (speakerInfo == null) {
                showToast(R.string.feedback_connect_wifi);
                AppMethodBeat.o(111698);
                return;
            }
            UserInfo userInfo = AccountManager.getUserInfo();
            // When user info is missing, a fixed placeholder nickname meaning an unknown user is
            // used.
            String userNickName = userInfo != null ? userInfo.getNickName() : "未知用户";
            // The call addresses the speaker by its sn and name, and VideoCallStartRunnable is
            // handed this activity.
            TrtcManager.getInstance().callSomeOne(speakerInfo.sn, speakerInfo.name, userNickName, new VideoCallStartRunnable(this));
        } else {
            ToastUtils2.showToast("本月通话时长已用尽");
        }
        AppMethodBeat.o(111698);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(111682);
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint,this,this,view);
        // The click is reported to PluginAgent before the id is examined, so taps on both buttons
        // are traced.
        PluginAgent.aspectOf().onClick(joinPoint);
        int id = view.getId();
        if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.iv_call) {
            // A second tap within the double-click window is ignored, so one quick double tap
            // cannot start two permission requests or calls.
            if (DateTimeUtil.isDoubleClick()) {
                AppMethodBeat.o(111682);
                return;
            }
            judgePermission();
        }
        AppMethodBeat.o(111682);
    }

    private void goToUpgrade() {
        AppMethodBeat.i(111710);
        startActivity(ContainsFragmentActivity.getStartIntent(this, SpeakerUpgradeFragment.class, getString(R.string.upgrade_speaker), false, true, OrionResConfig.isXiaobao()));
        AppMethodBeat.o(111710);
    }

    final void showUpgradeDialog() {
        AppMethodBeat.i(111707);
        // The dialog can only be closed through its buttons: cancel just dismisses it, and the
        // other button dismisses it and then opens the speaker upgrade screen.
        Dialog dialog = DialogUtil.createAlertDialog(this, R.layout.common_dialog_layout_confirm_right, getString(R.string.micro_phone_upgrade_tips), "当前音箱版本不支持视频通话功能，请前往“我的-检测升级”进行升级", getString(R.string.orion_sdk_cancel), (dialog1, which) -> {
            AppMethodBeat.i(111727);
            dialog1.dismiss();
            AppMethodBeat.o(111727);
        }, getString(R.string.micro_phone_go_upgrade), (dialog12, which) -> {
            AppMethodBeat.i(111725);
            dialog12.dismiss();
            goToUpgrade();
            AppMethodBeat.o(111725);
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        JoinPoint joinPoint = Factory.makeJP(upgradeDialogJoinPoint,this,dialog);
        // The finally block makes sure PluginAgent hears about the show and the AppMethodBeat pair
        // closes even if show() throws.
        try {
            dialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(111707);
        }
    }

    /**
     * 没有权限，请求
     */
    void showPermissionDialog(List<String> deniedList) {
        AppMethodBeat.i(111716);
        // While a permission dialog is marked as showing, further calls return at once.
        if (permissionDialogShowing) {
            AppMethodBeat.o(111716);
            return;
        }

        String msg = getResources().getString(R.string.pem_apply_msg);
        // A null or empty list keeps the generic text. A single CAMERA entry picks the camera
        // text, and any other single entry picks the microphone text. Two or more entries use the
        // combined text; for example, [RECORD_AUDIO] gives the record-audio message.
        if (deniedList != null && deniedList.size() > 0) {
            if (deniedList.size() == 1) {
                if (deniedList.get(0).equals(Manifest.permission.CAMERA)) {
                    msg = getResources().getString(R.string.pem_apply_and_camera_msg);
                } else {
                    msg = getResources().getString(R.string.pem_apply_and_record_audio_msg);
                }
            } else {
                msg = getResources().getString(R.string.pem_apply_and_camera_record_audio_msg);
            }
        }

        Dialog s = Dialogs.createAlertDialog(
                this,
                getResources().getString(R.string.pem_apply),
                msg,
                getResources().getString(R.string.pem_setting),
                (dialog, which) -> {
                    AppMethodBeat.i(111722);
                    // Opens the app's permission settings, then dismisses the dialog and clears
                    // the flag so a later denial can show it again.
                    PermissionUtil2.openAppPermissionSettings(this, true);
                    dialog.dismiss();
                    permissionDialogShowing = false;
                    AppMethodBeat.o(111722);
                },
                getResources().getString(R.string.cancel),
                (dialog, which) -> {
                    AppMethodBeat.i(111720);
                    dialog.dismiss();
                    permissionDialogShowing = false;
                    AppMethodBeat.o(111720);
                });

        // Only outside touches are blocked here; unlike the upgrade dialog, setCancelable is left
        // unchanged.
        s.setCanceledOnTouchOutside(false);
        JoinPoint joinPoint = Factory.makeJP(callDialogJoinPoint,this,s);
        try {
            s.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(111716);
        }
    }

    void updateRemainingTime(String time) {
        AppMethodBeat.i(111689);
        StringBuilder sb = new StringBuilder();
        try {
            // A non-numeric or null string becomes 0, which later blocks calls.
            remainingMinutes = Integer.parseInt(time);
        } catch (NumberFormatException e) {
            remainingMinutes = 0;
        }

        // The value is shown divided by 60 and rounded up: 125 gives 2 with remainder 5, so 3 is
        // shown; 120 shows 2, and 0 shows 0.
        int timeMax = remainingMinutes / 60;
        if (remainingMinutes % 60 > 0) {
            timeMax++;
        }
        sb.append("本月剩余通话时长").append(timeMax).append("分钟");
        remainingTimeText.setText(sb);
        AppMethodBeat.o(111689);
    }

    @Override
    public boolean showPlayer() {
        return false;
    }
    private void loadData() {
        AppMethodBeat.i(111683);
        OrionClient.getInstance().getCallServiceTime(new RemainingTimeCallback(this));
        AppMethodBeat.o(111683);
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(111681);
        super.onDestroy();
        AppMethodBeat.o(111681);
    }

    /**
     * Declared above the static block, so their null initializers run before initJoinPoints
     * assigns them.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private static JoinPoint.StaticPart upgradeDialogJoinPoint = null;
    private static JoinPoint.StaticPart callDialogJoinPoint = null;

    /**
     * Builds the static join-point parts for onClick and the two dialog show calls once, when the
     * class is initialised.
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(111739);
        Factory factory = new Factory("VideoCallPreActivity.java", VideoCallPreActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.videocall.VideoCallPreActivity",
                        "android.view.View", "v", "", "void"), 119);
        upgradeDialogJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog", "", "", "",
                        "void"), 264);
        callDialogJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.cmcm.xiaobao.phone.smarthome.baseui.CommonDialog", "", "", "", "void"), 306);
        AppMethodBeat.o(111739);
    }

    static {
        AppMethodBeat.i(111736);
        initJoinPoints();
        AppMethodBeat.o(111736);
    }
}
