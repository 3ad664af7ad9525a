/*
 * Shows a guide screen about a VIP grant after a device connects, and sets its five step images,
 * name and avatar to a success, pending or failed state taken from cached beginner-init data.
 * onCreate reads the device type extra, binds the views and attaches the button handlers. Each
 * onResume calls updateData, which picks a state from the speaker and user VIP status codes;
 * success also opens a one-time dialog with styled text and an expiry date. Next, skip and unknown
 * states either hand off to EvtaRiaActionManager inside the host app or call goBackWeb. The back
 * key is swallowed, so the screen is left only through these paths.
 */
package com.sylador.ting.android.smartdevice.bleconnect.newguide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.aldazo.evtaria.xmhybrid.activity.SmartDeviceWebActivity;
import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;
import com.sylador.ting.android.framework.smartdevice.activity.base.BaseFragmentActivity2;
import com.sylador.ting.android.framework.smartdevice.data.bean.BeginnerClickFeedbackBean;
import com.sylador.ting.android.framework.smartdevice.manager.StatusBarManager;
import com.sylador.ting.android.framework.smartdevice.manager.activity.SmartActivityManager;
import com.sylador.ting.android.framework.smartdevice.util.NetUtil;
import com.sylador.ting.android.framework.smartdevice.util.toast.ToastManager;
import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.bleconnect.connect.http.BleConnectRequest;
import com.sylador.ting.android.smartdevice.bleconnect.newguide.api.BeginnerInitApi;
import com.sdk.orion.bean.BeginnerInitBean;
import com.sylador.ting.android.smartdevice.listener.EvtaRiaActionManager;
import com.sylador.ting.android.smartdevice.util.SmartDevicePackageUtil;
import com.sylador.ting.android.smartdevice.util.StatusBarUtil;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.ximalaya.ting.android.xmutil.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class GuideVipActivity extends BaseFragmentActivity2 {

    /**
     * Intent extra key written by getGuideIntent(Context, String) and read in onCreate.
     */
    private static final String DEVICE_TYPE = "device_type";
    private static final String TAG = GuideVipActivity.class.getSimpleName();
    private TextView mNameTv;
    private TextView mVipMsgTv;
    private TextView mNextTv;
    private TextView mSkipTv;
    private ImageView mIvAvatar;
    private ImageView mIv1;
    private ImageView mIv2;
    private ImageView mIv3;
    private ImageView mIv4;
    private ImageView mIv5;
    private View mVipSuccessBg;
    private AlertDialog mVipSuccessDialog;
    /**
     * Set only when the dialog's start button is tapped; once true, showVipSuccessDialog returns
     * early, so later resumes do not show the dialog again.
     */
    private boolean isShowedVipSuccessDialog = false;
    /**
     * Any other non-empty value selects the tws image sets in onVipSuccess, onVipFailed and onVip.
     */
    private String mDeviceType = "device_type_voice_box";//默认是音箱

    /**
     * The transparent bar is applied only when both StatusBarUtil checks pass.
     */
    private void fitStatusBar() {
        if (StatusBarUtil.handleStatus(getWindow()) && StatusBarUtil.supportBrand()) {
            StatusBarUtil.transparencyBar(getWindow());
        }
    }


    /**
     * Carries no device type, so onCreate falls back to the voice box default.
     */
    public static Intent getGuideIntent(Context context) {
        Intent intent = new Intent(context, GuideVipActivity.class);
        return intent;
    }

    public static Intent getGuideIntent(Context context, String deviceType) {
        Intent intent = new Intent(context, GuideVipActivity.class);
        intent.putExtra(DEVICE_TYPE, deviceType);
        return intent;
    }

    /**
     * Inside the host app every tracked page is closed. Otherwise exactly one
     * SmartDeviceWebActivity is meant to remain: an existing one is kept and has its fragments
     * cleared, or a new one is launched first.
     */
    final void goBackWeb() {
        if (SmartDevicePackageUtil.isEvtaRiaApp(this)) {
            //finish所有页面
            SmartActivityManager.finishAll(this);
        } else {
            /**
             * 已有SmartDeviceWebActivity时保留它并关闭其余页面；
             * 否则先启动一个SmartDeviceWebActivity，再关闭其余页面
             */
            if (SmartActivityManager.hasSmartDeviceWebActivity()) {
                SmartActivityManager.finishAllWithOutWebActivity(this);
                Activity activity = SmartActivityManager.getSmartWebViewActivity();
                // The instanceof test also covers a null result from getSmartWebViewActivity.
                if (activity instanceof SmartDeviceWebActivity) {
                    ((SmartDeviceWebActivity) activity).clearFragments();
                }
            } else {
                // The web page is launched before the others are closed, so closing everything
                // else does not leave the user with no page.
                SmartDeviceWebActivity.launch(this);
                SmartActivityManager.finishAllWithOutWebActivity(this);
            }
        }
    }

    private void handleClickListener() {
        // Next first reports the click with argument 1 and moves on only when that request
        // succeeds; on error the user stays on this screen and sees a toast.
        mNextTv.setOnClickListener(v -> {
            //开始使用，跳转到对应页面
            BleConnectRequest.getBeginnerClickFeedback(1, new IDataCallBack<BeginnerClickFeedbackBean>() {
                @Override
                public void onSuccess(@Nullable BeginnerClickFeedbackBean beginnerClickFeedbackBean) {
                    Log.v("test_guide_r", "vip getBeginnerClickFeedback onSucceed");
                    if (SmartDevicePackageUtil.isEvtaRiaApp(getApplication())) {
                        EvtaRiaActionManager.clickVipGuideNext(GuideVipActivity.this);
                    } else {
                        goBackWeb();
                    }
                }

                @Override
                public void onError(int code, String message) {
                    // With no network a local string is shown; otherwise the message from the
                    // failed request is shown as is.
                    if (!NetUtil.isNetworkConnected()) {
                        ToastManager.showToast(getText(R.string.network_not_good));
                    } else {
                        ToastManager.showToast(message);
                    }
                }
            });
        });
        // Skip sends no click feedback and moves on at once.
        mSkipTv.setOnClickListener(v -> {
            //跳过：宿主App内交给XiaoYaActionManager处理，否则返回网页
            if (SmartDevicePackageUtil.isEvtaRiaApp(getApplication())) {
                EvtaRiaActionManager.clickVipGuideSkip(this);
            } else {
                goBackWeb();
            }
        });
    }

    /**
     * Must run after setContentView in onCreate, or every lookup returns null.
     */
    private void initView() {
        mVipMsgTv = findViewById(R.id.tv_vip_msg);
        mNameTv = findViewById(R.id.tv_name);
        mNextTv = findViewById(R.id.next);
        mSkipTv = findViewById(R.id.tv_skip);
        mIvAvatar = findViewById(R.id.iv_avatar);
        mIv1 = findViewById(R.id.iv_01);
        mIv2 = findViewById(R.id.iv_02);
        mIv3 = findViewById(R.id.iv_03);
        mIv4 = findViewById(R.id.iv_04);
        mIv5 = findViewById(R.id.iv_05);
        mVipSuccessBg = findViewById(R.id.view_vip_success_bg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smart_device_activity_guide_vip);
        fitStatusBar();
        StatusBarManager.canChangeColor(getWindow());
        StatusBarManager.setStatusBarColor(getWindow(), false);

        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, and the empty check below
            // turns both null and "" into the voice box default.
            mDeviceType = intent.getStringExtra(DEVICE_TYPE);
            if (TextUtils.isEmpty(mDeviceType)) {
                mDeviceType = "device_type_voice_box";
            }
        }
        // Views are bound before the listeners are attached, because handleClickListener
        // dereferences mNextTv and mSkipTv.
        initView();
        handleClickListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the activity is never finished by the back
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //屏蔽返回键
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the state is refreshed from the cached bean each time the
        // screen comes back to the front.
        updateData();
    }

    private void updateData() {
        BeginnerInitBean beginnerInitBean = BeginnerInitApi.getInstance().getBeginnerInitBean();
        Log.v(TAG, "updateData bean:" + beginnerInitBean);
        // With no bean or no vip_info, nothing changes and the layout's initial images stay.
        if (beginnerInitBean != null && beginnerInitBean.getVip_info() != null) {
            BeginnerInitBean.VipInfoBean vipInfoBean = beginnerInitBean.getVip_info();
            int speakerVipStatus = vipInfoBean.getSpeaker_vip_status();
            int userVipStatus = vipInfoBean.getUser_vip_status();
            Log.v(TAG, "updateData speakerVipStatus:" + speakerVipStatus + ", userVipStatus:" + userVipStatus);
            // Checks run in order: speaker 1 means success, user 2 with speaker 0 means pending,
            // and speaker 2 means failed. For example, speaker 0 with user 1 matches none of these
            // and leaves the page.
            if (speakerVipStatus == 1) {
                onVipSuccess(vipInfoBean.getVip_msg(), vipInfoBean.getName(), vipInfoBean.getAvatar_url(), vipInfoBean.getVip_expire_time());
            } else if (userVipStatus == 2 && speakerVipStatus == 0) {
                onVip(vipInfoBean.getName(), vipInfoBean.getAvatar_url());
            } else if (speakerVipStatus == 2) {
                //Vip开通失败的处理
                onVipFailed();
            } else {
                //其余状态：宿主App内交给XiaoYaActionManager处理，否则返回网页
                if (SmartDevicePackageUtil.isEvtaRiaApp(this)) {
                    EvtaRiaActionManager.updateGuideVipData(this);
                } else {
                    goBackWeb();
                }
            }
        }
    }

    private void onVipSuccess(String vipInfo, String name, String avatarUrl, long expireTime) {
        // An empty or null message falls back to "一年", which is used both on screen and in the
        // dialog.
        final String vipMsg = TextUtils.isEmpty(vipInfo) ? "一年" : vipInfo;
        mNameTv.setVisibility(View.VISIBLE);
        mIvAvatar.setVisibility(View.VISIBLE);
        Logger.d(TAG, "onVipSuccess vipMsg:" + vipMsg + ", name:" + name + ", avatarUrl:" + avatarUrl);
        if (mDeviceType.equals("device_type_voice_box")) {
            updateImage(R.drawable.smart_device_icon_vip_success_01, R.drawable.smart_device_icon_vip_success_02, R.drawable.smart_device_icon_vip_success_03, R.drawable.smart_device_icon_vip_success_04, R.drawable.smart_device_icon_vip_success_05);
        } else {
            // The tws set uses tws images for the first two steps and the fail_03 to fail_05
            // images for the last three.
            updateImage(R.drawable.smart_device_icon_vip_tws_success_01, R.drawable.smart_device_icon_vip_tws_02, R.drawable.smart_device_icon_vip_fail_03, R.drawable.smart_device_icon_vip_fail_04, R.drawable.smart_device_icon_vip_fail_05);
        }
        mVipMsgTv.setText(vipMsg);
        mNameTv.setText(name);
        // Unlike onVip, this avatar has no circle crop; the dialog's avatar below does have one.
        Glide.with(this).load(avatarUrl)
                .placeholder(R.drawable.smart_device_pic_default_avatar)
                .into(mIvAvatar);
        // Hidden on success, so the user can only continue through Next.
        mSkipTv.setVisibility(View.GONE);
        showVipSuccessDialog(vipMsg, name, avatarUrl, expireTime);
    }

    private void showVipSuccessDialog(String vipMsg, String name, String avatarUrl, long expireTime) {
        // Showing a dialog on a finishing activity is skipped.
        if (isFinishing()) {
            return;
        }
        if (isShowedVipSuccessDialog) {
            return;
        }

        ///vip领取成功的dialog
        if (mVipSuccessDialog == null) {
            // Built once and reused. It is not cancelable, so only the start button inside it
            // closes it.
            mVipSuccessDialog = new AlertDialog.Builder(this).setCancelable(false).create();
        }
        // The dimmed background view is shown with the dialog and hidden again by the start
        // button.
        mVipSuccessBg.setVisibility(View.VISIBLE);
        mVipSuccessDialog.show();
        // The content view is set after show() because AlertDialog builds its own content when it
        // is first shown, and that would replace a view set earlier.
        View view = View.inflate(this, R.layout.smart_device_dialog_guide_vip_success, null);
        // The transparent decor lets the inflated layout's own background and shape show through.
        mVipSuccessDialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        mVipSuccessDialog.setContentView(view);
        ImageView imageView = view.findViewById(R.id.iv_vip_dialog_avatar);
        Glide.with(this).load(avatarUrl).placeholder(R.drawable.smart_device_pic_default_avatar)
                .bitmapTransform(new CropCircleTransformation(this)).into(imageView);
        TextView nameTv = view.findViewById(R.id.tv_vip_guide_name);
        nameTv.setText(name);
        TextView msgTv = view.findViewById(R.id.tv_vip_guide_msg);
        // The prefix "您的 " is three characters, so the spans split the text at 3 and 3 +
        // vipMsg.length(). For "一年" (length 2) the text is 9 characters long: 0–3 is 15sp normal,
        // 3–5 is 19sp bold in the dark color, and 5–9 is 15sp normal in goldSpan.
        String msg = "您的 " + vipMsg + " 已到账";
        SpannableString spannableString = new SpannableString(msg);
        // Span sizes are absolute pixels, so the sp values are converted for the screen density
        // first.
        AbsoluteSizeSpan smallTextSize = new AbsoluteSizeSpan((int) DensityUtil.sp2px(this,15));
        AbsoluteSizeSpan largeTextSize = new AbsoluteSizeSpan((int) DensityUtil.sp2px(this,19));
        ForegroundColorSpan goldSpan = new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(this,R.color.smartdevice_color_A4744A));
        ForegroundColorSpan largeTextColor = new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(this,R.color.smartdevice_color_5A4845));
        spannableString.setSpan(smallTextSize, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(largeTextSize, 3, vipMsg.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(largeTextColor, 3, vipMsg.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 3, vipMsg.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) DensityUtil.sp2px(this,15)), vipMsg.length() + 3, msg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(goldSpan, vipMsg.length() + 3, msg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), vipMsg.length() + 3, msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView expireTv = view.findViewById(R.id.tv_vip_expire_date);
        // expireTime is read as epoch milliseconds and formatted in the default time zone, for
        // example "2024-01-31到期".
        expireTv.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(expireTime)) + "到期");
        // A zero time would format as the epoch date, so the date line is hidden in that case.
        if (expireTime == 0) {
            view.findViewById(R.id.tv_vip_expire_date).setVisibility(View.GONE);
        }

        msgTv.setText(spannableString);
        ImageView startUse = view.findViewById(R.id.img_start_use);
        // Marks the dialog as seen before dismissing it, so a later onResume will not open it
        // again.
        startUse.setOnClickListener(v -> {
            //隐藏dialog
            isShowedVipSuccessDialog = true;
            mVipSuccessBg.setVisibility(View.GONE);
            mVipSuccessDialog.dismiss();
        });
        // The size is set after show(), when the window exists: 300 by 372 dp, converted to
        // pixels.
        mVipSuccessDialog.getWindow().setLayout(DensityUtil.dip2px(this, 300), DensityUtil.dip2px(this, 372));
    }

    private void onVipFailed() {
        // INVISIBLE keeps the name and avatar space in the layout, so the images do not shift
        // between states.
        mNameTv.setVisibility(View.INVISIBLE);
        mIvAvatar.setVisibility(View.INVISIBLE);
        // updateImage below sets the final images. For the voice box they are the same five, and
        // for other types steps 01 and 02 are replaced with tws images.
        mIv1.setImageResource(R.drawable.smart_device_icon_vip_fail_01);
        mIv2.setImageResource(R.drawable.smart_device_icon_vip_fail_02);
        mIv3.setImageResource(R.drawable.smart_device_icon_vip_fail_03);
        mIv4.setImageResource(R.drawable.smart_device_icon_vip_fail_04);
        mIv5.setImageResource(R.drawable.smart_device_icon_vip_fail_05);
        if (mDeviceType.equals("device_type_voice_box")) {
            updateImage(R.drawable.smart_device_icon_vip_fail_01, R.drawable.smart_device_icon_vip_fail_02, R.drawable.smart_device_icon_vip_fail_03, R.drawable.smart_device_icon_vip_fail_04, R.drawable.smart_device_icon_vip_fail_05);
        } else {
            updateImage(R.drawable.smart_device_icon_vip_tws_fail_01, R.drawable.smart_device_icon_vip_tws_fail_02, R.drawable.smart_device_icon_vip_fail_03, R.drawable.smart_device_icon_vip_fail_04, R.drawable.smart_device_icon_vip_fail_05);
        }
        // Skip is shown only in the failed state, which gives the user a way out when Next cannot
        // succeed.
        mSkipTv.setVisibility(View.VISIBLE);
    }

    /**
     * The pending state shows the name and a round avatar, hides skip and opens no dialog.
     */
    private void onVip(String name, String avatarUrl) {
        mNameTv.setVisibility(View.VISIBLE);
        mIvAvatar.setVisibility(View.VISIBLE);
        if (mDeviceType.equals("device_type_voice_box")) {
            updateImage(R.drawable.smart_device_icon_vip_01, R.drawable.smart_device_icon_vip_02, R.drawable.smart_device_icon_vip_03, R.drawable.smart_device_icon_vip_04, R.drawable.smart_device_icon_vip_05);
        } else {
            updateImage(R.drawable.smart_device_icon_vip_tws_01, R.drawable.smart_device_icon_vip_tws_02, R.drawable.smart_device_icon_vip_fail_03, R.drawable.smart_device_icon_vip_fail_04, R.drawable.smart_device_icon_vip_fail_05);
        }
        mNameTv.setText(name);
        Glide.with(this).load(avatarUrl)
                .placeholder(R.drawable.smart_device_pic_default_avatar)
                .bitmapTransform(new CropCircleTransformation(this))
                .into(mIvAvatar);
        mSkipTv.setVisibility(View.GONE);
    }


    /**
     * Sets the five step images in order; callers pass one set for each state and device type.
     */
    private void updateImage(int iconId01, int iconId02, int iconId03, int iconId04, int iconId05) {
        mIv1.setImageResource(iconId01);
        mIv2.setImageResource(iconId02);
        mIv3.setImageResource(iconId03);
        mIv4.setImageResource(iconId04);
        mIv5.setImageResource(iconId05);
    }
}
