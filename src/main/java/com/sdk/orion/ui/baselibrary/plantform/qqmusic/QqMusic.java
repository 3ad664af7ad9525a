/*
 * Runs the login-and-bind flow for this platform: every path opens PlatformBrowser with a login
 * bean, and on success saves the returned third-party access token, refresh token and uid through
 * Constant before telling the caller. login reports straight back and then closes the browser. The
 * two bindLogin overloads instead pass the response to bindXiaoWeiAccount, which registers those
 * tokens with OrionClient and closes the browser on either outcome before reporting. login and the
 * bean-less bindLogin first call OrionClient.checkToken and open the browser only from its
 * onResponse callback.
 */
package com.sdk.orion.ui.baselibrary.plantform.qqmusic;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sdk.orion.bean.PlatformLoginBean;
import com.sdk.orion.bean.PlatformLoginResponseBean;
import com.sdk.orion.bean.XiaoWeiAccountBean;
import com.sdk.orion.callback.RefreshTokenCallback;
import com.sdk.orion.callback.XiaoWeiJsonCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.base.QQMusicPayBean;
import com.sdk.orion.ui.baselibrary.plantform.BasePlantForm;
import com.sdk.orion.ui.baselibrary.plantform.PlatformBrowser;
import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;
import com.sdk.orion.utils.Constant;

/**
 * The type parameters bind this platform to PlatformLoginBean as login input and QQMusicPayBean as
 * payment input.
 */
public class QqMusic extends BasePlantForm<PlatformLoginBean, QQMusicPayBean> {

    /**
     * The caller supplies the bean, and success ends here without a bind step; the browser is
     * opened and closed through the application context BaseApp.mContext.
     */
    public void login(final PlatformLoginBean bean, final ResponseCallBackListener<PlatformLoginResponseBean> listener) {
        OrionClient.getInstance().checkToken(new RefreshTokenCallback() {
            @Override
            public void onResponse() {
                PlatformBrowser.startLoginBrowser(BaseApp.mContext, "", bean,
                new ResponseCallBackListener<PlatformLoginResponseBean>() {
                    @Override
                    public void onSuccess(PlatformLoginResponseBean response) {
                        // Tokens are saved before the listener runs, so code in listener.onSuccess
                        // can already read them from Constant.
                        saveQQLoginResponse(response);
                        listener.onSuccess(response);
                        PlatformBrowser.closeBrowser(BaseApp.mContext);
                    }

                    @Override
                    public void onError(String errorCode, String error) {
                        listener.onError(errorCode, error);
                    }
                });
            }
        });
    }

    @Override
    public void bindLogin(final Context context, final ResponseCallBackListener<?> listener) {
        OrionClient.getInstance().checkToken(new RefreshTokenCallback() {
            @Override
            public void onResponse() {
                PlatformBrowser.startLoginBrowser(context, "", getLoginBean(), new ResponseCallBackListener<PlatformLoginResponseBean>() {
                    @Override
                    public void onSuccess(PlatformLoginResponseBean response) {
                        saveQQLoginResponse(response);
                        // 绑定登录
                        bindXiaoWeiAccount(context, response, listener);
                    }

                    @Override
                    public void onError(String errorCode, String error) {
                        listener.onError(errorCode, error);
                    }
                });
            }
        });
    }

    @Override
    public void bindLogin(final Context context, PlatformLoginBean bean, final ResponseCallBackListener listener) {
        PlatformBrowser.startLoginBrowser(context, "", bean, new ResponseCallBackListener<PlatformLoginResponseBean>() {
            @Override
            public void onSuccess(PlatformLoginResponseBean response) {
                saveQQLoginResponse(response);
                // 绑定登录
                bindXiaoWeiAccount(context, response, listener);
            }

            @Override
            public void onError(String errorCode, String error) {
                listener.onError(errorCode, error);
            }
        });
    }

    @Override
    public void startPay(Context context, QQMusicPayBean bean, ResponseCallBackListener listener) {

    }

    /**
     * Each save calls response.getData() again; any exception is printed and swallowed, so a
     * failure on a later field leaves the earlier values saved and the caller's flow still goes
     * on.
     */
    private void saveQQLoginResponse(PlatformLoginResponseBean response){
        try {
            Constant.saveThirdAccessToken(response.getData().getThirdAccessToken());
            Constant.saveThirdRefreshToken(response.getData().getThirdRefreshToken());
            Constant.saveThirdUid(response.getData().getThirdUid());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @NonNull
    private PlatformLoginBean getLoginBean() {
        return PlatformLoginBean.newBuilder().clientId(Constant.getUClientId()).accessToken(Constant.getAccessToken()).
                        build();
    }

    /**
     * 绑定小微账户
     */
    private void bindXiaoWeiAccount(final Context context, final PlatformLoginResponseBean response,
                                    final ResponseCallBackListener listener) {
        // Sends the same three values that saveQQLoginResponse just stored; the caller's listener
        // receives the original login response, not the account bean, and int error codes are
        // turned into strings to fit ResponseCallBackListener.
        OrionClient.getInstance().bindXiaoWeiAccount(response.getData().getThirdAccessToken(),
                response.getData().getThirdRefreshToken(), 0, response.getData().getThirdUid(),
                new XiaoWeiJsonCallback<XiaoWeiAccountBean>() {
            @Override
            public void onSucceed(XiaoWeiAccountBean xiaoWeiAccountBean) {
                PlatformBrowser.closeBrowser(context);
                listener.onSuccess(response);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                PlatformBrowser.closeBrowser(context);
                listener.onError(String.valueOf(errorCode), message);
            }
        });
    }

}
