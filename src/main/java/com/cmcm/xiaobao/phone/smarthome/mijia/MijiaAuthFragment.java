/*
 * Runs a UI flow that binds an account for a skill through an external auth library. start() opens
 * a container activity that carries the skill, and initView checks the external app and wires up
 * the views. loadData posts timeoutTask to a fragment handler, and startMiotAuth passes the bind
 * key and device id to the library along with a MijiaAuthCallback. checkBindStatus queries the
 * bind state over OrionClient and delivers the answer to BindStateCallback, and recordBindState
 * saves the device id. The helper Runnables and callbacks receive this fragment and work through
 * its package-private fields and methods.
 */
package com.cmcm.xiaobao.phone.smarthome.mijia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.log.LogUtil;
import app.prefs.PrefProxyFactory;
import app.support.Handlers;
import app.support.ToastUtils;

import com.cmcm.xiaobao.phone.smarthome.SmartHomeStrings;
import com.cmcm.xiaobao.phone.smarthome.LayoutIds;
import com.cmcm.xiaobao.phone.smarthome.ViewIds;
import com.cmcm.xiaobao.phone.smarthome.baseui.BaseFragment;
import com.cmcm.xiaobao.phone.smarthome.baseui.ContainsFragmentActivity;
import com.cmcm.xiaobao.phone.smarthome.model.BindState;
import com.cmcm.xiaobao.phone.smarthome.socket.protocol.Cancellable;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class MijiaAuthFragment extends BaseFragment {
    /**
     * When this is true, the next onResume posts checkBindTask once.
     */
    boolean pendingCheck = false;
    ProgressBar progressBar;
    TextView percentView;
    /**
     * Reset to 0 on each loadData.
     */
    int retryCount;
    BaseFragment.FragmentHandler handler;
    SkillListBean.DataBean skill;
    /**
     * Cancelled and cleared at the start of loadData and again in onDestroy.
     */
    private Cancellable socketRequest = null;

    public MijiaAuthFragment() {
        AppMethodBeat.i(19434);
        AppMethodBeat.o(19434);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_miot_auth;
    }

    /**
     * 启动绑定流程
     *
     * @param ctx   context
     * @param skill skill to bind
     */
    public static void start(final Context ctx, final SkillListBean.DataBean skill) {
        AppMethodBeat.i(19436);
        LogUtil.log("MiJiaSkill", "startMijiaAuth");
        Intent intent = ContainsFragmentActivity.getStartIntent(ctx, MijiaAuthFragment.class, "绑定米家账号");
        // The key "platform" must match the key initArguments reads.
        intent.putExtra("platform", skill);
        ctx.startActivity(intent);
        AppMethodBeat.o(19436);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        AppMethodBeat.i(19443);
        super.initArguments(bundle);
        skill = bundle.getParcelable("platform");
        AppMethodBeat.o(19443);
    }

    /**
     * This task is posted on the main handler, not the fragment handler, so onDestroy and
     * recordBindState remove it from there.
     */
    Runnable checkBindTask = new RecheckBindRunnable(this);

    @Override
    protected void initView() {
        AppMethodBeat.i(19439);
        checkMijiaInstalled();
        initLoadingHelper(ViewIds.loading);
        progressBar = (ProgressBar) rootView.findViewById(ViewIds.pb_miot);
        percentView = (TextView) rootView.findViewById(ViewIds.tv_miot_percent);
        rootView.findViewById(ViewIds.miot_cancel).setOnClickListener(new FinishClickListener(this));
        AppMethodBeat.o(19439);
    }

    @Override
    protected void loadData() {
        AppMethodBeat.i(19449);
        if (socketRequest != null) {
            socketRequest.cancel();
            socketRequest = null;
        }
        // Created once and then reused across reloads.
        if (handler == null) {
            handler = new BaseFragment.FragmentHandler(this);
        }
        retryCount = 0;
        // Starts timeoutTask on the fragment handler right away.
        handler.post(timeoutTask);
        showProgressView();
        showContentView();
        AppMethodBeat.o(19449);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(19466);
        super.onDestroy();
        // Drops any queued bind check so it cannot run after the fragment is destroyed.
        Handlers.getMainHandler().removeCallbacks(checkBindTask);
        checkBindTask = null;
        if (socketRequest != null) {
            socketRequest.cancel();
            socketRequest = null;
        }
        AppMethodBeat.o(19466);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(19456);
        super.onResume();
        if (pendingCheck) {
            // Clearing the flag after posting keeps a later resume from checking again.
            Handlers.getMainHandler().post(checkBindTask);
            pendingCheck = false;
        }
        AppMethodBeat.o(19456);
    }

    Runnable timeoutTask = new BindKeyPollRunnable(this);

    @Override
    protected void onHandleMessage(Message msg) {
        AppMethodBeat.i(19452);
        super.onHandleMessage(msg);
        // Every message that reaches this handler shows the retry view, and the contents of msg
        // are not read.
        showRetryView();
        AppMethodBeat.o(19452);
    }

    final void dismissRetry() {
        AppMethodBeat.i(19474);
        // rootView.post runs HideLoadingRunnable on the UI thread, so callers do not need to be on
        // that thread.
        rootView.post(new HideLoadingRunnable(this));
        AppMethodBeat.o(19474);
    }

    private void checkMijiaInstalled() {
        AppMethodBeat.i(19447);
        // Any result other than 0 shows a toast and finishes the activity, but initView still goes
        // on to set up the views afterwards.
        if (!(com.xiaomi.smarthome.authlib.a_2.a().a(activity) == 0)) {
            ToastUtils.show("请确认已经安装了米家，并且更新到最新的版本啦");
            activity.finish();
        }
        AppMethodBeat.o(19447);
    }

    final void checkBindStatus() {
        AppMethodBeat.i(19459);
        LogUtil.log("XPhoneSocket", "MijiaAuth检查米家绑定状态");
        showLoadingWithTip(SmartHomeStrings.smarthome_check_bind_status);
        showLoading2();
        // The answer arrives later in BindStateCallback, and this method returns as soon as the
        // request has started.
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/checkBindMijia", null, new BindStateCallback(this));
        AppMethodBeat.o(19459);
    }

    private void showProgressView() {
        AppMethodBeat.i(19470);
        rootView.post(new ShowLoadingRunnable(this));
        AppMethodBeat.o(19470);
    }


    void startMiotAuth(Activity activity, MiotBindInfo bindInfo) {
        AppMethodBeat.i(19455);
        LogUtil.log("XPhoneSocket", "MijiaAuth获取米家信息成功" + "bindkey:***" + " device_id:" + bindInfo.getDevice_id());
        Bundle bundle = new Bundle();
        bundle.putString("extra_application_id", "YOUR_MI_APP_ID");
        // The bind key and device id come from bindInfo unchanged, while the log line above prints
        // *** in place of the key.
        bundle.putString("device_bind_key", bindInfo.getBind_key());
        bundle.putString("device_id", bindInfo.getDevice_id());
        // The call's return value is only logged here, and MijiaAuthCallback receives the
        // callbacks.
        String statusLog = "MijiaAuthMijia Auth Status:" + com.xiaomi.smarthome.authlib.a_2.a().a(activity, bundle, 6, new MijiaAuthCallback(this));
        LogUtil.log("XPhoneSocket", statusLog);
        AppMethodBeat.o(19455);
    }

    void recordBindState(BindState recordState) {
        AppMethodBeat.i(19461);
        // Stores only the device id from the bind state, then removes any queued bind check from
        // the main handler.
        PrefProxyFactory.getKeys().mijiaDeviceId().put(recordState.getMi_device_id());
        Handlers.getMainHandler().removeCallbacks(checkBindTask);
        AppMethodBeat.o(19461);
    }
}
