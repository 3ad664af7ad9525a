/*
 * Login-service listener that maps each outcome to UI on the Activity given to
 * LoginFlowManager.createLoginListener. Each callback first checks that the weakly held Activity
 * is alive and otherwise does nothing. Completion and error go to LoginFlowManager with the login
 * type read from typeProvider at that moment, or 0 without a provider. Freeze, already-bound and
 * risk outcomes open two-button dialogs whose buttons are the small listener classes in this
 * package.
 */
package com.aldazo.evtaria.xmlogin.loginflow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.LoginFlowListener;
import com.ximalaya.ting.android.loginservice.base.RequestSigner;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.ximalaya.ting.android.loginservice.a.ResultParser;
import com.ximalaya.ting.android.xdeviceframework.util.ComponentStateUtil;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 处理各种登录流程的监听器
 */
class LoginResultHandler implements LoginFlowListener {

    /**
     * Raw WeakReference to an Activity; each use casts it after the liveness check.
     */
    final WeakReference activityRef;
    final LoginFlowManager.LoginTypeProvider typeProvider;
    /**
     * Forwarded unchanged to every LoginFlowManager call.
     */
    final boolean fromOauth;

    // constructor
    LoginResultHandler(WeakReference ref, LoginFlowManager.LoginTypeProvider provider, boolean fromOauth) {
        this.activityRef = ref;
        this.typeProvider = provider;
        this.fromOauth = fromOauth;
    }

    @Override // 账号被冻结时弹窗提示解封
    public void onRetryAfter(String message, long seconds) {
        AppMethodBeat.i(21550);
        if (!ComponentStateUtil.isActivityAlive(this.activityRef)) {
            AppMethodBeat.o(21550);
        } else {
            Activity activity = (Activity)this.activityRef.get();
            DialogBuilder2 dialog = new DialogBuilder2(activity);
            dialog.setTitleVisible(false);
            if (TextUtils.isEmpty(message)) {
                message = "很抱歉，您的账号存在违规操作，已被冻结，请联系客服解封";
            }

            dialog.setMessage(message);
            dialog.setMessageGravity(17);
            dialog.setNegativeText("知道了");// 设置取消按钮
            dialog.setPositiveButton("去解封", new UnfreezeClickListener(this)); // 设置确定按钮
            dialog.showPositiveAndNegative();// 展示对话框
            AppMethodBeat.o(21550);
        }
    }

    @Override // 保存登录信息并进入绑定手机流程
    public void onLoginComplete(LoginInfoModelNew limn) {
        AppMethodBeat.i(21553);
        if (ComponentStateUtil.isActivityAlive(this.activityRef)) {
            // Defaults to 0, the type LoginFlowManager treats as normal login, when no provider
            // was given.
            int loginType = 0;
            if (this.typeProvider != null) {
                loginType = this.typeProvider.getLoginType();
            }

            // The Activity was just checked alive, and handleLoginSuccess also rejects a null
            // Activity or model.
            LoginFlowManager.handleLoginSuccess(limn, (Activity)this.activityRef.get(), loginType, this.fromOauth);
        }

        AppMethodBeat.o(21553);
    }

    @Override // 跳转至身份验证界面
    public void onLoginError(LoginInfoModelNew limn) {
        AppMethodBeat.i(21555);
        if (ComponentStateUtil.isActivityAlive(this.activityRef)) {
            int loginType = 0;
            if (this.typeProvider != null) {
                loginType = this.typeProvider.getLoginType();
            }

            // Sends the user to identity verification, using the same type default of 0.
            LoginFlowManager.showVerifyIdentity(limn, (Activity)this.activityRef.get(), loginType, this.fromOauth);
        }

        AppMethodBeat.o(21555);
    }

    @Override // 手机已绑定时弹窗询问是否换绑
    public void onLoginRequest(LoginInfoModelNew limn, RequestSigner signer, String url, Map<String, String> params, ResultCallback bindCallback, ResultParser parser, String checkUserUrl) {
        AppMethodBeat.i(21561);
        if (!ComponentStateUtil.isActivityAlive(this.activityRef)) {
            AppMethodBeat.o(21561);
        } else {
            String title = "该手机已绑定,是否换绑";
            if (limn != null && !TextUtils.isEmpty(limn.getMsg())) {
                title = limn.getMsg();
            }
            final DialogBuilder2 dialog = new DialogBuilder2((Context)this.activityRef.get());
            dialog.setMessage(title);
            dialog.setNegativeButton("否", new DeclineBindListener(this)); // 点击取消按钮
            dialog.setPositiveButton("是", new BindConfirmListener(this, params, limn,signer, bindCallback)); // 点击确认按钮
            // Only a WeakReference is passed; LoginFlowManager's static field keeps the shared
            // listener reachable, so dismissal still clears the progress dialog.
            dialog.setOnDismissListener(new WeakReference(LoginFlowManager.dismissListener));
            dialog.showPositiveAndNegative();
            AppMethodBeat.o(21561);
        }
    }

    @Override
    public void onLoginStart() {
    }

    @Override // 账户存在风险时弹窗提示修改密码
    public void onLoginSuccess(LoginInfoModelNew limn) {
        AppMethodBeat.i(21564);
        if (!ComponentStateUtil.isActivityAlive(this.activityRef)) {
            AppMethodBeat.o(21564);
        } else {
            Activity activity = (Activity)this.activityRef.get();
            String title = "账户存在风险，请修改密码";
            if (limn != null && !TextUtils.isEmpty(limn.getMsg())) {
                title = limn.getMsg();
            }

            DialogBuilder2 dialog = new DialogBuilder2(activity);
            dialog.setMessage(title);
            dialog.setNegativeButton("取消", new RiskCancelListener(this));
            dialog.setPositiveButton("去修改", new ForgetPasswordListener(this)); // 跳转至忘记密码界面
            // Same shared dismiss listener as the rebind dialog.
            dialog.setOnDismissListener(new WeakReference(LoginFlowManager.dismissListener));
            dialog.showPositiveAndNegative();
            AppMethodBeat.o(21564);
        }
    }
}
