/*
 * Callbacks a login flow can report through: the start of a login, each outgoing request together
 * with its signer, URI, parameters, result callback, parser and type name, a retry wait in
 * milliseconds for a URI, and success, error and completion.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.base.RequestSigner;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.ximalaya.ting.android.loginservice.a.ResultParser;

import java.util.Map;

public interface LoginFlowListener {

    /*
     * 登陆开始时回调。
     */
    void onLoginStart();

    /*
     * 登陆成功时回调。
     */
    void onLoginSuccess(LoginInfoModelNew loginModel);

    /*
     * 发起登陆请求时回调。
     */
    void onLoginRequest(LoginInfoModelNew loginModel, RequestSigner signer, String uri, Map<String, String> loginParams, ResultCallback callback, ResultParser parser, String loginType);

    void onRetryAfter(String uri, long sleepMillsecond);

    /*
     * 登陆过程结束时回调。
     */
    void onLoginComplete(LoginInfoModelNew loginModel);

    /*
     * 登陆出错时回调
     */
    void onLoginError(LoginInfoModelNew loginModel);
}
