/*
 * Performs login-service requests for RequestSigner. Both methods convert the URL with
 * LoginHelper2.toSecureUrl and run a synchronous request: sign as a JSON POST, signSecure as a
 * GET. A XimalayaException is rethrown as a LoginException with the same code and message.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;

import com.aldazo.evtaria.xmlogin.manager.login.LoginHelper2;
import com.aldazo.evtaria.xmlogin.manager.request.CommonRequestM;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.XimalayaException;
import com.ximalaya.ting.android.loginservice.base.LoginException;
import com.ximalaya.ting.android.loginservice.base.RequestSigner;
import com.ximalaya.ting.android.xdeviceframework.BaseApplication;

import java.util.Map;

class XimalayaLoginRequester implements RequestSigner {

    @Override
    public String sign(String url, Map<String, String> paramsMap) throws LoginException {
        try {
            // Blocks the calling thread until the request returns its string result.
            return CommonRequestM.postJsonSync(LoginHelper2.toSecureUrl(url), paramsMap);
        } catch (XimalayaException e) {
            throw new LoginException(e.getErrorCode(), e.getErrorMessage());
        }
    }

    @Override
    public String signSecure(String url, Map<String, String> paramsMap) throws LoginException {
        try {
            return CommonRequestM.getSync(LoginHelper2.toSecureUrl(url), paramsMap);
        } catch (XimalayaException e) {
            throw new LoginException(e.getErrorCode(), e.getErrorMessage());
        }
    }

    @Override
    public Context getContext() {
        // Needs BaseApplication.mAppInstance to be set before it is called.
        return BaseApplication.mAppInstance.getApplicationContext();
    }

}
