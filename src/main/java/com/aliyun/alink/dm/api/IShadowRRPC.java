/*
 * Callback contract for shadow request-response RPC: the implementer receives an incoming request
 * with a response object and a handle for replying, then learns whether the reply succeeded or
 * failed.
 */
package com.aliyun.alink.dm.api;

import com.aliyun.alink.linksdk.cmp.core.base.ARequest;
import com.aliyun.alink.linksdk.cmp.core.base.AResponse;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectRrpcHandle;
import com.aliyun.alink.linksdk.tools.AError;

public interface IShadowRRPC
{
    /**
     * 接收到请求的回调.
     *
     * @param request 请求
     * @param aRequest 应答
     * @param handle  应答Handle
     */
    void onReceived(ARequest request, AResponse aRequest, IConnectRrpcHandle handle);

    void onResponseSuccess(ARequest request);

    void onResponseFailed(ARequest request, AError error);

    /**
     * Subscription outcome callbacks; as with responses, the failure variant also receives an
     * AError.
     */
    void onSubscribeSuccess(ARequest request);

    void onSubscribeFailed(ARequest request, AError error);
}
