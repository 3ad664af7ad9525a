/*
 * Walks the user through a server-provided list of smart-home setup steps for one skill, then
 * hands off to an authorization route. startSmartHomeGuide puts the skill bean in an intent, and
 * initArguments reads it back. loadData fetches the steps, whose callback feeds showGuides, and
 * moveToStep then shows each step's text, button label and video, image or icon. currentStep
 * indexes guideList, and the value guideList.size() means every step is done, which makes
 * performAuthAction choose a login or skill route and finish the activity. A handler polls every
 * 500 ms whether the first step's app has been installed.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;
import com.cmcm.xiaobao.phone.smarthome.image.ImageLoader;
import com.cmcm.xiaobao.phone.smarthome.baseui.BaseFragment;
import com.cmcm.xiaobao.phone.smarthome.baseui.ContainsFragmentActivity;
import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSdk;
import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.cmcm.xiaobao.phone.smarthome.platform.PlatformLoginForm;
import com.cmcm.xiaobao.phone.smarthome.model.PlantFormAuthType;
import com.cmcm.xiaobao.phone.smarthome.model.SmartHomeGuideBean;
import com.sdk.orion.bean.PlatformLoginBean;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.plantform.PlantFormProxy;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xdeviceframework.util.ConfigHolder;

import java.util.List;

import app.support.AppMarket;

public class SmartHomeGuideFragment extends BaseFragment {

    private TextView bodyTextView;
    private TextView nextButton;
    private List<SmartHomeGuideBean> guideList;
    private ImageView tipImageView;
    private JCVideoPlayerStandard videoPlayer;
    private SkillListBean.DataBean skillData;
    private String playingResource;
    /**
     * Starts at -1 so the first forward move from showGuides lands on step 0.
     */
    private int currentStep = -1;
    private ImageView iconImageView;
    /**
     * Set when the first guide's package is found installed, up front or by polling; it changes
     * the step-0 button label and picks report code "15" over "13".
     */
    boolean appInstalled;
    SmartHomeGuideBean currentGuide;
    /**
     * Carries message 1 for install polling; its pending messages are cleared in onDestroy.
     */
    private Handler handler = new MessageHandler2();
    /**
     * Package of the first guide entry, read by the polling handler.
     */
    private String packageName;

    @Keep
    public static void startSmartHomeGuide(Context context, SkillListBean.DataBean bean) {
        Intent intent = ContainsFragmentActivity.getStartIntent(context, SmartHomeGuideFragment.class, null);
        // The key must match the one initArguments reads with getParcelable.
        intent.putExtra("platform_id", bean);
        context.startActivity(intent);
    }

    @Override
    public void clickRightBtn() {
        super.clickRightBtn();
        // Jumping to guideList.size() satisfies performAuthAction's check and skips the remaining
        // steps; before the list loads, the index is left alone and performAuthAction does
        // nothing.
        if (guideList != null) {
            currentStep = guideList.size();
        }
        performAuthAction();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.sh_sdk_guide_fragment;
    }

    @Override
    public int getMiniPlayerBottomMargin() {
        return DensityUtil.dip2px(activity, 75f);
    }

    @Override
    public boolean handleClickBack() {
        // Past the first step, back goes one step back instead of leaving the page.
        if (currentStep > 0) {
            moveToStep(false);
            return true;
        } else {
            return super.handleClickBack();
        }
    }

    @Override
    protected void initArguments(Bundle arguments) {

        super.initArguments(arguments);
        skillData = arguments.getParcelable("platform_id");
    }

    @Override
    protected void initView() {
        bodyTextView = (TextView) findViewById(ViewIds.tv_body);
        nextButton = (TextView) findViewById(ViewIds.tv_next);
        tipImageView = (ImageView) findViewById(ViewIds.iv_tip);
        iconImageView = (ImageView) findViewById(ViewIds.iv_icon);
        // Relies on initArguments having set skillData already.
        ImageLoader.loadImage(skillData.getSkill_icon_url(), iconImageView);
        videoPlayer = (JCVideoPlayerStandard) findViewById(ViewIds.view_video);
        videoPlayer.fullscreenButton.setVisibility(View.GONE);
        videoPlayer.backButton.setVisibility(View.GONE);
        nextButton.setOnClickListener(new SmartHomeGuideClickListener(this));
        initLoadingHelper(bodyTextView);
    }

    @Override
    protected void loadData() {
        // The request is keyed by the skill's platform id, and the result goes to
        // SmartHomeGuideCallback, which is given this fragment.
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/getSHGuideInfo", new PlantFormAuthType(skillData.getOvs_platform_id()), new SmartHomeGuideCallback(this));
    }

    @Override
    public boolean onBackPress() {
        if (currentStep > 0) {
            moveToStep(false);
            return true;
        }
        // The video player gets the first chance to consume back before the base fragment does.
        if (JCVideoPlayer.backPress() || super.onBackPress()) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any Throwable from the player library is only logged, so pausing cannot crash the page.
        try {
            JCVideoPlayer.releaseAllVideos();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 授权之后的动作
     */
    private boolean performAuthAction() {
        // Acts only once currentStep equals the list size; returning true lets moveToStep stop
        // before indexing past the end of the list.
        if (guideList != null && currentStep == guideList.size()) {
            int authType;
            String type = skillData.getAuth_type();
            // Maps auth_type to a route: "2" binds a platform login, "3" passes the skill to the
            // SDK skill handler, and any other value opens the login page.
            switch (type) {
                case "2":
                    authType = 1;
                    break;
                case "3":
                    authType = 0;
                    break;
                default:
                    authType = -1;
            }
            switch (authType) {
                case 1:
                    // 认证登录
                    bindPlatformLogin();
                    break;
                case 0:
                    SmartHomeSdk.getInstance().getSkillHandler().handle(activity, skillData);
                    break;
                default:
                    SmartHomeLoginFragment.start(activity, activity.getString(SmartHomeStrings.midea_login), skillData);
                    break;
            }
            // Reports, then finishes the activity so the guide closes after the handoff.
            NewSmartHomeReporter.reportDetailClickData(appInstalled ? "15" : "13");
            reportVideoProgress();
            activity.finish();
            return true;
        }
        return false;
    }

    /**
     * 当前步骤是否是安装app的步骤
     */
    final boolean isAppDownloadStep() {
        // After showGuides drops an installed app's entry, index 0 holds a different guide, which
        // usually fails these checks.
        return currentGuide != null && TextUtils.isEmpty(currentGuide.resource) && currentStep == 0 && !TextUtils.isEmpty(currentGuide.package_name);
    }

    void showGuides(List<SmartHomeGuideBean> guides) {
        // A null or empty response shows the retry view instead of steps.
        if (guides == null || guides.isEmpty()) {
            showRetryView();
        } else {
            showContentView();
            nextButton.setVisibility(View.VISIBLE);
            // 去掉APP下载
            packageName = guides.get(0).package_name;
            // If the first entry's app is already installed, that step is dropped; otherwise
            // polling starts in 500 ms.
            if (!TextUtils.isEmpty(packageName) && AppMarket.isPackageInstalled(packageName)) {
                //app已经安装
                guides.remove(0);
                appInstalled = true;
            } else {
                handler.sendEmptyMessageDelayed(1, 500);
            }
            guideList = guides;
            // Moves from -1 to 0; if dropping the first entry left the list empty, 0 equals the
            // size and the auth action runs at once.
            moveToStep(true);
            setRightBtnText(SmartHomeStrings.skill_intro_skip);
        }
    }

    void openAppStore(String package_name) {

        // The market is opened only when that one market app is installed; one listed package gets
        // the toast instead.
        if (AppMarket.isPackageInstalled("com.tencent.android.qqdownloader")) {

            switch (package_name) {

                case "com.geeklink.thinkernewview":
                    ToastUtil.showToast("请到应用市场下载对应的智能家居app");
                    break;
                default:
                    AppMarket.openMarket(activity, package_name, "com.tencent.android.qqdownloader");
            }

        } else {
            ToastUtil.showToast("请到应用市场下载对应的智能家居app");
        }

    }

    /**
     * 切换到上一步或下一步
     */
    void moveToStep(boolean isForward) {
        if (isForward) {
            // Reports progress for the step being left before the index changes.
            reportVideoProgress();
        }
        // This first check catches an index already at the size; the second, after the increment,
        // catches stepping past the last step, e.g. 3 guides at step 2 going forward gives 3 and
        // runs the auth action.
        if (isForward && performAuthAction()) {
            return;
        }
        currentStep += isForward ? 1 : -1;
        // Stepping back below zero leaves the current view untouched.
        if (currentStep < 0) {
            return;
        }
        if (isForward && performAuthAction()) {
            return;
        }
        if (guideList == null) {
            return;
        }
        currentGuide = guideList.get(currentStep);
        bodyTextView.setText(currentGuide.body_text);
        if (!isAppDownloadStep()) {
            // 不是app下载的按钮
            nextButton.setText(currentGuide.button_text);
        } else {
            // On the download step, the label changes once the app is detected.
            nextButton.setText(appInstalled ? "我已下载，下一步" : currentGuide.button_text);
        }
        // An empty resource shows the skill icon, a video resource shows the player, and an image
        // resource shows the tip image resized to 210 by 373.
        String resource = currentGuide.resource;
        if (TextUtils.isEmpty(resource)) {
            if (videoPlayer.getVisibility() == View.VISIBLE) {
                videoPlayer.setVisibility(View.GONE);
            }
            if (tipImageView.getVisibility() == View.VISIBLE) {
                tipImageView.setVisibility(View.GONE);
            }
            if (iconImageView.getVisibility() == View.GONE) {
                iconImageView.setVisibility(View.VISIBLE);
            }
        } else if (currentGuide.isVideoType()) {
            if (videoPlayer.getVisibility() == View.GONE) {
                videoPlayer.setVisibility(View.VISIBLE);
            }
            if (tipImageView.getVisibility() == View.VISIBLE) {
                tipImageView.setVisibility(View.GONE);
            }
            if (iconImageView.getVisibility() == View.VISIBLE) {
                iconImageView.setVisibility(View.GONE);
            }
            // 播放新的视频
            if (!resource.equals(playingResource)) {
                videoPlayer.setUp(currentGuide.resource, 0);
                playingResource = resource;
                if (!TextUtils.isEmpty(currentGuide.img_url)) {
                    ImageLoader.loadImage(currentGuide.img_url, videoPlayer.thumbImageView);
                }
            }
        } else if (currentGuide.isImgType()) {
            // 图片类型
            if (videoPlayer.getVisibility() == View.VISIBLE) {
                videoPlayer.setVisibility(View.GONE);
            }
            if (tipImageView.getVisibility() == View.GONE) {
                tipImageView.setVisibility(View.VISIBLE);
            }
            if (iconImageView.getVisibility() == View.VISIBLE) {
                iconImageView.setVisibility(View.GONE);
            }
            ImageLoader.loadResized(resource, 210, 373, tipImageView);
        }
        // A step with no resource but an img_url shows that image as a still in the player, with
        // the start button hidden and the thumbnail not clickable.
        if (!TextUtils.isEmpty(currentGuide.img_url) && TextUtils.isEmpty(resource)) {
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.startButton.setVisibility(View.GONE);
            videoPlayer.thumbImageView.setClickable(false);
            if (iconImageView.getVisibility() == View.VISIBLE) {
                iconImageView.setVisibility(View.GONE);
            }
            ImageLoader.loadImage(currentGuide.img_url, videoPlayer.thumbImageView);
        }
        // Only forward moves report "14".
        if (isForward) {
            NewSmartHomeReporter.reportDetailClickData("14");
        }
    }

    /**
     * 绑定平台账号
     */
    void bindPlatformLogin() {
        // Posts event type 0 with the platform id and skill before starting the bind.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventTag.SkillEvent(0, skillData.getOvs_platform_id(), skillData));
        // 绑定平台账号
        PlantFormProxy proxy = PlantFormProxy.getInstance();
        // The login form must be set before bindLogin; the outcome goes to
        // SmartHomeLoginResponseListener with this fragment.
        proxy.setPlantForm(new PlatformLoginForm());
        proxy.bindLogin(activity,
                PlatformLoginBean.newBuilder()
                        .clientId(Constant.getUClientId())
                        .accessToken(Constant.getOrionToken())
                        .deviceId(ConfigHolder.getInstance().getValue(BaseApp.getAppContext()))
                        .skillId(String.valueOf(skillData.getOvs_skill_id()))
                        .platformId(skillData.getOvs_platform_id())
                        .sourceFlag("2").build(),
                new SmartHomeLoginResponseListener(this));
    }

    private void reportVideoProgress() {
        if (currentGuide != null) {
            if (currentGuide.isVideoType()) {
                if (videoPlayer != null && videoPlayer.getDuration() > 0) {
                    int p = videoPlayer.getCurrentPositionWhenPlaying() * 100 / videoPlayer.getDuration();
                }
            }
        }
    }

    final void postGuideFinished() {
        // Event type 1 carries no platform id or skill.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventTag.SkillEvent(1, null, null));
    }

    @SuppressLint("HandlerLeak")
    private class MessageHandler2 extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once installed, it updates the label only if still on step 0 and stops polling;
            // otherwise it posts itself again every 500 ms until onDestroy clears it.
            if (msg.what == 1) {
                if (AppMarket.isPackageInstalled(packageName)) {
                    appInstalled = true;
                    if (currentStep == 0) {
                        nextButton.setText("我已下载，下一步");
                    }
                    removeMessages(1);
                } else {
                    sendEmptyMessageDelayed(1, 500);
                }
            }
        }
    }
}
