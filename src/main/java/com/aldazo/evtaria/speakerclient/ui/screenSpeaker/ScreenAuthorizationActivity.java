/*
 * Runs a screen-speaker authorization step and then sends the user on to the next page. onCreate
 * inflates the layout, binds views with Complete disabled, reads the stored token and user id,
 * fetches account info when the id is empty, and requests a device code of type 4. The next and
 * cancel buttons send a login authorization with flag 1 or 0, and Complete navigates according to
 * nextPageType. Network results come back through callback objects built with this activity, which
 * reach back into its package-private fields and final methods. Polling runs as pollRunnable on a
 * main-looper Handler that retry clears and reposts, and onDestroy clears it.
 */
package com.aldazo.evtaria.speakerclient.ui.screenSpeaker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.log.AppLog;
import com.aldazo.evtaria.speakerclient.push.DeviceBoundEvent;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseActivity;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.ui.newguide.data.BeginnerDataManager;
import com.aldazo.evtaria.speakerclient.ui.newguide.GuideVipActivity;
import com.aldazo.evtaria.speakerclient.ui.newguide.NewGuideActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.XimalayaAccountManager;
import com.aldazo.evtaria.speakerclient.utils.UrlRouter;
import com.aldazo.evtaria.speakerclient.widget.LoadingHelper;
import com.aldazo.evtaria.xmlogin.manager.account.UserIdProvider;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

public class ScreenAuthorizationActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG_LOG = "ScreenAuthorizationActivity";

    private LinearLayout llParent;

    private TextView tvHello;

    private TextView tvContent;

    private ImageView ivIcon;

    private LinearLayout llNext;

    private LinearLayout llComplete;

    private TextView tvNext;

    private TextView tvCancel;

    private TextView tvComplete;

    /**
     * Both are read in initData and passed unchanged to every authorization request made from
     * onClick.
     */
    String accessToken;
    String userId;
    LoadingHelper loadingHelper;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(64560);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_authorization_layout);
        initView();
        initData();
        initListener();
        AppMethodBeat.o(64560);
    }

    private void initView() {
        AppMethodBeat.i(64561);
        llParent = (LinearLayout) findViewById(R.id.ll_parent);
        tvHello = (TextView) findViewById(R.id.tv_hello);
        tvContent = (TextView) findViewById(R.id.tv_content);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        llNext = (LinearLayout) findViewById(R.id.ll_next);
        llComplete = (LinearLayout) findViewById(R.id.ll_complete);
        tvNext = (TextView) findViewById(R.id.tv_next);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvComplete = (TextView) findViewById(R.id.tv_complete);

        setCompleteEnabled(false); // 初始状态设置为不可点击
        AppMethodBeat.o(64561);
    }

    private void initListener() {
        AppMethodBeat.i(64566);
        tvNext.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvComplete.setOnClickListener(this);
        AppMethodBeat.o(64566);
    }

    /**
     * Bound to the main looper, so posted runnables run on the UI thread and may touch views.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Sent as the device type in authorization requests; it holds a single space unless something
     * else assigns it.
     */
    String deviceType = " ";

    int pendingCount = 0;

    private String fromPage = ""; // 从哪里来

    int nextPageType = 0; // 0:首页 1:vip引导页 2:新用户引导页


    private void initData() {
        AppMethodBeat.i(64565);
        accessToken = AccountManager.getAccessToken();
        userId = AccountManager.getUserId();

        Intent intent = getIntent();
        if (intent != null) {
            // The extra may be absent, so fromPage can be null; toHomePage compares with a
            // constant first, so null simply takes the non-home branch.
            fromPage = intent.getStringExtra("from_page");
        }

        // Account info is requested only when no user id is stored; the device code is fetched
        // either way.
        if (TextUtils.isEmpty(userId))
            loadAccountInfo();

        fetchDeviceCode(4);
        AppMethodBeat.o(64565);
    }

    /**
     * The single instance that retryLoading posts.
     */
    Runnable pollRunnable = new PollRunnable(this);

    /**
     * Re-reads the next-page type, handing the result to a BindingCheckCallback tied to this
     * activity.
     */
    final void queryBindingState() {
        AppMethodBeat.i(64598);
        loadNextPageType(new BindingCheckCallback(this));
        AppMethodBeat.o(64598);
    }

    private void loadAccountInfo() {
        AppMethodBeat.i(64591);
        Long userId2 = UserIdProvider.getUid();
        // A uid of 0 skips the request entirely, leaving userId as it was.
        if (0 != userId2) {
            XimalayaAccountManager.requestUserInfo(SpeakerApp.mAppInstance.getApplicationContext(), String.valueOf(userId2), new AccountInfoCallback(this));
        }
        AppMethodBeat.o(64591);
    }

    private void loadDeviceList() {
        AppMethodBeat.i(64597);
        OrionClient.getInstance().getDeviceList(new DeviceListCallback(this));
        AppMethodBeat.o(64597);
    }

    /**
     * Marks the speaker bound, refreshes the device list, then posts DeviceBoundEvent on the
     * default EventBus for any registered subscribers.
     */
    final void onBindingCompleted() {
        AppMethodBeat.i(64586);
        AccountManager.setSpeakerBound();
        loadDeviceList();
        EventBus.getDefault().post(new DeviceBoundEvent());
        AppMethodBeat.o(64586);
    }

    /**
     * Swaps the next/cancel row for the complete row and enables the Complete button, which stays
     * disabled until this runs.
     */
    final void showBindingSuccess() {
        AppMethodBeat.i(64585);
        llComplete.setVisibility(View.VISIBLE);
        llNext.setVisibility(View.GONE);
        tvHello.setText(R.string.binding_screen_success);
        tvContent.setText(R.string.screen_speaker_name);
        setCompleteEnabled(true);
        AppMethodBeat.o(64585);
    }

    private void toHomePage() {
        AppMethodBeat.i(64606);
        AppLog.e(TAG_LOG, "toHomeActivity ");
        // When opened from the home page, it routes to the content page and closes itself;
        // otherwise it starts HomeActivity flagged with from_connect_wifi.
        if ("from_page_home".equals(fromPage)) {
            UrlRouter.open("ovs://content");
            finish();
        } else {
            Intent intent = HomeActivity.newIntent(mActivity);
            intent.putExtra("from_connect_wifi", true);
            startActivity(intent);
            mActivity.finish();
        }
        AppMethodBeat.o(64606);
    }

    private void toNewGuidePage() {
        AppMethodBeat.i(64607);
        AppLog.e(TAG_LOG, "toNewGuideActivity ");
        // In screen speaker mode the new-user guide is skipped and the user goes home instead.
        if (OrionSpeakerMode.isModeScreen()) {
            toHomePage();
            AppMethodBeat.o(64607);
            return;
        }

        startActivity(NewGuideActivity.newIntent(this));
        mActivity.finish();
        AppMethodBeat.o(64607);
    }

    private void toVipGuidePage() {
        AppMethodBeat.i(64609);
        AppLog.e(TAG_LOG, "toVipGuideActivity ");
        startActivity(GuideVipActivity.newIntent(this));
        mActivity.finish();
        AppMethodBeat.o(64609);
    }

    /**
     * Values other than 1 and 2, including 0, go to the home page.
     */
    final void navigateNext() {
        AppMethodBeat.i(64603);
        if (nextPageType == 1) {
            toVipGuidePage();
        } else if (nextPageType == 2) {
            toNewGuidePage();
        } else {
            toHomePage();
        }
        AppMethodBeat.o(64603);
    }

    /**
     * Builds the LoadingHelper once with retryLoading as its retry action; later calls only show
     * its loading state again.
     */
    public void initLoadingHelper(View parentView) {
        AppMethodBeat.i(64589);
        if (loadingHelper == null) {
            loadingHelper = new LoadingHelper(mActivity, parentView, this::retryLoading, true);
        } else {
            loadingHelper.showLoading(true);
        }
        AppMethodBeat.o(64589);
    }

    public void retryLoading() {
        AppMethodBeat.i(64582);
        initLoadingHelper(llParent);
        // Removing all pending callbacks first keeps only one poll chain running after repeated
        // retries.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.post(pollRunnable);
        AppMethodBeat.o(64582);
    }

    public void cancelPendingCallbacks() {
        AppMethodBeat.i(64583);
        mHandler.removeCallbacksAndMessages(null);
        AppMethodBeat.o(64583);
    }

    private void tryToNextPage() {
        AppMethodBeat.i(64601);
        // Because 0 is both the initial value and the home choice, a zero triggers a fresh load
        // through NextPageCallback rather than navigation.
        if (nextPageType != 0) {
            AppLog.e(TAG_LOG, "tryToNextPage: nextPageType 不为空");
            navigateNext();
        } else {
            AppLog.e(TAG_LOG, "tryToNextPage: nextPageType 为空, 再次请求网络");
            loadNextPageType(new NextPageCallback(this));
        }
        AppMethodBeat.o(64601);
    }

    /**
     * Lets loadNextPageType report completion; GuideCallback wraps it together with this activity.
     */
    static interface CompletionCallback {
        void onComplete();
    }

    /**
     * Neither super nor finish is called, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
        AppMethodBeat.i(64596);
        AppMethodBeat.o(64596);
    }

    @Override
    protected boolean showPlayer() {
        return false;
    }

    @Override
    protected void onResume() {
        AppMethodBeat.i(64593);
        super.onResume();
        AppMethodBeat.o(64593);
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(64595);
        super.onDestroy();
        // Clearing the handler stops queued polls from running against a destroyed activity.
        if (mHandler != null) {
            cancelPendingCallbacks();
        }
        AppMethodBeat.o(64595);
    }

    /**
     * Keeps the enabled state and the background drawable in step: orange-style when enabled, gray
     * when not.
     */
    private void setCompleteEnabled(boolean isEnabled) {
        AppMethodBeat.i(64563);
        tvComplete.setEnabled(isEnabled);
        if (isEnabled) {
            tvComplete.setBackgroundResource(R.drawable.btn_shape_fff86442);
        } else {
            tvComplete.setBackgroundResource(R.drawable.btn_shape_gray);
        }
        AppMethodBeat.o(64563);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(64571);
        switch (v.getId()) {
            // Cancel sends 0 and next sends 1 as the second argument; both fall back to an empty
            // IP when the local address is empty.
            case R.id.tv_cancel:
                String ip = "";
                if (!TextUtils.isEmpty(NetUtil.getLocalIpAddress())) {
                    ip = NetUtil.getLocalIpAddress();
                }
                requestAuthorization(accessToken, 0, userId, deviceType, ip);
                break;
            case R.id.tv_next:
                String ip2 = "";
                if (!TextUtils.isEmpty(NetUtil.getLocalIpAddress())) {
                    ip2 = NetUtil.getLocalIpAddress();
                }
                requestAuthorization(accessToken, 1, userId, deviceType, ip2);
                break;
            // Complete is enabled only after showBindingSuccess.
            case R.id.tv_complete:
                tryToNextPage();
                break;
        }
        AppMethodBeat.o(64571);
    }

    private void fetchDeviceCode(int type) {
        AppMethodBeat.i(64572);
        // DeviceCodeCallback receives the result with a reference to this activity.
        OrionClient.getInstance().getDeviceCode(type, new DeviceCodeCallback(this));
        AppMethodBeat.o(64572);
    }

    /**
     * LoginAuthCallback is given the same flag so it can tell a cancel response from a confirm
     * response.
     */
    protected void requestAuthorization(String authorization, int cancel, String userId, String deviceType, String ip) {
        AppMethodBeat.i(64576);
        OrionClient.getInstance().loginAuthorization(authorization, cancel, userId, deviceType, ip,
                new LoginAuthCallback(this, cancel));
        AppMethodBeat.o(64576);
    }

    /**
     * Loads beginner data and routes the result through GuideCallback, which carries both this
     * activity and the caller's callback.
     */
    private void loadNextPageType(CompletionCallback callback) {
        AppMethodBeat.i(64600);
        BeginnerDataManager.getInstance().loadData(new GuideCallback(this, callback));
        AppMethodBeat.o(64600);
    }
}
