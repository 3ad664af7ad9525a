/*
 * Shows the membership outcome of the beginner flow and sends the user on from there. Each
 * onResume reads the shared BeginnerInitBean from BeginnerDataManager and picks a state from the
 * speaker and user status codes: success (icons, name, avatar and a modal dialog), active, or
 * failure, which reveals the skip button. Any other status combination leaves the page at once for
 * the new-user guide or home. The next button posts click feedback through OrionClient, while skip
 * and the fallback path go through goToNewGuide or goHome, and both of those finish this activity.
 * onCreate must bind the views before onResume runs, because every state method writes to them.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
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

import com.bumptech.glide.Glide;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.log.AppLog;
import com.aldazo.evtaria.speakerclient.config.UserConfig;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.ui.newguide.manager.BeginnerCallbackManager;
import com.aldazo.evtaria.speakerclient.ui.newguide.manager.BeginnerDataManager;
import com.aldazo.evtaria.speakerclient.utils.DateUtil;
import com.aldazo.evtaria.speakerclient.utils.DensityUtil;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;
import com.sdk.orion.bean.BeginnerInitBean;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import common.platform.base.android.bar.status.ImmersiveHelper;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class GuideVipActivity extends BaseActivity {

    /**
     * Tag shared by the android.util.Log and AppLog output of this page.
     */
    private static final String TAG = GuideVipActivity.class.getSimpleName();
    private TextView vipMsgView;
    private TextView nameView;
    private TextView nextButton;
    private TextView skipButton;
    private ImageView avatarView;
    private ImageView vipIcon1, vipIcon2, vipIcon3, vipIcon4, vipIcon5;
    /**
     * Created the first time the success state is shown and reused on later resumes; onDestroy
     * dismisses it if it is still showing.
     */
    private AlertDialog vipDialog;
    /**
     * Made visible behind the success dialog and hidden again when the user closes the dialog.
     */
    private View successBackground;
    /**
     * Set when the user taps the dialog's start button; later resumes still refresh the success
     * views but never reopen the dialog.
     */
    private boolean successDismissed = false;

    private void adjustStatusBar() {
        AppMethodBeat.i(76675);
        if (StatusBarUtil.isSupported(getWindow()) && StatusBarUtil.needsCompat()) {
            StatusBarUtil.applyStatusBarMode(getWindow());
        }
        AppMethodBeat.o(76675);
    }

    /**
     * Must run after initView, since both lambdas use the button fields. Next posts beginner click
     * feedback with argument 1 and a FeedbackCallback built on this activity; this method does not
     * navigate on that path.
     */
    private void bindListeners() {
        AppMethodBeat.i(76684);
        nextButton.setOnClickListener(v -> {
            AppMethodBeat.i(76698);
            OrionClient.getInstance().getBeginnerClickFeedback(1, new FeedbackCallback(this));
            AppMethodBeat.o(76698);
        });
        skipButton.setOnClickListener(v -> {
            AppMethodBeat.i(76696);
            // The persisted guide-finished flag decides the route: an unfinished guide goes
            // through goToNewGuide, which may still end at home in screen mode, and a finished one
            // goes straight home.
            if (!UserConfig.getInstance().getGuideFinished().get()) {
                goToNewGuide();
            } else {
                goHome();
            }
            AppMethodBeat.o(76696);
        });
        AppMethodBeat.o(76684);
    }

    private void initView() {
        AppMethodBeat.i(76676);
        vipMsgView = findViewById(R.id.tv_vip_msg);
        nameView = findViewById(R.id.tv_name);
        nextButton = findViewById(R.id.next);
        skipButton = findViewById(R.id.tv_skip);
        avatarView = findViewById(R.id.iv_avatar);
        vipIcon1 = findViewById(R.id.iv_01);
        vipIcon2 = findViewById(R.id.iv_02);
        vipIcon3 = findViewById(R.id.iv_03);
        vipIcon4 = findViewById(R.id.iv_04);
        vipIcon5 = findViewById(R.id.iv_05);
        successBackground = findView(R.id.view_vip_success_bg);
        AppMethodBeat.o(76676);
    }

    /**
     * The failure state hides the name and avatar, swaps in the failure icon set and makes skip
     * visible so the user has a way to leave the page.
     */
    private void showVipFailure() {
        AppMethodBeat.i(76689);
        nameView.setVisibility(View.INVISIBLE);
        avatarView.setVisibility(View.INVISIBLE);
        vipIcon1.setImageResource(R.drawable.icon_vip_fail_01);
        vipIcon2.setImageResource(R.drawable.icon_vip_fail_02);
        vipIcon3.setImageResource(R.drawable.icon_vip_fail_03);
        vipIcon4.setImageResource(R.drawable.icon_vip_fail_04);
        vipIcon5.setImageResource(R.drawable.icon_vip_fail_05);
        skipButton.setVisibility(View.VISIBLE);

        AppMethodBeat.o(76689);
    }

    /**
     * Starts home with the from_connect_wifi extra set to true, then finishes, so this page does
     * not stay on the back stack.
     */
    final void goHome() {
        AppMethodBeat.i(76686);
        Intent intent = HomeActivity.newIntent(mActivity);
        intent.putExtra("from_connect_wifi", true);
        startActivity(intent);
        finish();
        AppMethodBeat.o(76686);
    }

    final void goToNewGuide() {
        AppMethodBeat.i(76685);
        // Screen-mode speakers skip the new-user guide and go home instead; the early return stops
        // the guide intent below from also being started.
        if (OrionSpeakerMode.isModeScreen()) {
            goHome();
            AppMethodBeat.o(76685);
            return;
        }
        Intent intent = NewGuideActivity.newIntent(this);
        startActivity(intent);
        finish();
        AppMethodBeat.o(76685);
    }

    /**
     * Runs on every resume, so the state is re-decided each time the page returns. Checks run in
     * order: speaker status 1 shows success whatever the user status is; speaker 0 with user 2
     * shows active; speaker 2 shows failure. Anything else, such as speaker 0 with user 1,
     * navigates away. A null bean or a null vip_info leaves the layout untouched and opens
     * nothing.
     */
    private void updateData() {
        AppMethodBeat.i(76682);
        BeginnerInitBean bean = BeginnerDataManager.getInstance().getBeginnerInitBean();
        Log.v(TAG, "updateData bean:" + bean);
        if (bean != null && bean.getVip_info() != null) {
            BeginnerInitBean.VipInfoBean vipInfo = bean.getVip_info();
            int speakerVipStatus = vipInfo.getSpeaker_vip_status();
            int userVipStatus = vipInfo.getUser_vip_status();
            Log.v(TAG, "updateData speakerVipStatus:" + speakerVipStatus + ", userVipStatus:" + userVipStatus);
            if (speakerVipStatus == 1) { // 会员已生效
                showVipSuccess(vipInfo.getVip_msg(), vipInfo.getName(), vipInfo.getAvatar_url(),
                        vipInfo.getVip_expire_time());
            } else if (userVipStatus == 2 && speakerVipStatus == 0) { // 显示会员生效页面
                showVipActive(vipInfo.getName(), vipInfo.getAvatar_url());
            } else if (speakerVipStatus == 2) { // 会员状态失败
                showVipFailure();
            } else {
                // When the bean reports the interest step as not yet shown, the guide flow is
                // entered; otherwise the user goes home.
                if (!bean.isInterest_showed()) {
                    goToNewGuide();
                } else {
                    goHome();
                }
            }
        }
        // The registered beginner callback is cleared on every resume, whether or not vip data was
        // present.
        if (BeginnerCallbackManager.getInstance().getCallback() != null) {
            BeginnerCallbackManager.getInstance().setCallback(null);
        }
        AppMethodBeat.o(76682);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(76673);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_vip);
        // The status-bar compat step runs before the immersive window flags are set, and then
        // light mode is turned off.
        adjustStatusBar();
        ImmersiveHelper.applyImmersive(getWindow());
        ImmersiveHelper.setStatusBarLightMode(getWindow(), false);

        initView();
        bindListeners();
        AppMethodBeat.o(76673);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppMethodBeat.i(76677);
        // the back key is swallowed on this page
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppMethodBeat.o(76677);
            return true;
        }
        // Every key other than back gets the default handling.
        boolean isDown = super.onKeyDown(keyCode, event);
        AppMethodBeat.o(76677);
        return isDown;
    }

    @Override
    protected void onResume() {
        AppMethodBeat.i(76678);
        // Data is read here and not in onCreate so that coming back to the page re-evaluates the
        // status.
        super.onResume();
        updateData();
        AppMethodBeat.o(76678);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing before the activity is destroyed, so its window
        // does not outlive the activity.
        if (vipDialog != null && vipDialog.isShowing()) {
            vipDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    /**
     * Builds a plain explicit intent with no extras to open this page.
     */
    public static Intent newIntent(Context context) {
        AppMethodBeat.i(76672);
        Intent intent = new Intent(context, GuideVipActivity.class);
        AppMethodBeat.o(76672);
        return intent;
    }

    /**
     * Fills the page with the success icon set, name and circular avatar, hides skip, and then
     * shows the dialog unless the activity is finishing or the user has already closed it. The
     * dialog repeats the avatar and name, shows a styled message and an expiry line, and the
     * expiry line is hidden when expireDate is 0.
     */
    private void showVipSuccess(String vipMsg, String name, String avatarUrl, long expireDate) {
        AppMethodBeat.i(76687);
        nameView.setVisibility(View.VISIBLE);
        avatarView.setVisibility(View.VISIBLE);

        // A null or empty vipMsg is replaced by a fixed default text, so neither the page nor the
        // dialog shows a blank membership message.
        if (TextUtils.isEmpty(vipMsg)) {
            vipMsg = "一年";
        }
        AppLog.d(TAG, "onVipSuccess vipMsg:" + vipMsg + ", name:" + name + ", avatarUrl:" + avatarUrl);
        vipIcon1.setImageResource(R.drawable.icon_vip_success_01);
        vipIcon2.setImageResource(R.drawable.icon_vip_success_02);
        vipIcon3.setImageResource(R.drawable.icon_vip_success_03);
        vipIcon4.setImageResource(R.drawable.icon_vip_success_04);
        vipIcon5.setImageResource(R.drawable.icon_vip_success_05);

        vipMsgView.setText(vipMsg);
        nameView.setText(name);
        Glide.with(this).load(avatarUrl).placeholder(R.drawable.pic_default_avatar)
                .bitmapTransform(new CropCircleTransformation(this)).into(avatarView);

        skipButton.setVisibility(View.GONE);

        // The isFinishing check keeps a dialog from being shown on an activity that is already
        // going away.
        if (!isFinishing() && !successDismissed) {
            if (vipDialog == null) {
                vipDialog = new AlertDialog.Builder(this).setCancelable(false).create();
            }
            successBackground.setVisibility(View.VISIBLE);
            vipDialog.show();
            // The custom layout is inflated fresh and set after show() on each display, so it
            // replaces whatever content the AlertDialog put in place when shown; the decor
            // background is cleared so only the layout's own background shows.
            final View dialogView = View.inflate(this, R.layout.dialog_guide_vip_success, null);
            vipDialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
            vipDialog.setContentView(dialogView);
            ImageView vipAvatars = dialogView.findViewById(R.id.iv_vip_dialog_avatar);
            Glide.with(this).load(avatarUrl).placeholder(R.drawable.pic_default_avatar)
                    .bitmapTransform(new CropCircleTransformation(this)).into(vipAvatars);
            TextView vipName = dialogView.findViewById(R.id.tv_vip_guide_name);
            vipName.setText(name);

            TextView vipText = dialogView.findViewById(R.id.tv_vip_guide_msg);
            // The prefix "您的 " is three chars long, which is why the first spans end at 3. With
            // the two-char default message, content is 9 chars long: 0..3 is 15sp and normal, 3..5
            // is 19sp, bold and color_5A4845, and 5..9 is 15sp, normal and color_A4744A.
            String content = "您的 " + vipMsg + " 已到账";
            SpannableString spannableString = new SpannableString(content);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(this, 15.0F));
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(DensityUtil.sp2px(this, 19.0F));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_A4744A));
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_5A4845));

            spannableString.setSpan(sizeSpan, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(sizeSpan1, 3, vipMsg.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorSpan1, 3, vipMsg.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 3, vipMsg.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 15.0F)), vipMsg.length() + 3, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(colorSpan, vipMsg.length() + 3, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), vipMsg.length() + 3, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView vipDate = dialogView.findViewById(R.id.tv_vip_expire_date);
            // The date text is set before the zero check; an expire time of 0 hides the line
            // rather than showing a formatted zero date.
            vipDate.setText(DateUtil.formatDate(expireDate) + "到期");
            if (expireDate == 0) {
                vipDate.setVisibility(View.GONE);
            }
            vipText.setText(spannableString);
            // successDismissed is set before dismissing, so the next onResume call to
            // showVipSuccess skips the dialog block; the page background behind the dialog is
            // hidden at the same time.
            dialogView.findViewById(R.id.img_start_use).setOnClickListener(v -> {
                AppMethodBeat.i(76693);
                successDismissed = true;
                successBackground.setVisibility(View.GONE);
                vipDialog.dismiss();
                AppMethodBeat.o(76693);
            });
            // The dialog window is fixed at 300 by 372 dp after it is shown and its content is
            // set.
            vipDialog.getWindow().setLayout(DensityUtil.dp2px(this, 300.0F), DensityUtil.dp2px(this, 372.0F));

        }
        AppMethodBeat.o(76687);
    }

    /**
     * The active state, used for speaker status 0 with user status 2, shows the normal icon set,
     * name and circular avatar, hides skip and opens no dialog.
     */
    private void showVipActive(String name, String avatarUrl) {
        AppMethodBeat.i(76691);
        nameView.setVisibility(View.VISIBLE);
        avatarView.setVisibility(View.VISIBLE);
        vipIcon1.setImageResource(R.drawable.icon_vip_01);
        vipIcon2.setImageResource(R.drawable.icon_vip_02);
        vipIcon3.setImageResource(R.drawable.icon_vip_03);
        vipIcon4.setImageResource(R.drawable.icon_vip_04);
        vipIcon5.setImageResource(R.drawable.icon_vip_05);
        nameView.setText(name);
        Glide.with(this).load(avatarUrl).placeholder(R.drawable.pic_default_avatar)
                .bitmapTransform(new CropCircleTransformation(this)).into(avatarView);
        skipButton.setVisibility(View.GONE);

        AppMethodBeat.o(76691);
    }
}
