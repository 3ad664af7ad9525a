package com.sdk.orion.utils;

import com.zalrovo.RequestMethod;
import com.zalrovo.rest.StringRequest;
import com.sdk.orion.callback.OrionRequestCallBack;
import com.sdk.orion.callback.XYRequestCallBack;
import com.sdk.orion.utils.ParamsUtils.CommonParamsUtil;

/**
 * Prepares the requests of the two call families. An XYOS intent call needs a signed-in user;
 * without an access token it fails with NOT_LOGIN and nothing is sent.
 */
public class OrionRequest {

    public static final int NOT_LOGIN = 701401;
    public static final int PREPARE_FAILED = 701400;

    public static void getXYOSCommonRequest(XYRequestCallBack callBack) {
        getXYOSCommonRequest(0, callBack);
    }

    /**
     * productIndex picks the product id the request names (see Constant.getProductId(int)).
     */
    public static void getXYOSCommonRequest(int productIndex, XYRequestCallBack callBack) {
        if (Constant.getAccessToken() == null || Constant.getAccessToken().isEmpty()) {
            callBack.onFailed(NOT_LOGIN, "未登录");
            return;
        }
        StringRequest request;
        try {
            request = CommonParamsUtil.getXYOSCommonRequest(productIndex);
        } catch (RuntimeException e) {
            GrabLogUtils.write(e);
            callBack.onFailed(PREPARE_FAILED, String.valueOf(e.getMessage()));
            return;
        }
        callBack.onResponse(request);
    }

    public static void getXYOSClientSecret(XYRequestCallBack callBack) {
        StringRequest request;
        try {
            request = CommonParamsUtil.getXYOSClientSecret();
        } catch (RuntimeException e) {
            GrabLogUtils.write(e);
            callBack.onFailed(PREPARE_FAILED, String.valueOf(e.getMessage()));
            return;
        }
        callBack.onResponse(request);
    }

    public static void getUCenterRequest(String url, OrionRequestCallBack callBack) {
        StringRequest request = new StringRequest(url, RequestMethod.POST);
        OrionSwitchUtil.dealHeader(request, 2);
        callBack.onResponse(request);
    }
}
