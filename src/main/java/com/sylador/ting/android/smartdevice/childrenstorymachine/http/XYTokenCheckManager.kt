/*
 * Keeps the OS access token current before handing out OS client-secret or common-request
 * parameter maps, refreshing it once the current time is past the stored expiry. Two private
 * builders send the same signed form-encoded body to the refresh-token URL: one asynchronously
 * through CommonRequestM with a callback, one blocking through SmartDeviceRequestM and returning
 * the parsed data. The public callback methods and property getters check expiry and that both
 * stored tokens are non-empty, save any refreshed token through XYAccountManager, and only then
 * read the map from CommonParamsUtil. Both common-request variants fall back to a fresh login
 * through XYRequestManager when the refresh fails.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.http

import android.os.Build

import com.sylador.ting.android.framework.BaseApplication
import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack
import com.sdk.orion.utils.Constant
import com.sylador.ting.android.framework.smartdevice.data.bean.XMResponseBean
import com.sylador.ting.android.framework.smartdevice.manager.handler.HandlerManager
import com.sylador.ting.android.framework.smartdevice.manager.request.CommonRequestM
import com.sylador.ting.android.framework.smartdevice.util.MD5
import com.sylador.ting.android.framework.smartdevice.util.UrlResolver
import com.sylador.ting.android.framework.smartdevice.util.XYLogger
import com.sylador.ting.android.framework.smartdevice.util.bleconnect.PublicMethod
import com.sdk.orion.utils.GsonSingleton
import com.sylador.ting.android.smartdevice.SmartDeviceRequestM
import com.sylador.ting.android.smartdevice.bleconnect.account.XYAccountManager
import com.sylador.ting.android.smartdevice.bleconnect.connect.http.XYRequestCallBack
import com.sylador.ting.android.smartdevice.childrenstorymachine.bean.XMRequestBean
import com.sylador.ting.android.smartdevice.util.common.CommonParamsUtil

object XYTokenCheckManager {
    /**
     * 小雅的os TOKEN刷新
     */
    private fun refreshOpenPlatformToken(
        dataCallBack: IDataCallBack<XMResponseBean.ResponseBean.DataBean>
    ) {
        // Builds the same signed body as refreshEvtaRiaToken and posts to the same endpoint, so
        // field changes must be made in both places.
        val xmRequestBean = XMRequestBean()
        // The refresh token and the client secret, looked up by the client id, sit on the outer
        // bean, while the device and version fields go into params.
        xmRequestBean.osRefreshToken = XYAccountManager.getRefreshToken()
        xmRequestBean.osClientSecret = Constant.getMapOsClientSecret(
            Constant.getOsClientId()
        )
        val paramsBean = XMRequestBean.ParamsBean()
        paramsBean.os_client_id =
            Constant.getOsClientId()
        paramsBean.os_access_token = XYAccountManager.getAccessToken()
        paramsBean.product_id = Constant.getProductId()
        paramsBean.sn = Constant.getSpeakerSn()
        paramsBean.device_type = 1
        paramsBean.device_id =
            PublicMethod.getDeviceId(BaseApplication.mAppInstance)
        paramsBean.sysType =
            Constant.os_type.toInt()
        paramsBean.appVersion = PublicMethod.getVersion(BaseApplication.mAppInstance)
        paramsBean.sysVersion = Build.VERSION.RELEASE
        paramsBean.speakerVersion =
            Constant.speakerVersion
        paramsBean.romVersion = Constant.getRomVersion()
        // dt is the current system time, taken just before signing, so each request carries a
        // fresh timestamp.
        paramsBean.dt = PublicMethod.getSystemTimelong()
        xmRequestBean.params = paramsBean
        // The adapter gives sign an MD5 hash and Gson serialisation, and the body posted below is
        // paramStr read after this call, so params must be filled before signing.
        xmRequestBean.sign(object : XMRequestBean.RequestAdapter {
            override fun md5(paramStr: String): String {
                return MD5.md5(paramStr)
            }

            override fun toJson(`object`: Any): String {
                return GsonSingleton.get().toJson(`object`)
            }
        })
        // The parser keeps only response.data from the XMResponseBean, and that is what reaches
        // dataCallBack.onSuccess.
        CommonRequestM.basePostRequest(
            UrlResolver.getInstance().xmRefreshToken,
            null,
            dataCallBack,
            CommonRequestM.IRequestCallBack { s ->
                GsonSingleton.get().fromJson(
                    s,
                    XMResponseBean::class.java
                ).response.data
            },
            xmRequestBean.paramStr,
            0,
            "application/x-www-form-urlencoded"
        )
    }

    /**
     * 小雅 token失效
     */
    private fun refreshEvtaRiaToken(): XMResponseBean.ResponseBean.DataBean? {
        val xmRequestBean = XMRequestBean()
        xmRequestBean.osRefreshToken = XYAccountManager.getRefreshToken()
        xmRequestBean.osClientSecret = Constant.getMapOsClientSecret(
            Constant.getOsClientId()
        )
        val paramsBean = XMRequestBean.ParamsBean()
        paramsBean.os_client_id =
            Constant.getOsClientId()
        paramsBean.os_access_token = XYAccountManager.getAccessToken()
        paramsBean.product_id = Constant.getProductId()
        paramsBean.sn = Constant.getSpeakerSn()
        paramsBean.device_type = 1
        paramsBean.device_id =
            PublicMethod.getDeviceId(BaseApplication.mAppInstance)
        paramsBean.sysType =
            Constant.os_type.toInt()
        paramsBean.appVersion = PublicMethod.getVersion(BaseApplication.mAppInstance)
        paramsBean.sysVersion = Build.VERSION.RELEASE
        paramsBean.speakerVersion =
            Constant.speakerVersion
        paramsBean.romVersion = Constant.getRomVersion()
        paramsBean.dt = PublicMethod.getSystemTimelong()
        xmRequestBean.params = paramsBean
        xmRequestBean.sign(object : XMRequestBean.RequestAdapter {
            override fun md5(paramStr: String): String {
                return MD5.md5(paramStr)
            }

            override fun toJson(`object`: Any): String {
                return GsonSingleton.get().toJson(`object`)
            }
        })
        // The call returns the response directly, so the request runs on the calling thread, and
        // any network or parse exception propagates to the caller.
        val responseBody = SmartDeviceRequestM.basePostSyncResponse(
            UrlResolver.getInstance().xmRefreshToken,
            null,
            xmRequestBean.paramStr,
            "application/x-www-form-urlencoded",
            null
        )
        // The body is parsed into XMResponseBean and only its response.data is returned, without
        // the envelope.
        val xmResponseBean =
            responseBody.getResponseBodyReaderToObject(XMResponseBean::class.java) as XMResponseBean
        return xmResponseBean.response.data
    }

    /**
     * 同步获取os的client secret
     */
    val xYOSClientSecret: HashMap<String, String>
        get() {
            //小雅的token过期，重新刷新
            if (PublicMethod.getSystemTimelong() > XYAccountManager.getExpiresIn()) {
                // A refresh happens only when now is strictly past the expiry and both tokens are
                // non-empty. With expiry 1000, now 1001 refreshes and now 1000 does not. Otherwise
                // the secret is returned without any refresh, even when expired.
                if (XYAccountManager.getAccessToken().isNotEmpty()) {
                    val refreshToken = XYAccountManager.getRefreshToken()
                    if (refreshToken.isNotEmpty()) {
                        val xyTokenBean = refreshEvtaRiaToken()
                        // The result is saved without a null check, and an exception from the
                        // blocking refresh propagates out of this getter.
                        XYAccountManager.saveXYAccessToken(xyTokenBean)
                    }
                }
            }
            return CommonParamsUtil.getXYOSClientSecret()
        }

    /**
     * 获取原生 os的client secret
     *
     * @Synchronized 保证线程安全
     */
    @JvmStatic
    @Synchronized
    fun getXYOSClientSecret(requestCallBack: XYRequestCallBack) {
        //小雅的token过期，重新刷新
        if (PublicMethod.getSystemTimelong() > XYAccountManager.getExpiresIn()) {
            // The lock covers only the check and the start of the async refresh. The callback runs
            // later, outside it, and expiry is unchanged until the save, so a second call in
            // between can start another refresh.
            if (XYAccountManager.getAccessToken().isNotEmpty()) {
                val refreshToken = XYAccountManager.getRefreshToken()
                if (refreshToken.isNotEmpty()) {
                    refreshOpenPlatformToken(object : IDataCallBack<XMResponseBean.ResponseBean.DataBean> {
                        override fun onSuccess(data: XMResponseBean.ResponseBean.DataBean?) {
                            XYAccountManager.saveXYAccessToken(data)
                            requestCallBack.onResponse(CommonParamsUtil.getXYOSClientSecret())
                        }

                        override fun onError(code: Int, message: String?) {
                            requestCallBack.onFailed(code, message)
                        }
                    })
                    // Returning here means the refresh callback alone answers the caller, with
                    // exactly one onResponse or onFailed.
                    return
                }
            }
        }
        // Reached when the token is not expired, or when it is expired but a token is empty. Both
        // tokens non-empty yields the secret; otherwise failure code 1111 is reported.
        if (XYAccountManager.getAccessToken().isNotEmpty()) {
            if (XYAccountManager.getRefreshToken().isNotEmpty()) {
                requestCallBack.onResponse(CommonParamsUtil.getXYOSClientSecret())
            } else {
                requestCallBack.onFailed(1111, "Token无效，请重新登录")
            }
        } else {
            requestCallBack.onFailed(1111, "Token无效，请重新登录")
        }
    }

    /**
     * 异步获取os的通用请求参数
     */
    @JvmStatic
    fun getXYOSCommonRequest(callBack: XYRequestCallBack) {
        //小雅的token过期，重新刷新
        if (PublicMethod.getSystemTimelong() > XYAccountManager.getExpiresIn()) {
            if (XYAccountManager.getAccessToken().isNotEmpty()) {
                val refreshToken = XYAccountManager.getRefreshToken()
                if (refreshToken.isNotEmpty()) {
                    refreshOpenPlatformToken(object : IDataCallBack<XMResponseBean.ResponseBean.DataBean> {
                        override fun onSuccess(xyTokenBean: XMResponseBean.ResponseBean.DataBean?) {
                            XYAccountManager.saveXYAccessToken(xyTokenBean)
                            callBack.onResponse(CommonParamsUtil.getXYOSCommonRequest())
                        }

                        override fun onError(code: Int, message: String) {
                            // The "500401" message is only logged. Every refresh error, whatever
                            // its message, goes on to the relogin below.
                            if ("500401" == message) {
                                XYLogger.e("TokenCheck", "小雅 os token过期")
                            }
                            // 刷新失败时重新登录小雅
                            HandlerManager.postOnBackgroundThread {
                                // The login returns its result directly, so it runs on a
                                // background thread. Success means a non-null response with a
                                // non-blank osAccessToken. On failure, the code and message of the
                                // original refresh error are passed on.
                                val xyResponseBean = XYRequestManager().loginXY()
                                if (xyResponseBean != null
                                    && !xyResponseBean.osAccessToken.isBlank()
                                ) {
                                    // The map is read again from CommonParamsUtil after the login,
                                    // not built from the login response.
                                    callBack.onResponse(CommonParamsUtil.getXYOSCommonRequest())
                                } else {
                                    callBack.onFailed(code, message)
                                }
                            }
                        }
                    })
                    return
                }
            }
        }
        // This mirrors getXYOSClientSecret: with both tokens non-empty the common parameters are
        // returned; otherwise failure 1111 is reported.
        if (XYAccountManager.getAccessToken().isNotEmpty()) {
            if (XYAccountManager.getRefreshToken().isNotEmpty()) {
                callBack.onResponse(CommonParamsUtil.getXYOSCommonRequest())
            } else {
                callBack.onFailed(1111, "Token无效，请重新登录")
            }
        } else {
            callBack.onFailed(1111, "Token无效，请重新登录")
        }
    }

    /**
     * 同步获取os的通用请求参数
     */
    val xYOSCommonRequest: HashMap<String, String>
        get() {
            //小雅的token过期，重新刷新
            if (PublicMethod.getSystemTimelong() > XYAccountManager.getExpiresIn()) {
                if (XYAccountManager.getAccessToken().isNotEmpty()) {
                    val refreshToken = XYAccountManager.getRefreshToken()
                    if (refreshToken.isNotEmpty()) {
                        var xyTokenBean: XMResponseBean.ResponseBean.DataBean? = null
                        // Kotlin tries the catches in order. An ordinary Exception is swallowed
                        // and leaves xyTokenBean null, which leads to the relogin below. Any other
                        // Throwable triggers a login and is then rethrown.
                        try {
                            xyTokenBean = refreshEvtaRiaToken()
                        } catch (ex: Exception) {
                        } catch (t: Throwable) {
                            XYRequestManager().loginXY()
                            throw t
                        }
                        // The token is saved only when osAccessToken is non-blank. A null or blank
                        // result falls through to the relogin.
                        if (xyTokenBean != null && !xyTokenBean.osAccessToken.isBlank()) {
                            XYAccountManager.saveXYAccessToken(xyTokenBean)
                            return CommonParamsUtil.getXYOSCommonRequest()
                        }
                        // 刷新失败时重新登录小雅
                        XYRequestManager().loginXY()
                    }
                }
            }
            // Reached when not expired, when a token is missing or after a relogin. Whatever the
            // login outcome, the map is returned; unlike the callback variant, no error is
            // reported for missing tokens.
            return CommonParamsUtil.getXYOSCommonRequest()
        }
}
