/*
 * Shows the about screen. initView fills the version label, the contact rows and the link rows,
 * and wires their clicks. onClick sends each tap target to a clipboard copy, the debug dialog or
 * the QR-code dialog. Tapping the QR image starts a chain: showSaveDialog, then
 * requestSavePermission, then saveQrCode, all sharing the dialog field, ending with the bundled QR
 * bitmap saved to the gallery. onClick and the lambdas set in initView first pass a join point to
 * PluginAgent; the static parts those join points come from are built once in the static
 * initializer.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.config2.DebugHelper;
import com.aldazo.evtaria.speakerclient.m.cache.ImageLoader;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.aldazo.evtaria.speakerclient.ui.web.ActivityUrls;
import com.aldazo.evtaria.speakerclient.ui.web.bridge.BaseWebViewFragment;
import com.aldazo.evtaria.speakerclient.utils.AppUtils;
import com.aldazo.evtaria.speakerclient.utils.BitmapSaver;
import com.aldazo.evtaria.speakerclient.widget.commonitem.CommonItemView;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sylador.ting.android.permission.XPermission;
import com.sylador.ting.android.permission.ui.PermissionTips;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class AboutFragment extends BaseFragment implements CommonItemView.ItemClickListener, View.OnClickListener {
    /**
     * Holds the QR dialog from showSaveDialog so that dismissDialog can close it once saving
     * starts.
     */
    private Dialog dialog;
    private TextView qqContent;
    /**
     * Ring of the five most recent isRapidClick times. It is allocated lazily and set back to null
     * after each rapid match, so counting then starts over.
     */
    private long[] clickTimes = null;
    private static /* synthetic */ JoinPoint.StaticPart xmZoneJoinPoint;
    private static /* synthetic */ JoinPoint.StaticPart onlineServiceJoinPoint;
    private static /* synthetic */ JoinPoint.StaticPart icpJoinPoint;
    private static /* synthetic */ JoinPoint.StaticPart secretJoinPoint;
    private static /* synthetic */ JoinPoint.StaticPart protocolJoinPoint;
    private static /* synthetic */ JoinPoint.StaticPart onClickJoinPoint;
    private static /* synthetic */ JoinPoint.StaticPart showDialogJoinPoint;

    static {
        AppMethodBeat.i(66839);
        // Runs once, when the class loads, so every JoinPoint.StaticPart field is set before any
        // click handler passes it to Factory.makeJP.
        ajc$preClinit();
        AppMethodBeat.o(66839);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(66773);
        ImageView iv = (ImageView) findViewById(R.id.iv);
        // Loads the bundled icon into the header image as a rounded image.
        ImageLoader.loadRoundImage(R.drawable.ic_evtaria, 20, iv);
        try {
            TextView version = (TextView) findViewById(R.id.tv_version);
            // Reads this app's own package info, for example versionName "3.2.0" shows as
            // "V3.2.0". If the lookup throws NameNotFoundException, the label gets no text and no
            // LikeClickListener.
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0);
            version.setText("V" + packageInfo.versionName);
            version.setOnClickListener(new LikeClickListener(this, packageInfo));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        this.qqContent = (TextView) findViewById(R.id.rt_qq_content);
        TextView wbContent = (TextView) findViewById(R.id.rt_weibo_content);
        RelativeLayout rlQQ = (RelativeLayout) findViewById(R.id.rl_qq);
        TextView qcodeSubTitle = (TextView) findViewById(R.id.qcode_sub_title);
        ImageView qcodeImage = (ImageView) findViewById(R.id.iv_qcode);
        CommonItemView scoreSupportUs = (CommonItemView) findViewById(R.id.view_support_us);
        wbContent.setText("@" + getString(R.string.text_contact_weibo_content));
        this.qqContent.setOnClickListener(this);
        wbContent.setOnClickListener(this);
        qcodeImage.setOnClickListener(this);
        scoreSupportUs.setItemClickListener(this);
        qcodeSubTitle.setOnClickListener(this);
        iv.setOnClickListener(this);
        // In these modes the QQ row is hidden (GONE). qqContent is still filled below.
        if (OrionSpeakerMode.isModeXy() || OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isMODEXYCostDown() || OrionSpeakerMode.isModeHomeMobile() || OrionSpeakerMode.isModeNanoUnicom() || OrionSpeakerMode.isModeHomeUnicom()) {
            rlQQ.setVisibility(View.GONE);
        }
        // Picks the number shown and copied for the QQ row. Screen mode settles it at once.
        // Otherwise battery mode and every other mode each set their own value, and a true
        // AccountManager.isNanoRSpeaker() then overwrites either one.
        if (OrionSpeakerMode.isModeScreen()) {
            this.qqContent.setText("100000001");
        } else {
            if (OrionSpeakerMode.isModeBattery()) {
                this.qqContent.setText("100000002");
            } else {
                this.qqContent.setText("100000003");
            }
            if (AccountManager.isNanoRSpeaker()) {
                this.qqContent.setText("100000004");
            }
        }
        findViewById(R.id.tv_protocol).setOnClickListener(
                v -> {
                    AppMethodBeat.i(66835);
                    JoinPoint joinPoint = Factory.makeJP(protocolJoinPoint, this, this, v);
                    PluginAgent.aspectOf().onClickLambda(joinPoint);
                    BaseWebViewFragment.startWebViewActivity(getHostActivity(), this.getResources().getString(R.string.about_protocol), "https://m.vendor.example/marketing/activity2/4870/ts-1595490851829?use_lottie=false");
                    AppMethodBeat.o(66835);
                });
        findViewById(R.id.tv_secret).setOnClickListener(
                v -> {
                    AppMethodBeat.i(66831);
                    JoinPoint joinPoint = Factory.makeJP(secretJoinPoint, this, this, v);
                    PluginAgent.aspectOf().onClickLambda(joinPoint);
                    BaseWebViewFragment.startWebViewActivity(getHostActivity(), this.getResources().getString(R.string.about_secret), "https://pages.vendor.example/mkt/act/5455908ce925bf69");
                    AppMethodBeat.o(66831);
                });
        findViewById(R.id.tv_icp_evtaria).setOnClickListener(
                v -> {
                    AppMethodBeat.i(66828);
                    JoinPoint joinPoint = Factory.makeJP(icpJoinPoint, this, this, v);
                    PluginAgent.aspectOf().onClickLambda(joinPoint);
                    // The ICP link opens with an empty title, unlike the protocol and privacy
                    // links, which pass a string resource.
                    BaseWebViewFragment.startWebViewActivity(getHostActivity(), "", "https://beian.miit.gov.cn/#/Integrated/index");
                    AppMethodBeat.o(66828);
                });
        findViewById(R.id.rl_online_service).setOnClickListener(
                v -> {
                    AppMethodBeat.i(66825);
                    JoinPoint joinPoint = Factory.makeJP(onlineServiceJoinPoint, this, this, v);
                    PluginAgent.aspectOf().onClickLambda(joinPoint);
                    BaseWebViewFragment.startWebViewActivity(getHostActivity(), "", ActivityUrls.contactCsUrl);
                    AppMethodBeat.o(66825);
                });
        findViewById(R.id.rl_xm_zone).setOnClickListener(
                v -> {
                    AppMethodBeat.i(66819);
                    JoinPoint joinPoint = Factory.makeJP(xmZoneJoinPoint, this, this, v);
                    PluginAgent.aspectOf().onClickLambda(joinPoint);
                    // The other app is opened only when installed, because openXimalayaApp targets
                    // a fixed activity in that package. Otherwise the store page for that package
                    // opens.
                    if (AppUtils.isAppInstalled("com.ximalaya.ting.android")) {
                        openXimalayaApp();
                    } else {
                        AppUtils.openMarketDetail(SpeakerApp.getAppContext(), "com.ximalaya.ting.android");
                    }
                    AppMethodBeat.o(66819);
                });
        AppMethodBeat.o(66773);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(66785);
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        PluginAgent.aspectOf().onClick(joinPoint);
        switch (view.getId()) {
            case R.id.iv:

                // registerClick runs on every tap of the icon because it is evaluated first.
                // DebugHelper.debugEnabled is checked only when it returns true, and the dialog
                // needs both.
                if (DebugHelper.getInstance().registerClick() && DebugHelper.debugEnabled) {
                    DebugHelper.getInstance().showDebugDialog(getHostActivity(), true);
                }
                break;
            case R.id.qcode_sub_title:

                copyToClipboard("speaker_official");
                showToast("已复制内容：speaker_official");
                break;
            case R.id.rt_qq_content:

                // Copies whatever initView put in the QQ label. copyToClipboard trims it, but the
                // toast shows the untrimmed text.
                String qqContentString = this.qqContent.getText().toString();
                copyToClipboard(qqContentString);
                showToast("已复制内容：" + qqContentString);
                break;
            case R.id.rt_weibo_content:

                copyToClipboard("@示例助手");
                showToast("已复制内容：@示例助手");
                break;
            case R.id.iv_qcode:

                showSaveDialog();
                break;
        }
        AppMethodBeat.o(66785);
    }

    private void showSaveDialog() {
        AppMethodBeat.i(66788);
        QCodeDialog.Builder builder = new QCodeDialog.Builder(this.activity);
        // The dialog button has an empty label. Pressing it goes through the permission check
        // instead of saving directly.
        builder.setButton("", (dialog, which) -> {
            AppMethodBeat.i(66815);
            requestSavePermission();
            AppMethodBeat.o(66815);
        });
        this.dialog = builder.getDialog();
        JoinPoint joinPoint = Factory.makeJP(showDialogJoinPoint, this, this.dialog);
        // The finally block makes the PluginAgent report and the closing AppMethodBeat.o call run
        // even if show() throws.
        try {
            this.dialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(66788);
        }
    }

    private void dismissDialog() {
        AppMethodBeat.i(66789);
        Dialog currentDialog = this.dialog;
        // The field is cleared only when a showing dialog was dismissed. A dialog that is already
        // hidden stays referenced.
        if (currentDialog != null && currentDialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }
        AppMethodBeat.o(66789);
    }

    private void requestSavePermission() {
        AppMethodBeat.i(66798);
        // If the storage permission is already held, the save runs at once. Otherwise the request
        // shows overlay tips first, and the result is handled in the callback.
        if (XPermission.hasPermissions(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            saveQrCode();
        } else {
            XPermission.get(this.activity).permissions("android.permission.WRITE_EXTERNAL_STORAGE").overlayPermissionTips(PermissionTips.getJsSavePicturePermissionTips()).request((isGranted, permissions, results) -> {
                AppMethodBeat.i(66811);
                if (isGranted) {
                    saveQrCode();
                } else if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    showToast(R.string.permission_deny_perm_read_sdcard);
                } else {
                    showToast("存储权限已被禁用，请前往设置中心开启");
                }
                AppMethodBeat.o(66811);
            });
        }
        AppMethodBeat.o(66798);
    }

    private void saveQrCode() {
        AppMethodBeat.i(66794);
        // The dialog is dismissed before the bitmap is decoded and written.
        dismissDialog();
        Activity context = this.activity;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getApplication().getResources(), R.drawable.evtaria_qcode);
        // A toast appears only on success. A failed save shows nothing.
        if (BitmapSaver.saveBitmapToGallery(context, bitmap)) {
            showToast("保存成功");
        }
        AppMethodBeat.o(66794);
    }

    private void copyToClipboard(String content) {
        AppMethodBeat.i(66802);
        String trimmed = content.trim();
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
        ClipboardManager clipboard = (ClipboardManager) this.activity.getSystemService("clipboard");
        // The clip has a null label and holds the trimmed text as plain text.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, trimmed));
        clipboard.getPrimaryClip().getItemAt(0).getText();
        AppMethodBeat.o(66802);
    }

    @Override
    public void onItemClicked(CommonItemView item) {
        AppMethodBeat.i(66781);
        item.getId();
        AppMethodBeat.o(66781);
    }

    // True when the last five calls all happened within one second.
    public boolean isRapidClick() {
        AppMethodBeat.i(66777);
        // Reading the array before it exists would throw, so it is created here. Its zero entries
        // make the first four calls after a reset compare against time 0.
        if (this.clickTimes == null) {
            this.clickTimes = new long[5];
        }
        long[] times = this.clickTimes;
        // Shifts entries left by one, dropping the oldest, so slot 0 holds the time from four
        // calls ago and the last slot takes the current time.
        System.arraycopy(times, 1, times, 0, times.length - 1);
        long[] updatedTimes = this.clickTimes;
        updatedTimes[updatedTimes.length - 1] = SystemClock.uptimeMillis();
        // Example: calls at 100, 300, 500, 700 and 900 ms after some start give 900 − 100 = 800 ≤
        // 1000, which returns true. If the first call had been at 0 ms and the last at 1200 ms,
        // the result is false. The clock is read a second time here, slightly later than the
        // stored value.
        if (SystemClock.uptimeMillis() - this.clickTimes[0] > 1000) {
            AppMethodBeat.o(66777);
            return false;
        }
        this.clickTimes = null;
        AppMethodBeat.o(66777);
        return true;
    }

    private void openXimalayaApp() {
        AppMethodBeat.i(66807);
        // Builds an explicit VIEW intent: the URI carries the target page, and setClassName fixes
        // the receiving activity. The initView handler only reaches this method after
        // AppUtils.isAppInstalled returns true.
        Intent openXimalaya = new Intent("android.intent.action.VIEW", Uri.parse("iting://open?msg_type=86&community_id=1762"));
        openXimalaya.setClassName("com.ximalaya.ting.android", "com.ximalaya.ting.android.host.activity.MainActivity");
        // The other app starts in its own task.
        openXimalaya.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(openXimalaya);
        AppMethodBeat.o(66807);
    }

    /**
     * Builds the static join-point descriptors for onClick, for Dialog.show and for each initView
     * lambda. The click handlers and showSaveDialog pass them to Factory.makeJP.
     */
    private static void ajc$preClinit() {
        AppMethodBeat.i(66843);
        Factory factory = new Factory("AboutFragment.java", AboutFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.account.AboutFragment", "android.view.View", "v", "", "void"), 168);
        showDialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "android.app.Dialog", "", "", "", "void"), 199);
        xmZoneJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initView$4", "com.aldazo.evtaria.speakerclient.ui.account.AboutFragment", "android.view.View", "v", "", "void"), 132);
        onlineServiceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initView$3", "com.aldazo.evtaria.speakerclient.ui.account.AboutFragment", "android.view.View", "v", "", "void"), 128);
        icpJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initView$2", "com.aldazo.evtaria.speakerclient.ui.account.AboutFragment", "android.view.View", "v", "", "void"), 123);
        secretJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initView$1", "com.aldazo.evtaria.speakerclient.ui.account.AboutFragment", "android.view.View", "v", "", "void"), 119);
        protocolJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initView$0", "com.aldazo.evtaria.speakerclient.ui.account.AboutFragment", "android.view.View", "v", "", "void"), 115);
        AppMethodBeat.o(66843);
    }
}
