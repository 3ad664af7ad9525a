/*
 * Builds and sends the HTTP requests for a children's story machine: its third-party info, a
 * device code, the child account list and creating a child account. Two request styles appear.
 * getChildrenThirdInfo and getDeviceCode fill an XMRequestBean, sign it with MD5 and Gson
 * adapters, and send params plus sig. The child-account methods take the common map from
 * XYTokenCheckManager, add an intent and a domainIntentSig signature, and post it to the
 * center-invoke URL. The methods that return a value parse the response directly, while the
 * callback methods wait for the common map and report through IDataCallBack.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.http

import com.sylador.ting.android.framework.BaseApplication
import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack
import com.sdk.orion.utils.Constant
import com.sylador.ting.android.framework.smartdevice.data.bean.Slots
import com.sylador.ting.android.framework.smartdevice.data.bean.XMResponseBean
import com.sylador.ting.android.framework.smartdevice.data.bean.XYAuthorizeBean
import com.sylador.ting.android.framework.smartdevice.data.bean.XYOsBean
import com.sylador.ting.android.framework.smartdevice.manager.request.CommonRequestM
import com.sylador.ting.android.framework.smartdevice.util.MD5
import com.sylador.ting.android.framework.smartdevice.util.UrlResolver
import com.sylador.ting.android.framework.smartdevice.util.bleconnect.IntentActions
import com.sylador.ting.android.framework.smartdevice.util.bleconnect.PublicMethod
import com.sdk.orion.utils.GsonSingleton
import com.sylador.ting.android.framework.smartdevice.util.sign.SignatureUtil
import com.sylador.ting.android.smartdevice.SmartDeviceRequestM
import com.sylador.ting.android.smartdevice.bleconnect.account.XYAccountManager
import com.sylador.ting.android.smartdevice.bleconnect.connect.http.XYRequestCallBack
import com.sylador.ting.android.smartdevice.childrenstorymachine.bean.ChildrenBean
import com.sylador.ting.android.smartdevice.childrenstorymachine.bean.XMRequestBean
import com.sylador.ting.android.smartdevice.childrenstorymachine.bean.XYThirdInfo
import com.sylador.ting.android.smartdevice.util.common.CommonParamsUtil
import java.net.URLEncoder
import java.util.HashMap

/**
 * Holds no fields, so every call builds its own bean and map and nothing is shared between calls.
 */
object XYChildStoryRequest {


    /**
     * 获取儿童机的第三方信息
     */
    fun getChildrenThirdInfo(childrenSn: String, productId:Int=0): XYThirdInfo {

        // The client secret is set on the bean before sign() below, so signing can use it along
        // with the params.
        val mXmRequestBean = XMRequestBean()
        mXmRequestBean.osClientSecret =
            Constant.getMapOsClientSecret(Constant.getOsClientId())
        val mParamsBean = XMRequestBean.ParamsBean()
        mParamsBean.os_client_id = Constant.getOsClientId()
        mParamsBean.os_access_token = XYAccountManager.getAccessToken()
        mParamsBean.sn = childrenSn
        mParamsBean.device_type = 1
        mParamsBean.device_id = Constant.getXYDeviceID()
        mParamsBean.sysType = Constant.os_type.toInt()
        mParamsBean.appVersion = PublicMethod.getVersion(BaseApplication.mAppInstance)
        mParamsBean.sysVersion = android.os.Build.VERSION.RELEASE
        mParamsBean.speakerVersion = Constant.speakerVersion
        mParamsBean.romVersion = Constant.getRomVersion()
        // The timestamp is taken when the params are built, which happens before signing, so sig
        // covers this dt value.
        mParamsBean.dt = PublicMethod.getSystemTimelong()
        // productId defaults to 0 and goes through Constant.getProductId instead of being sent
        // as is.
        mParamsBean.product_id = Constant.getProductId(productId)

        // params, ignoreDevice and ptfId must all be set before sign() runs, because sig is read
        // right after it.
        mXmRequestBean.params = mParamsBean
        mXmRequestBean.ignoreDevice = "true"
        mXmRequestBean.ptfId = Constant.getPTFID(2)

        // The adapter gives the bean its MD5 and JSON functions; sign() fills sig, which is then
        // copied into the request map.
        mXmRequestBean.sign(object : XMRequestBean.RequestAdapter {
            override fun md5(message: String?): String {
                return MD5.md5(message)
            }

            override fun toJson(obj: Any?): String {
                return GsonSingleton.get().toJson(obj)
            }
        })

        // The same mParamsBean that was signed is serialized again here, so its fields must not
        // change between sign() and this line. Here the JSON is URL-encoded, which getDeviceCode
        // does not do.
        val requestParamsJson = GsonSingleton.get().toJson(mParamsBean)
        val requestParams = HashMap<String, String>()
        requestParams["params"] = URLEncoder.encode(requestParamsJson, "UTF-8")
        requestParams["sig"] = mXmRequestBean.sig
        requestParams["ptfId"] = mXmRequestBean.ptfId
        requestParams["ignoreDevice"] = mXmRequestBean.ignoreDevice
        // Sent as a GET with four query fields; the parsed XYThirdInfo is returned as it is, with
        // no status check in this method.
        val requestUrl: String = UrlResolver.getInstance().getThirdInfo()
        val mSponseBean =
            SmartDeviceRequestM.baseGetSyncResponse(requestUrl, requestParams)
                .getResponseBodyReaderToObject(XYThirdInfo::class.java) as XYThirdInfo
        return mSponseBean
    }

    fun getDeviceCode(type: Int): XYAuthorizeBean {
        XYTokenCheckManager.xYOSCommonRequest

        // 组装命令参数
        val mXmRequestBean = XMRequestBean()
        mXmRequestBean.osClientSecret =
            Constant.getMapOsClientSecret(Constant.getOsClientId())
        val mParamsBean = XMRequestBean.ParamsBean()
        mParamsBean.os_client_id = Constant.getOsClientId()
        mParamsBean.os_access_token = XYAccountManager.getAccessToken()
        // The serial number comes from the current speaker instead of a caller argument, and type
        // only feeds product_id.
        mParamsBean.sn = Constant.getSpeakerSn()
        mParamsBean.device_type = 1
        mParamsBean.product_id = Constant.getProductId(type)
        mParamsBean.device_id = Constant.getXYDeviceID()
        mParamsBean.sysType = Constant.os_type.toInt()
        mParamsBean.appVersion = PublicMethod.getVersion(BaseApplication.mAppInstance)
        mParamsBean.sysVersion = android.os.Build.VERSION.RELEASE
        mParamsBean.speakerVersion = Constant.speakerVersion
        mParamsBean.romVersion = Constant.getRomVersion()
        mParamsBean.dt = PublicMethod.getSystemTimelong()
        // No ignoreDevice or ptfId is set here, so only params and sig make up the request below.
        mXmRequestBean.params = mParamsBean
        mXmRequestBean.sign(object : XMRequestBean.RequestAdapter {
            override fun md5(value: String?): String {
                return MD5.md5(value)
            }

            override fun toJson(value: Any?): String {
                return GsonSingleton.get().toJson(value)
            }

        })
        val requestParamsJson = GsonSingleton.get().toJson(mParamsBean)
        val requestParams = java.util.HashMap<String, String>()
        // The params JSON is put in raw, without the URL encoding used in getChildrenThirdInfo.
        requestParams["params"] = requestParamsJson
        requestParams["sig"] = mXmRequestBean.sig
        val requestUrl = UrlResolver.getInstance().getXMDeviceCode()

        // Posted as a form body; the remaining arguments are passed as null.
        val view = SmartDeviceRequestM.basePostSyncResponse(
            requestUrl,
            requestParams,
            null,
            "application/x-www-form-urlencoded",
            null
        )

        val mSponseBean =
            view.getResponseBodyReaderToObject(XMResponseBean::class.java) as XMResponseBean

        // Only deviceCode is kept from the nested response, wrapped in a new XYAuthorizeBean.
        return XYAuthorizeBean(mSponseBean.response.data.deviceCode)
    }

    /**
     * Returns its result directly, unlike the callback overload below, and gives null when the
     * data parses to nothing, where that overload gives an empty list.
     */
    fun getChildrenList(): MutableList<ChildrenBean.ChidrenItemBean>? {
        // The common request map is used directly as the post body and gets intent and sig added
        // to it.
        val httpHeaders = XYTokenCheckManager.xYOSCommonRequest
        val slots: Any = Slots.ChildrenList()
        // 组装命令参数
        val intent = CommonParamsUtil.getXYIntent(IntentActions.GET_XXM_BABY_LIST, slots)
        // intent must be in the map before signing, because domainIntentSig is given the whole
        // map.
        httpHeaders["intent"] = intent

        //domain&intent&token的sign值相关
        val sig = SignatureUtil.domainIntentSig(httpHeaders)
        // sig is added only after it is computed, so it is not part of its own input.
        httpHeaders["sig"] = sig
        val requestUrl = UrlResolver.getInstance().getXMCenterInvoke()

        val view = SmartDeviceRequestM.basePostSyncResponse(
            requestUrl,
            httpHeaders,
            null,
            "application/x-www-form-urlencoded",
            null
        )

        val mSponseBean =
            view.getResponseBodyReaderToObject(XYOsBean::class.java) as XYOsBean

        val gson = GsonSingleton.get()
        // response.data holds JSON text, so it is parsed a second time into ChildrenBean.
        var result = gson.fromJson(mSponseBean.response.data, ChildrenBean::class.java)
        return result?.babyList
    }


    /**
     * Sends the request only once XYTokenCheckManager hands over the common map; a failure there
     * is passed straight to callback.onError and no request is made.
     */
    fun createChildrenAccount(childAccount: Slots.CreateChildAccount, callback: IDataCallBack<ChildrenBean>) {
        XYTokenCheckManager.getXYOSCommonRequest(object : XYRequestCallBack {
            override fun onResponse(requestMap: HashMap<String, String>) {
                // 组装命令参数
                val intent =
                    CommonParamsUtil.getXYIntent(IntentActions.CREATE_XXM_BABY, childAccount)
                // The caller's CreateChildAccount slots are turned into the intent, so the account
                // fields travel inside the signed intent.
                requestMap["intent"] = intent

                //domain&intent&token的sign值相关
                val sig = SignatureUtil.domainIntentSig(requestMap)
                requestMap["sig"] = sig
                val requestUrl = UrlResolver.getInstance().getXMCenterInvoke()
                // basePostRequest gets both the caller's callback and a converter; success() turns
                // the raw body into the ChildrenBean that is delivered.
                CommonRequestM.basePostRequest(
                    requestUrl,
                    requestMap,
                    callback,
                    object : CommonRequestM.IRequestCallBack<ChildrenBean?> {
                        override fun success(json: String): ChildrenBean? {
                            // Two passes: the envelope is read as XYOsBean, then its data string
                            // is read as ChildrenBean, which may be null.
                            val mXYOsBean = GsonSingleton.get().fromJson(json, XYOsBean::class.java)
                            val gson = GsonSingleton.get()
                            return gson.fromJson(
                                mXYOsBean.response.data,
                                ChildrenBean::class.java
                            )
                        }

                    }
                )
            }

            override fun onFailed(errCode: Int, message: String?) {
                callback.onError(errCode,message)
            }
        })
    }


    /**
     * Callback form of getChildrenList(); it builds the same intent and signature, but on a map it
     * gets asynchronously.
     */
    fun getChildrenList(callback: IDataCallBack<MutableList<ChildrenBean.ChidrenItemBean>>) {

        XYTokenCheckManager.getXYOSCommonRequest(object : XYRequestCallBack {
            override fun onResponse(requestParams: HashMap<String, String>) {
                val slots: Any = Slots.ChildrenList()
                // 组装命令参数
                val intent =
                    CommonParamsUtil.getXYIntent(IntentActions.GET_XXM_BABY_LIST, slots)
                // Same order as in the synchronous version: put intent, then sign the map, then
                // add sig.
                requestParams["intent"] = intent

                //domain&intent&token的sign值相关
                val sig = SignatureUtil.domainIntentSig(requestParams)
                requestParams["sig"] = sig
                val requestUrl = UrlResolver.getInstance().getXMCenterInvoke()
                CommonRequestM.basePostRequest(
                    requestUrl,
                    requestParams,
                    callback,
                    object : CommonRequestM.IRequestCallBack<MutableList<ChildrenBean.ChidrenItemBean>> {

                        override fun success(json: String): MutableList<ChildrenBean.ChidrenItemBean> {
                            val mXYOsBean = GsonSingleton.get().fromJson(json, XYOsBean::class.java)
                            val gson = GsonSingleton.get()
                            val result = gson.fromJson(
                                mXYOsBean.response.data,
                                ChildrenBean::class.java
                            )

                            // Falls back to an empty list, so this converter never returns null to
                            // the callback, even when babyList is missing.
                            return result?.babyList ?: mutableListOf()
                        }

                    }
                )
            }

            // The error code and message from the token step are forwarded unchanged.
            override fun onFailed(errCode: Int, message: String?) {
                callback.onError(errCode,message)
            }
        })
    }

}
