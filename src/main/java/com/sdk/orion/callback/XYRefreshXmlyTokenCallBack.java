/*
 * Parses the raw success body of a token refresh into an XYRefreshXmlyToken through
 * AsyncGsonUtil's callback and passes it to the subclass's onResponse. A null parse result or a
 * parse exception goes to onFailed with code -1 instead.
 */
package com.sdk.orion.callback;

import com.sdk.orion.bean.XYOpenPlatform.XYRefreshXmlyToken;
import com.sdk.orion.utils.AsyncGsonUtil;

/**
 * @ClassName XYRefreshXmlyTokenCallBack
 * @Description 刷新喜马拉雅token回调
 */
public abstract class XYRefreshXmlyTokenCallBack extends OpenPlatformBaseCallBack {
    @Override
    public void onSucceed(String xyResponseBody) {
        AsyncGsonUtil.fromJson(xyResponseBody, XYRefreshXmlyToken.class, new AsyncGsonUtil.Callback<XYRefreshXmlyToken>() {
            @Override
            public void postResult(XYRefreshXmlyToken result) {
                // A null result is reported as a failure, so onResponse only ever receives a
                // non-null token.
                if (result == null) {
                    onFailed(-1,"result == null");
                    return;
                }
                onResponse(result);
            }

            @Override
            public void postException(Exception ex) {
                onFailed(-1, ex.getMessage());
            }
        });
    }

    /**
     * @param result 解析后的token结果
     */
    public abstract void onResponse(XYRefreshXmlyToken result);
}
