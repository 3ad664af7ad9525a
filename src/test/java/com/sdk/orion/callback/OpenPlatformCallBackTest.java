package com.sdk.orion.callback;

import static org.junit.Assert.assertEquals;

import com.sdk.orion.bean.XYOpenPlatform.XMResponseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The open platform's replies reach the caller as a response or as a failure. */
@RunWith(RobolectricTestRunner.class)
public class OpenPlatformCallBackTest {

    /** An error reply, without the nested response, is a failure with the reply's status and error. */
    @Test
    public void anErrorReplyIsAFailure() {
        String[] got = {null};
        new OpenPlatformCallBack() {
            @Override
            public void onResponse(XMResponseBean.ResponseBean.DataBean dataBean) {
                got[0] = "response";
            }

            @Override
            public void onFailed(int errorCode, String e) {
                got[0] = errorCode + " " + e;
            }
        }.onSucceed("{\"status\":401,\"error\":\"invalid os_access_token\"}");
        assertEquals("401 invalid os_access_token", got[0]);
    }

    /** An empty body is a parse failure, as the request layer reports one. */
    @Test
    public void anEmptyBodyIsAFailure() {
        String[] got = {null};
        new XYOpenPlatformCallBack() {
            @Override
            public void onResponse(XMResponseBean.ResponseBean.DataBean dataBean) {
                got[0] = "response";
            }

            @Override
            public void onFailed(int errorCode, String e) {
                got[0] = errorCode + " " + e;
            }
        }.onSucceed("");
        assertEquals("701432 数据解析异常", got[0]);
    }
}
