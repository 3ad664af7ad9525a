/*
 * Sends signed requests to the XY OS backend and builds the signed parameters for a login chain.
 * The two companion functions first get common parameters through
 * XYTokenCheckManager.getXYOSCommonRequest, then send a POST or GET through CommonRequestM, parse
 * the JSON with the shared Gson instance, and report failures to the caller's IDataCallBack. On
 * the instance side, loginXY runs its steps in order: an SSO exchange, then a step that turns that
 * result into an XY access token, then storing that token and building the client-secret
 * parameters. In each signed map, the sig is computed from the other fields before it is put into
 * the map.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.http

import android.os.Build
import com.sylador.ting.android.framework.BaseApplication
import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack
import com.sdk.orion.utils.Constant
import com.sylador.ting.android.framework.smartdevice.data.bean.BeginnerClickFeedbackBean
import com.sylador.ting.android.framework.smartdevice.data.bean.Slots
import com.sylador.ting.android.framework.smartdevice.data.bean.XMResponseBean
import com.sylador.ting.android.framework.smartdevice.data.bean.XYOsBean
import com.sylador.ting.android.framework.smartdevice.data.bean.XmlyAuth2SsoTokenBean
import com.sylador.ting.android.framework.smartdevice.manager.account.XmlyUserInfoManager
import com.sylador.ting.android.framework.smartdevice.manager.request.CommonRequestM
import com.sylador.ting.android.framework.smartdevice.util.MD5
import com.ximalaya.ting.android.xmutil.BaseDeviceUtil
import com.sylador.ting.android.framework.smartdevice.util.UrlResolver
import com.sylador.ting.android.framework.smartdevice.util.bleconnect.IntentActions
import com.sdk.orion.utils.GsonSingleton
import com.sylador.ting.android.framework.smartdevice.util.sign.SignatureUtil
import com.sylador.ting.android.smartdevice.bleconnect.account.XYAccountManager
import com.sylador.ting.android.smartdevice.bleconnect.connect.http.XYRequestCallBack
import com.sylador.ting.android.smartdevice.childrenstorymachine.bean.ChildXmVipTimeBean
import com.sylador.ting.android.smartdevice.childrenstorymachine.bean.XMRequestBean
import com.sylador.ting.android.smartdevice.util.XYDeviceUtils
import com.sylador.ting.android.smartdevice.util.common.CommonParamsUtil
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat
import java.util.UUID

class XYRequestManager {

    companion object {

        /**
         * 新手引导点击反馈
         */
        @JvmStatic
        fun getBeginnerClickFeedback(
            clickBtnId: Int,
            iDataCallBack: IDataCallBack<BeginnerClickFeedbackBean>
        ) {
            XYTokenCheckManager.getXYOSCommonRequest(object : XYRequestCallBack {
                override fun onFailed(errorCode: Int, errorMsg: String?) {
                    // The errorMsg from the token check is dropped, so the caller always gets this
                    // fixed text; getVipEndTime passes the message through instead.
                    iDataCallBack.onError(errorCode, "Token刷新失效")
                }

                override fun onResponse(requestParams: HashMap<String, String>) {
                    // The intent is inserted before domainIntentSig reads the map, so it is part
                    // of the signed input; sig is added only afterwards, so it is not part of its
                    // own input.
                    requestParams["intent"] = CommonParamsUtil.getXYIntent(IntentActions.BEGINNER_CLICK_FEEDBACK, Slots.BeginnerClickFeedback(clickBtnId))
                    val contentValues = SignatureUtil.domainIntentSig(requestParams)
                    requestParams["sig"] = contentValues
                    CommonRequestM.basePostRequest(
                        UrlResolver.getInstance().xmCenterInvoke, requestParams,
                        iDataCallBack,
                        object : CommonRequestM.IRequestCallBack<BeginnerClickFeedbackBean> {
                            override fun success(response: String?): BeginnerClickFeedbackBean? {
                                return parseResponse(response)
                            }

                            // The body has two layers: the outer XYOsBean carries response.data as
                            // a JSON string, which is parsed a second time into
                            // BeginnerClickFeedbackBean.
                            fun parseResponse(response: String?): BeginnerClickFeedbackBean? {
                                // Gson returns null for a null string, so a null body makes osBean
                                // null and the .response access throws; what happens then is up to
                                // CommonRequestM.
                                val osBean = GsonSingleton.get()
                                    .fromJson(response, XYOsBean::class.java)
                                return GsonSingleton.get().fromJson(
                                    osBean.response.data,
                                    BeginnerClickFeedbackBean::class.java
                                )
                            }
                        })
                }
            })
        }


        /**
         * 查询VIP信息
         */
        @JvmStatic
        fun getVipEndTime(xmUid: Long, iDataCallBack: IDataCallBack<ChildXmVipTimeBean>) {
            XYTokenCheckManager.getXYOSCommonRequest(object : XYRequestCallBack {
                override fun onFailed(errorCode: Int, errorMsg: String?) {
                    iDataCallBack.onError(errorCode, errorMsg)
                }

                // The token check here only decides whether the call goes out: requestMap is
                // ignored, and the GET carries only xmlyUid in a new map with no sig.
                override fun onResponse(requestMap: HashMap<String, String>?) {
                    val params = HashMap<String, String>()
                    params["xmlyUid"] = xmUid.toString()
                    CommonRequestM.baseGetRequest(
                        UrlResolver.getInstance().xmVipTimeUrl,
                        params,
                        iDataCallBack,
                        object :
                            CommonRequestM.IRequestCallBack<ChildXmVipTimeBean> {
                            override fun success(response: String?): ChildXmVipTimeBean? {
                                return parseResponse(response)
                            }

                            fun parseResponse(response: String?): ChildXmVipTimeBean? {
                                // The body is parsed in a single pass, unlike the two-layer parse
                                // in getBeginnerClickFeedback.
                                return GsonSingleton.get()
                                    .fromJson(response, ChildXmVipTimeBean::class.java)
                            }
                        })
                }
            })
        }
    }





    private fun getSsoCodeAccessToken(): XmlyAuth2SsoTokenBean? {
        // 只构建签名后的换取参数，不发起请求
        val xmlyUid = XmlyUserInfoManager.getUidWithToken()
        // Removing the four dashes turns a 36-character UUID string into a 32-character hex nonce.
        val nonce = UUID.randomUUID().toString().replace("-", "")
        val params = HashMap<String, String>()
        params["client_id"] = UrlResolver.getInstance().ssoClientId
        params["device_id"] = XYDeviceUtils.getDeviceId()
        params["grant_type"] = "mobile_exchange"
        params["sso_code"] = xmlyUid
        params["timestamp"] = System.currentTimeMillis().toString()
        params["nonce"] = nonce
        // The signature uses the client secret over the six fields above, so any field added after
        // this line would not be covered by it.
        val sig = SignatureUtil.generateSignature(UrlResolver.getInstance().ssoClientSecret, params)
        params["sig"] = sig

        return null
    }



    private fun getEvtaRiaToken(auth2SsoTokenBean: XmlyAuth2SsoTokenBean): XMResponseBean.ResponseBean.DataBean? {
        val xmRequestBean = XMRequestBean()
        xmRequestBean.thirdUid = auth2SsoTokenBean.uid.toString()
        xmRequestBean.thirdAccessToken = auth2SsoTokenBean.token
        xmRequestBean.thirdRefreshToken = auth2SsoTokenBean.refreshToken
        xmRequestBean.ssoToken = XmlyUserInfoManager.getToken()
        xmRequestBean.thirdScope = auth2SsoTokenBean.scope
        // The bean stores the expiry as an Int, while the body map below stores it as a string.
        xmRequestBean.thirdAccessTokenExpiresTime = auth2SsoTokenBean.expiresIn.toInt()
        xmRequestBean.osClientSecret = "YOUR_OS_CLIENT_SECRET"
        val params = XMRequestBean.ParamsBean()
        params.os_client_id = "YOUR_OS_CLIENT_ID"
        params.os_access_token = ""
        params.device_type = 1
        params.device_id = XYDeviceUtils.getDeviceId()
        params.sysType = 1
        params.appVersion = BaseDeviceUtil.getVersionName(BaseApplication.mAppInstance)
        params.sysVersion = Build.VERSION.RELEASE
        // dt is in seconds, unlike the millisecond timestamp in the SSO step; for example, 12,345
        // ms becomes 12 because of integer division.
        params.dt = System.currentTimeMillis() / 1000
        params.speakerVersion = ""
        params.romVersion = ""
        params.sn = ""

        xmRequestBean.params = params
        // sign runs after params is attached on the line above, so the nested params are in place
        // when it reads the bean. The adapter supplies the MD5 and JSON steps that the bean needs
        // to build sig.
        xmRequestBean.sign(object : XMRequestBean.RequestAdapter {
            override fun md5(text: String?): String = MD5.md5(text)

            override fun toJson(obj: Any?): String = GsonSingleton.get().toJson(obj)
        })

        val paramsJson = GsonSingleton.get().toJson(params)
        // The body repeats the bean's fields as a flat map, with params as a JSON string. ssoToken
        // falls back to an empty string when getToken returns null, while the bean keeps the null.
        val body = HashMap<String, Any>()
        body["thirdUid"] = auth2SsoTokenBean.uid.toString()
        body["ssoToken"] = XmlyUserInfoManager.getToken() ?: ""
        body["thirdAccessToken"] = auth2SsoTokenBean.token
        body["thirdRefreshToken"] = auth2SsoTokenBean.refreshToken
        body["thirdScope"] = auth2SsoTokenBean.scope
        body["thirdAccessTokenExpiresTime"] = auth2SsoTokenBean.expiresIn.toString()
        body["params"] = paramsJson
        body["sig"] = xmRequestBean.sig

        return null
    }

    /**
     * Returns null if the SSO result is missing, invalid or has an empty uid, if step 2 yields
     * nothing, or if any exception is thrown; the catch hides which case happened.
     */
    fun loginXY(): XMResponseBean.ResponseBean.DataBean? {
        try {
            // step 1:    获取喜马拉雅授权token
            var xmlyAuth2SsoTokenBean: XmlyAuth2SsoTokenBean? = getSsoCodeAccessToken()
            // The check against true covers both a null bean and a false flag; after it, the
            // compiler treats the bean as non-null.
            if (xmlyAuth2SsoTokenBean?.isSessionValid != true) {
                return null
            }
            val uid = xmlyAuth2SsoTokenBean.uid
            // An empty uid stops the chain before anything is saved.
            if (uid.length <= 0) {
                return null
            }
            // 保存授权数据
            Constant.saveXmlyAuth2SsoData(xmlyAuth2SsoTokenBean)

            // step 2:    获取xiaoYaToken
            var evtaRiaToken: XMResponseBean.ResponseBean.DataBean? = getEvtaRiaToken(xmlyAuth2SsoTokenBean)
            // The XY token is saved, and the client-secret parameters are built, only when step 2
            // returns a result.
            if (evtaRiaToken != null) {
                XYAccountManager.saveXYAccessToken(evtaRiaToken)
                getSmartDeviceOsClientSecret()
            }
            return evtaRiaToken
        }catch (e: Exception) {
            return null
        }
    }


    /**
     * 构建获取客户端密钥请求的签名参数
     */
    private fun getSmartDeviceOsClientSecret() {
        // The intent is written into the map from XYTokenCheckManager.xYOSClientSecret before
        // defaultClientSecretSig reads it, and sig is added last; the map is neither returned nor
        // sent from here.
        val params = XYTokenCheckManager.xYOSClientSecret
        params["intent"] = CommonParamsUtil.getXYIntent(IntentActions.GET_CLENT_SECRET)
        val sig = SignatureUtil.defaultClientSecretSig(params)
        params["sig"] = sig
    }
}
