/*
 * Callback looked up by getKey that receives raw WeChat requests and responses, or a summary made
 * of a success flag, a message and a code.
 */
package com.ximalaya.ting.android.wxcallback.wxsharelogin;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WxShareLoginListener {

    /** 获取注册监听器的key **/
    String getKey ();

    void onReq(BaseReq baseReq);

    void onResp(BaseResp baseResp);

    void onResult (boolean success, String result, int code);
}
